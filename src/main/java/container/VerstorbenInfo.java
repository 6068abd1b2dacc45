/*
 * Holds a patient's death status as an immutable value and converts it to and from a FHIR Type.
 * The alive state and the death-without-date state are shared instances, while a known date gives
 * a new instance. toFhir writes nothing for alive, a DateTimeType with the date when one is known,
 * and the DUMMY_TODESDATUM string otherwise. from reverses each of these three cases, so a round
 * trip keeps the state.
 */
package container;

import java.time.LocalDateTime;
import java.util.Date;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Type;

import util.DateToTimeUtil;
import util.exception.AwsstException;

public class VerstorbenInfo extends FhirContainer {

	private final boolean isVerstorben;
	private final LocalDateTime todesdatum;

	private static final VerstorbenInfo LEBENDIG = new VerstorbenInfo(false, null);
	private static final VerstorbenInfo VERSTORBEN = new VerstorbenInfo(true, null);

	/**
	 * Sentinel date string: toFhir writes it when the death date is unknown, and from maps it back
	 * to the shared dateless instance rather than to a real date.
	 */
	public static final String DUMMY_TODESDATUM = "0001-01-01";

	private VerstorbenInfo(boolean isVerstorben, LocalDateTime todesdatum) {
		this.isVerstorben = isVerstorben;
		this.todesdatum = todesdatum;
	}

	public static VerstorbenInfo lebendig() {
		return LEBENDIG;
	}

	public static VerstorbenInfo verstorben() {
		return VERSTORBEN;
	}

	public static VerstorbenInfo verstorbenAm(Date date) {
		return new VerstorbenInfo(true, DateToTimeUtil.mapDatetoLocalDateTime(date));
	}

	public static VerstorbenInfo verstorbenAm(LocalDateTime localDateTime) {
		return new VerstorbenInfo(true, localDateTime);
	}

	/**
	 * Example: null gives the alive instance; a DateTimeType whose string is exactly 0001-01-01
	 * gives the dateless deceased instance; any other DateTimeType gives a deceased instance with
	 * that date; any other Type throws AwsstException.
	 */
	public static VerstorbenInfo from(Type type) {
		if (type == null) {
			return LEBENDIG;
		} else if (type instanceof DateTimeType) {
			DateTimeType dtt = (DateTimeType) type;
			LocalDateTime ldt = DateToTimeUtil.mapDatetoLocalDateTime(dtt.getValue());
			if (dtt.getValueAsString().equals(VerstorbenInfo.DUMMY_TODESDATUM)) {
				return VerstorbenInfo.VERSTORBEN;
			} else {
				return VerstorbenInfo.verstorbenAm(ldt);
			}
		} else {
			throw new AwsstException("at the moment has to be DateTimeType");
		}
	}

	public boolean isVerstorben() {
		return isVerstorben;
	}

	public LocalDateTime getTodesdatum() {
		return todesdatum;
	}
	
	public Date getTodesdatumAsDate() {
		return DateToTimeUtil.mapLocalDateTimeToDate(todesdatum);
	}

	public Type toFhir() {
		if (!isVerstorben) {
			return null;
		}

		if (todesdatum != null) {
			return new DateTimeType(DateToTimeUtil.mapLocalDateTimeToDate(todesdatum));
		} else {
			return new DateTimeType(DUMMY_TODESDATUM);
		}
	}

	@Override
	public boolean isEmpty() {
		// Always false, since every instance carries a status, the alive one included.
		return false;
	}

	@Override
	public String toString() {
		return "VerstorbenInfo [isVerstorben=" + isVerstorben + ", todesdatum=" + todesdatum + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (isVerstorben ? 1231 : 1237);
		result = prime * result + ((todesdatum == null) ? 0 : todesdatum.hashCode());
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
		VerstorbenInfo other = (VerstorbenInfo) obj;
		if (isVerstorben != other.isVerstorben)
			return false;
		if (todesdatum == null) {
			if (other.todesdatum != null)
				return false;
		} else if (!todesdatum.equals(other.todesdatum))
			return false;
		return true;
	}

}
