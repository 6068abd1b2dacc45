/*
 * Wraps a non-null FHIR R4 Period, built directly, from start and end dates or instants, or from
 * an extension's value, and exposes its bounds as Instants and as extensions. Every date-based
 * factory goes through createPeriod, which sets only the bounds that are given and uses isMidnight
 * to choose day precision. Extension output is handed to the IsExtensible helpers together with
 * the wrapped period.
 */
package wrapper.type;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;

import wrapper.IsExtensible;

public class PeriodWrapper implements IsExtensible {

  private final Period period;

  private PeriodWrapper(final Period period) {
    // Rejecting null here means every instance holds a period, so the getters below can call it
    // without checks.
    this.period = Objects.requireNonNull(period);
  }

  public static PeriodWrapper of(final Period period) {
    return new PeriodWrapper(period);
  }

  public static PeriodWrapper of(final Date start, final Date end) {
    return new PeriodWrapper(createPeriod(start, end));
  }

  public static PeriodWrapper fromStart(final Date start) {
    // The null end is skipped by createPeriod, which gives a period open at its end.
    return PeriodWrapper.of(start, null);
  }

  public static PeriodWrapper fromEnd(final Date end) {
    return PeriodWrapper.of(null, end);
  }

  public static PeriodWrapper usingInstants(final Instant start, final Instant end) {
    // Date.from throws NullPointerException on a null Instant, so unlike of(Date, Date) this
    // factory needs both bounds.
    return new PeriodWrapper(createPeriod(Date.from(start), Date.from(end)));
  }

  public static PeriodWrapper fromExtension(final Extension extension) {
    // An extension without a value gives an empty Period, while a value of another type makes
    // TypeWrapper throw AwsstException.
    return new PeriodWrapper(TypeWrapper.fromExtension(extension).castToPeriod());
  }

  public Period getPeriod() {
    return this.period;
  }

  @Nullable
  public Instant getStartAsInstant() {
    // An unset start is passed on as null instead of being converted.
    final Date date = this.period.getStart();
    if (date != null) {
      return date.toInstant();
    }
    return null;
  }

  @Nullable
  public Instant getEndAsInstant() {
    final Date date = this.period.getEnd();
    if (date != null) {
      return date.toInstant();
    }
    return null;
  }

  @Override
  public Extension toExtension(final String url) {
    return IsExtensible.obtainExtension(url, this.period);
  }

  @Override
  public void addAsExtension(final IBaseHasExtensions base, final String url) {
    IsExtensible.addExtensionToBase(base, url, this.period);
  }

  /**
   * Dates at exactly midnight are stored with day precision, all others with full precision.
   */
  public static Period createPeriod(final Date start, final Date end) {
    final var period = new Period();
    // The calendar uses the default time zone and is reused for both bounds, and setTime resets it
    // each time, so the end check does not depend on the start.
    final Calendar calendar = GregorianCalendar.getInstance();
    if (start != null) {
      calendar.setTime(start);
      // Hour, minute, second and millisecond are checked, so only exact local midnight gets DAY
      // precision.
      if (isMidnight(calendar)) {
        period.setStart(start, TemporalPrecisionEnum.DAY);
      } else {
        period.setStart(start);
      }
    }
    if (end != null) {
      calendar.setTime(end);
      if (isMidnight(calendar)) {
        period.setEnd(end, TemporalPrecisionEnum.DAY);
      } else {
        period.setEnd(end);
      }
    }
    return period;
  }

  private static boolean isMidnight(final Calendar calendar) {
    // For example, 00:00:00.001 fails on the millisecond field and keeps full precision, while
    // 00:00:00.000 passes all four fields.
    return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
        && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
  }

}
