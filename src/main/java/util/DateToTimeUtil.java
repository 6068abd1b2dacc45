/*
 * Converts between the older java.util.Date and java.time types using the JVM default zone. Every
 * public method passes its argument through map, so a null input returns null instead of throwing.
 */
package util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.function.Function;

/**
 * This class maps the old {@link}Date to the new {@link}LocalDate
 */
public class DateToTimeUtil {

    /**
     * Read once when the class loads, so later changes to the JVM default time zone are not picked
     * up.
     */
    private static final ZoneId DEFAULT_ZONE_ID = ZoneId.systemDefault();

    private DateToTimeUtil() {
    }

    public static LocalDate mapDateToLocalDate(Date date) {
        return map(date, (d) -> (d.toInstant().atZone(DEFAULT_ZONE_ID).toLocalDate()));
    }

    public static Date mapLocalDateToDate(LocalDate localDate) {
        return map(localDate, (l) -> Date.from(l.atStartOfDay(DEFAULT_ZONE_ID).toInstant()));
    }

    /**
     * Maps the given day to noon of that day in the default zone.
     */
    public static Date mapLocalDateToDateTomedo(LocalDate localDate) {

        // Adds 43200 seconds (12 * 60 * 60) of elapsed time to the zone's start of day, so on a
        // day with a clock shift the local time is not exactly 12:00.
        return map(localDate, (l) -> Date.from(l.atStartOfDay(DEFAULT_ZONE_ID).toInstant().plusSeconds(12 * 60 * 60)));
    }

    public static LocalDateTime mapDatetoLocalDateTime(Date date) {
        return map(date, (d) -> d.toInstant().atZone(DEFAULT_ZONE_ID).toLocalDateTime());
    }

    public static Date mapLocalDateTimeToDate(LocalDateTime ldt) {
        return map(ldt, (l) -> (Date.from(l.atZone(DEFAULT_ZONE_ID).toInstant())));
    }

    public static Instant mapDateToInstant(Date date) {
        return map(date, Date::toInstant);
    }

    public static Date mapInstantToDate(Instant instant) {
        return map(instant, Date::from);
    }

    /**
     * Returns null for a null input and otherwise applies the function.
     */
    private static <T, R> R map(T t, Function<T, R> function) {

        if (t == null) {
            return null;
        } else {
            return function.apply(t);
        }
    }


}
