/*
 * Immutable name, value and type triple that the narrative table renders, with factories that turn
 * dates, booleans, collections, arbitrary objects and image bytes into the string value. Dates and
 * collections go through private helpers that share one static Calendar and two static formatters
 * across all calls. Elements sort with Id first and then by name, while equality and hashing use
 * name, type and value.
 */
package conversion.narrative;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;

import util.mapper.BooleanStringMapper;

public final class NarrativeElement implements Comparable<NarrativeElement> {

    /**
     * TEXT and IMAGE each get their own rendering in NarrativeCreator; REFERENCE and
     * EXTERNAL_REFERENCE both become links, internal ones to an anchor in the same document.
     */
    public enum Type {
        TEXT, REFERENCE, EXTERNAL_REFERENCE, IMAGE;
    }

    private final String name;
    private final String value;
    private final Type type;

    private static final SimpleDateFormat DATE_TIME_FORMATTER =
                    new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.GERMAN);
    private static final SimpleDateFormat DATE_FORMATTER =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN);

    private static final Calendar CALENDAR = GregorianCalendar.getInstance();

    /**
     * Returned for an absent image; its null value makes NarrativeCreator.addElements skip it, so
     * its name never shows.
     */
    private static final NarrativeElement EMPTY = new NarrativeElement("empty", null, Type.TEXT);

    /** Klassenkonstruktor */
    private NarrativeElement(String name, String value, Type type) {
        // The name is required, while the value may be null to mean no data.
        this.name = Objects.requireNonNull(name, "Name may not be null");
        this.value = value;
        this.type = type;
    }

    public static NarrativeElement of(String name, String value) {
        return new NarrativeElement(name, value, Type.TEXT);
    }

    public static NarrativeElement fromDate(String name, Date date) {
        return new NarrativeElement(name, convertDateToString(date), Type.TEXT);
    }

    public static NarrativeElement fromBoolean(String name, Boolean bool) {
        return new NarrativeElement(name, BooleanStringMapper.mapBooleanToJaNein(bool), Type.TEXT);
    }

    public static NarrativeElement fromCollection(String name, Collection<?> collection) {
        return new NarrativeElement(name, convertCollectionToListing(collection), Type.TEXT);
    }

    /**
     * A null object gives a null value, and any Collection is routed through fromCollection
     * instead of its own toString.
     */
    public static NarrativeElement usingToString(String name, Object value) {
        if (value == null) {
            return new NarrativeElement(name, null, Type.TEXT);
        }

        if (Collection.class.isAssignableFrom(value.getClass())) {
            return NarrativeElement.fromCollection(name, (Collection<?>) value);
        } else {
            return new NarrativeElement(name, value.toString(), Type.TEXT);
        }
    }

    public static NarrativeElement createInternalReference(String name, String value) {
        return new NarrativeElement(name, value, Type.REFERENCE);
    }

    public static NarrativeElement createExternalReference(String name, String value) {
        return new NarrativeElement(name, value, Type.EXTERNAL_REFERENCE);
    }

    public static NarrativeElement createImage(String name, byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return NarrativeElement.EMPTY;

        // Bytes are stored as a Base64 string, which NarrativeCreator decodes again to detect the
        // MIME type.
        return new NarrativeElement(name, Base64.encodeBase64String(bytes), Type.IMAGE);
    }

    // **************************************
    // Getter
    // **************************************
    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    // ***************************************
    // Converter
    // **************************************
    private static String convertDateToString(Date date) {
        if (date != null) {
            // Midnight counts as no time: a Date at 00:00:00 local time is shown as yyyy-MM-dd,
            // one at 00:00:01 as yyyy-MM-dd, HH:mm:ss.
            if (hasTime(date))
                return DATE_TIME_FORMATTER.format(date);
            else
                return DATE_FORMATTER.format(date);
        }
        return null;
    }

    private static boolean hasTime(Date date) {
        // Reuses the shared CALENDAR, so each call overwrites its state.
        CALENDAR.setTime(date);
        if (CALENDAR.get(Calendar.HOUR_OF_DAY) == 0 && CALENDAR.get(Calendar.MINUTE) == 0
                        && CALENDAR.get(Calendar.SECOND) == 0)
            return false;

        return true;
    }

    private static <T> String convertCollectionToListing(Collection<T> collection) {
        if (collection == null || collection.isEmpty())
            return null;
        else {
            // Null entries and entries whose toString is empty are dropped; e.g. ["x", null, ""]
            // yields x, ["x", "y"] yields the list form [x, y], and a collection with no usable
            // entry yields null, like an empty or null one.
            List<String> list = collection.stream()
                            .filter(e -> e != null)
                            .map(e -> e.toString())
                            .filter(e -> !isNullOrEmpty(e))
                            .collect(Collectors.toList());

            if (list.size() == 1)
                return list.get(0);
            else if (list.size() > 1)
                return list.toString();
            else
                return null;
        }
    }



    @Override
    public int compareTo(NarrativeElement o) {
        // An element named Id sorts before all others; the rest sort by name alone, ignoring value
        // and type.
        if (name.equals("Id"))
            return -1;
        if (o.name.equals("Id"))
            return 1;

        return name.compareTo(o.name);
    }

    private static boolean isNullOrEmpty(String string) {
        return string == null || string.equals("") || string.isEmpty();
    };

    @Override
    public String toString() {
        return "Name: " + name + " Value: " + value + " Type: " + type;
    }

    /**
     * Hash and equals both cover name, type and value and treat a null field as equal only to
     * null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NarrativeElement other = (NarrativeElement) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (type != other.type)
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }



}
