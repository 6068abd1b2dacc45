package container.adresse;

import container.FhirContainer;

import java.util.Objects;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.StringType;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * German address, either a street address (type BOTH) or a Postfach (type POSTAL), written to
 * FHIR as an Address. Street, house number and Postfach go into the line element and, each on its
 * own, into the ADXP extensions of that line.
 */
public final class Adresse extends FhirContainer {

	private static final String STRASSE_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-streetName";
	private static final String HAUSNUMMER_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-houseNumber";
	private static final String POSTFACH_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-postBox";

	/**
	 * Shared instance, so createEmpty always returns the same object. Patientenkontakt checks
	 * against it by identity.
	 */
	private static final Adresse EMPTY = new Adresse(null, null, null, null, null, null, null);

	private final Address.AddressType typ;
	private final String strasse;
	private final String hausnummer;
	private final String postfach;
	private final String postleitzahl;
	private final String ort;
	private final String land;

	private Adresse(Address.AddressType typ, String strasse, String hausnummer, String postfach,
			String postleitzahl, String ort, String land) {
		this.typ = typ;
		this.strasse = strasse;
		this.hausnummer = hausnummer;
		this.postfach = postfach;
		this.postleitzahl = postleitzahl;
		this.ort = ort;
		this.land = land;
	}

	public static Adresse createEmpty() {
		return EMPTY;
	}

	public static Adresse ofStrassenanschrift(String strasse, String hausnummer, String postleitzahl, String ort,
			String land) {
		return new Adresse(Address.AddressType.BOTH, strasse, hausnummer, null, postleitzahl, ort, land);
	}

	public static Adresse ofPostfach(String postfach, String postleitzahl, String ort, String land) {
		return new Adresse(Address.AddressType.POSTAL, null, null, postfach, postleitzahl, ort, land);
	}

	/**
	 * Only the first line is read. A line without ADXP extensions counts as street, or as
	 * Postfach for type POSTAL. An empty or missing Address gives the shared empty instance.
	 */
	public static Adresse fromFhirAddress(Address address) {
		if (address == null || address.isEmpty()) {
			return EMPTY;
		}
		String strasse = null;
		String hausnummer = null;
		String postfach = null;
		if (address.hasLine()) {
			StringType line = address.getLine().get(0);
			strasse = line.getExtensionString(STRASSE_EXT);
			hausnummer = line.getExtensionString(HAUSNUMMER_EXT);
			postfach = line.getExtensionString(POSTFACH_EXT);
			if (NullOrEmptyUtil.areAllNullOrEmpty(strasse, hausnummer, postfach)) {
				if (address.getType() == Address.AddressType.POSTAL) {
					postfach = line.getValue();
				} else {
					strasse = line.getValue();
				}
			}
		}
		return new Adresse(address.getType(), strasse, hausnummer, postfach, address.getPostalCode(),
				address.getCity(), address.getCountry());
	}

	/**
	 * The empty instance gives an empty Address.
	 */
	public Address toFhir() {
		Address address = new Address();
		if (isEmpty()) {
			return address;
		}
		address.setType(typ);
		if (!NullOrEmptyUtil.areAllNullOrEmpty(strasse, hausnummer, postfach)) {
			String text = isNullOrEmpty(postfach) ? HapiUtil.concatenateString(" ", strasse, hausnummer) : postfach;
			StringType line = address.addLineElement();
			line.setValue(text);
			ExtensionUtil.addStringExtension(line, STRASSE_EXT, strasse);
			ExtensionUtil.addStringExtension(line, HAUSNUMMER_EXT, hausnummer);
			ExtensionUtil.addStringExtension(line, POSTFACH_EXT, postfach);
		}
		address.setPostalCode(postleitzahl);
		address.setCity(ort);
		address.setCountry(land);
		return address;
	}

	@Override
	public boolean isEmpty() {
		return NullOrEmptyUtil.areAllNullOrEmpty(strasse, hausnummer, postfach, postleitzahl, ort, land);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(Adresse.class.getSimpleName());
		sb.add("Typ", typ);
		sb.add("Strasse", strasse);
		sb.add("Hausnummer", hausnummer);
		sb.add("Postfach", postfach);
		sb.add("Postleitzahl", postleitzahl);
		sb.add("Ort", ort);
		sb.add("Land", land);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(hausnummer, land, ort, postfach, postleitzahl, strasse, typ);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Adresse other = (Adresse) obj;
		return Objects.equals(hausnummer, other.hausnummer) && Objects.equals(land, other.land)
				&& Objects.equals(ort, other.ort) && Objects.equals(postfach, other.postfach)
				&& Objects.equals(postleitzahl, other.postleitzahl) && Objects.equals(strasse, other.strasse)
				&& typ == other.typ;
	}
}
