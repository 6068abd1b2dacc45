/*
 * Immutable family name split into namenszusatz, vorsatzwort and nachname, kept alongside the
 * complete name string, with a mapping to a FHIR StringType. All factories pass through one
 * private constructor, which fills nachname from the complete name when nachname is missing.
 * fromFamilyElement reads the parts back from the extensions that toFamilyElement writes.
 */
package container.personenname;

import org.hl7.fhir.r4.model.StringType;

import util.ExtensionUtil;
import util.HapiUtil;

public final class Familienname {
	private final String namenszusatz, vorsatzwort, nachname, kompletterFamilienname;
	
	private static final String NAMENSZUSATZ_EXT = "http://fhir.de/StructureDefinition/humanname-namenszusatz";
	private static final String NACHNAME_EXT = "http://hl7.org/fhir/StructureDefinition/humanname-own-name";
	private static final String VORSATZWORT_EXT = "http://hl7.org/fhir/StructureDefinition/humanname-own-prefix";
	
	/**
	 * Shared by every createEmpty call with all four fields null, so comparisons with == against
	 * it see the same object.
	 */
	private static final Familienname EMPTY = new Familienname(null, null, null, null);

	
	/**
	 * Fallback example: from("Berg") stores nachname "Berg". A FHIR element carrying only the
	 * value "Berg" and no extensions does the same.
	 */
	private Familienname(String namenszusatz, String vorsatzwort, String nachname, String kompletterFamilienname) {
		this.namenszusatz = namenszusatz;
		this.nachname = nachname != null ? nachname : kompletterFamilienname;
		this.vorsatzwort = vorsatzwort;
		this.kompletterFamilienname = kompletterFamilienname;
	}
	
	/**
	 * The complete name is built by joining the three parts through HapiUtil.concatenateString
	 * with a single space as separator.
	 */
	public static Familienname of(String namenszusatz, String vorsatzwort, String nachname) {
		return new Familienname(namenszusatz, vorsatzwort, nachname, HapiUtil.concatenateString(" ", namenszusatz, vorsatzwort, nachname));
	}
	
	public static Familienname from(String kompletterFamilienname) {
		return new Familienname(null, null, null, kompletterFamilienname);
	}
	
	public static Familienname fromFamilyElement(StringType stringType) {
		String namenszusatz = stringType.getExtensionString(NAMENSZUSATZ_EXT);
		String vorsatzwort = stringType.getExtensionString(VORSATZWORT_EXT);
		String nachname = stringType.getExtensionString(NACHNAME_EXT);
		String kompletterFamilienname = stringType.getValue();
		return new Familienname(namenszusatz, vorsatzwort, nachname, kompletterFamilienname);
	}
	
	public static Familienname fromInterface(IFamilienname name) { //this actually converts the interface to the class :)
		return new Familienname(
				name.convertNamenszusatz(),
				name.convertVorsatzwort(),
				name.convertNachname(),
				name.convertKompletterFamilienname()
		);
	}
	
	public static Familienname createEmpty() {
		return EMPTY;
	}
	
	public String getNamenszusatz() {
		return namenszusatz;
	}
	
	public String getNachname() {
		return nachname;
	}
	
	public String getVorsatzwort() {
		return vorsatzwort;
	}
	
	public String getKompletterFamilienname() {
		return kompletterFamilienname;
	}
	
	/**
	 * The element value is the complete name. Extensions are written only when a nachname exists
	 * together with a namenszusatz or a vorsatzwort. from("Berg") thus yields a plain string: its
	 * nachname came from the fallback and both of the other parts are null.
	 */
	public StringType toFamilyElement() {
		StringType family = new StringType(kompletterFamilienname);
		
		if (nachname != null && (namenszusatz != null || vorsatzwort != null)) {
			ExtensionUtil.addStringExtension(family, NAMENSZUSATZ_EXT, namenszusatz);
			ExtensionUtil.addStringExtension(family, VORSATZWORT_EXT, vorsatzwort);
			ExtensionUtil.addStringExtension(family, NACHNAME_EXT, nachname);
		}
		
		return family;
	}
	
	@Override
	public String toString() {
		return kompletterFamilienname;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((kompletterFamilienname == null) ? 0 : kompletterFamilienname.hashCode());
		result = prime * result + ((nachname == null) ? 0 : nachname.hashCode());
		result = prime * result + ((namenszusatz == null) ? 0 : namenszusatz.hashCode());
		result = prime * result + ((vorsatzwort == null) ? 0 : vorsatzwort.hashCode());
		return result;
	}

	/**
	 * Equality and hashCode both cover all four fields. Two names with the same complete string
	 * but differently split parts are therefore not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Familienname other = (Familienname) obj;
		if (kompletterFamilienname == null) {
			if (other.kompletterFamilienname != null) {
				return false;
			}
		} else if (!kompletterFamilienname.equals(other.kompletterFamilienname)) {
			return false;
		}
		if (nachname == null) {
			if (other.nachname != null) {
				return false;
			}
		} else if (!nachname.equals(other.nachname)) {
			return false;
		}
		if (namenszusatz == null) {
			if (other.namenszusatz != null) {
				return false;
			}
		} else if (!namenszusatz.equals(other.namenszusatz)) {
			return false;
		}
		if (vorsatzwort == null) {
			if (other.vorsatzwort != null) {
				return false;
			}
		} else if (!vorsatzwort.equals(other.vorsatzwort)) {
			return false;
		}
		return true;
	}
}
