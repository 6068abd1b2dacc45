/*
 * Immutable pair of optional start and end dates, read from and written to a FHIR Period, with
 * equality over both dates.
 */
package container;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Period;

import util.stringbuilder.StringBuilderAwsst;
import wrapper.type.PeriodWrapper;

/**
 * Validity period with an optional start and end, written to FHIR as a Period.
 */
public final class Periode extends FhirContainer {

	private final Date start;
	private final Date ende;

	private Periode(Date start, Date ende) {
		this.start = start;
		this.ende = ende;
	}

	public static Periode of(Date start, Date ende) {
		return new Periode(start, ende);
	}

	public static Periode fromFhir(Period period) {
		// The period must not be null. A missing start or end becomes a null field.
		return new Periode(period.getStart(), period.getEnd());
	}

	/**
	 * Built by PeriodWrapper, so dates at midnight are written with day precision.
	 */
	public Period toFhir() {
		return PeriodWrapper.createPeriod(start, ende);
	}

	@Override
	public boolean isEmpty() {
		// Empty only when both dates are null; a Periode with just a start date is not empty.
		return start == null && ende == null;
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(Periode.class.getSimpleName());
		sb.add("Start", start);
		sb.add("Ende", ende);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(ende, start);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Periode other = (Periode) obj;
		// Date.equals compares milliseconds, so two dates on the same day at different times are
		// not equal.
		return Objects.equals(ende, other.ende) && Objects.equals(start, other.start);
	}
}
