package container.personenname;

import container.FhirContainer;
import container.Periode;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.StringType;

import util.NullOrEmptyUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * Name of a person, written to FHIR as a HumanName: complete name as text, family name, first
 * name, academic title as prefix and a suffix, with its name use and an optional period.
 */
public final class PersonenName extends FhirContainer implements AwsstName {

	private static final String QUALIFIER_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-EN-qualifier";
	private static final String QUALIFIER_AKADEMISCH = "AC";

	/**
	 * Shared instance, so createEmpty always returns the same object. Patientenkontakt checks
	 * against it by identity.
	 */
	private static final PersonenName EMPTY = new PersonenName(null, null, null, null, null, null, null);

	private final HumanName.NameUse use;
	private final String kompletterName;
	private final Familienname familienname;
	private final String vorname;
	private final String titel;
	private final String suffix;
	private final Periode periode;

	private PersonenName(HumanName.NameUse use, String kompletterName, Familienname familienname, String vorname,
			String titel, String suffix, Periode periode) {
		this.use = use;
		this.kompletterName = kompletterName;
		// familienname is never null after this line, as in Geburtsname.
		this.familienname = familienname != null ? familienname : Familienname.createEmpty();
		this.vorname = vorname;
		this.titel = titel;
		this.suffix = suffix;
		this.periode = periode;
	}

	public static PersonenName createEmpty() {
		return EMPTY;
	}

	public static PersonenName fromInterface(IPersonenName name) {
		return new PersonenName(name.convertUse(), name.convertKompletterName(), name.convertFamilienname(),
				name.convertVorname(), name.convertTitel(), name.convertSuffix(), name.convertPeriode());
	}

	/**
	 * Several first names, prefixes or suffixes are each merged into one string. An empty or
	 * missing HumanName gives the shared empty instance.
	 */
	public static PersonenName fromHumanName(HumanName name) {
		if (name == null || name.isEmpty()) {
			return EMPTY;
		}
		Familienname familienname = name.hasFamilyElement() ? Familienname.fromFamilyElement(name.getFamilyElement())
				: null;
		Periode periode = name.hasPeriod() ? Periode.fromFhir(name.getPeriod()) : null;
		return new PersonenName(name.getUse(), name.getText(), familienname, emptyToNull(name.getGivenAsSingleString()),
				emptyToNull(name.getPrefixAsSingleString()), emptyToNull(name.getSuffixAsSingleString()), periode);
	}

	private static String emptyToNull(String string) {
		return NullOrEmptyUtil.isNullOrEmpty(string) ? null : string;
	}

	@Override
	public HumanName toHumanName() {
		return toHumanName(use);
	}

	/**
	 * The given use replaces the use of this name.
	 */
	public HumanName toHumanName(HumanName.NameUse nameUse) {
		HumanName name = new HumanName();
		if (isEmpty()) {
			return name;
		}
		name.setUse(nameUse);
		name.setText(kompletterName);
		if (familienname.getKompletterFamilienname() != null) {
			name.setFamilyElement(familienname.toFamilyElement());
		}
		if (!isNullOrEmpty(vorname)) {
			name.addGiven(vorname);
		}
		if (!isNullOrEmpty(titel)) {
			// The title is an academic one, marked with the qualifier AC.
			StringType prefix = name.addPrefixElement();
			prefix.setValue(titel);
			prefix.addExtension(QUALIFIER_EXT, new CodeType(QUALIFIER_AKADEMISCH));
		}
		if (!isNullOrEmpty(suffix)) {
			name.addSuffix(suffix);
		}
		if (periode != null && !periode.isEmpty()) {
			name.setPeriod(periode.toFhir());
		}
		return name;
	}

	@Override
	public boolean isEmpty() {
		return NullOrEmptyUtil.allNullOrEmpty(kompletterName, familienname.getKompletterFamilienname(), vorname, titel,
				suffix);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(PersonenName.class.getSimpleName());
		sb.add("Verwendung", use);
		sb.add("Kompletter Name", kompletterName);
		sb.add("Familienname", familienname);
		sb.add("Vorname", vorname);
		sb.add("Titel", titel);
		sb.add("Suffix", suffix);
		sb.add(periode);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(familienname, kompletterName, periode, suffix, titel, use, vorname);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		PersonenName other = (PersonenName) obj;
		return Objects.equals(familienname, other.familienname) && Objects.equals(kompletterName, other.kompletterName)
				&& Objects.equals(periode, other.periode) && Objects.equals(suffix, other.suffix)
				&& Objects.equals(titel, other.titel) && use == other.use && Objects.equals(vorname, other.vorname);
	}
}
