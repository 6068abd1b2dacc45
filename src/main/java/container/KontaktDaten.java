package container;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ContactPoint;

import util.NullOrEmptyUtil;
import util.UtilityMethods;
import util.stringbuilder.StringBuilderAwsst;

/**
 * One way to reach a person or organisation (phone, e-mail, fax ...), written to FHIR as a
 * ContactPoint.
 */
public final class KontaktDaten extends FhirContainer {

	private final ContactPoint.ContactPointSystem system;
	private final String value;
	private final ContactPoint.ContactPointUse use;

	private KontaktDaten(ContactPoint.ContactPointSystem system, String value, ContactPoint.ContactPointUse use) {
		this.system = system;
		this.value = value;
		this.use = use;
	}

	public static KontaktDaten of(ContactPoint.ContactPointSystem system, String value) {
		return new KontaktDaten(system, value, null);
	}

	public static KontaktDaten of(ContactPoint.ContactPointSystem system, String value,
			ContactPoint.ContactPointUse use) {
		return new KontaktDaten(system, value, use);
	}

	public static KontaktDaten from(ContactPoint contactPoint) {
		return new KontaktDaten(contactPoint.getSystem(), contactPoint.getValue(), contactPoint.getUse());
	}

	/**
	 * No contact points give the shared empty list, so an empty contact read back from FHIR still
	 * counts as empty where identity with Collections.EMPTY_LIST is checked.
	 */
	public static Collection<KontaktDaten> mapContactPointsToKontaktDaten(List<ContactPoint> contactPoints) {
		if (NullOrEmptyUtil.isNullOrEmpty(contactPoints)) {
			return Collections.emptyList();
		}
		return contactPoints.stream().map(KontaktDaten::from).collect(Collectors.toList());
	}

	/**
	 * Null and empty entries are skipped; a null collection gives an empty list.
	 */
	public static List<ContactPoint> mapToContactPoints(Collection<KontaktDaten> kontaktDaten) {
		return UtilityMethods.convertListType(kontaktDaten, KontaktDaten::toContactPoint);
	}

	/**
	 * Like mapToContactPoints, but the contact points carry only system and value, no use.
	 */
	public static List<ContactPoint> mapToSimpleContactPoints(Collection<KontaktDaten> kontaktDaten) {
		return UtilityMethods.convertListType(kontaktDaten, KontaktDaten::toSimpleContactPoint);
	}

	public ContactPoint toContactPoint() {
		return toSimpleContactPoint().setUse(use);
	}

	private ContactPoint toSimpleContactPoint() {
		return new ContactPoint().setSystem(system).setValue(value);
	}

	@Override
	public boolean isEmpty() {
		return isNullOrEmpty(value);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(KontaktDaten.class.getSimpleName());
		sb.add("System", system);
		sb.add("Wert", value);
		sb.add("Verwendung", use);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(system, use, value);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		KontaktDaten other = (KontaktDaten) obj;
		return system == other.system && use == other.use && Objects.equals(value, other.value);
	}
}
