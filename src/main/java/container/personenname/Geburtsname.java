/*
 * Birth name made of a Familienname, a suffix and an optional Periode, converted to and from a
 * FHIR HumanName. All factories end in the private constructor. It replaces a null Familienname
 * with the shared empty one, so later calls into familienname need no null check. fromHumanName
 * joins the FHIR suffixes into one string.
 */
package container.personenname;

import container.FhirContainer;
import container.Periode;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.HumanName;

import util.NullOrEmptyUtil;
import util.exception.AwsstException;
import util.stringbuilder.StringBuilderAwsst;

public final class Geburtsname extends FhirContainer implements AwsstName {
	private final Familienname familienname;
	private final String suffix;
	private final Periode periode;
	
	private Geburtsname(Familienname familienname, String suffix, Periode periode) {
		this.familienname = familienname != null ? familienname : Familienname.createEmpty();
		this.suffix = suffix;
		this.periode = periode;
	} 
	
	public static Geburtsname of(Familienname familienname, String suffix, Periode periode) {
		return new Geburtsname(familienname, suffix, periode);
	}
	
	public static Geburtsname fromHumanName(HumanName name) {
		var familienname = Familienname.fromFamilyElement(name.getFamilyElement());
		var suffix = name.getSuffixAsSingleString();
		var periode = Periode.fromFhir(name.getPeriod());
		return new Geburtsname(familienname, suffix, periode);
	}
	
	/**
	 * A null interface is rejected with AwsstException rather than producing an empty name.
	 */
	public static Geburtsname fromInterface(IGeburtsname name) {
		if (name == null)
			throw new AwsstException("interface may not be null");
		return new Geburtsname(name.convertFamilienname(), name.convertSuffix(), name.convertPeriode());
	}
	
	public Familienname getFamilienname(){
		return familienname;
	}
	
	public String getFamiliennameAsString() {
		return familienname.getKompletterFamilienname();
	}
	
	public String getSuffix() {
		return suffix;
	}
	
	public Periode getPeriode() {
		return periode;
	}
	
	/**
	 * Marks the name with MAIDEN use and takes the family element from
	 * Familienname.toFamilyElement, so its extensions follow that method's rule. The period is set
	 * only when one was given.
	 */
	@Override
	@Nullable
	public HumanName toHumanName() {
		HumanName name = new HumanName();
		if (familienname != null || suffix != null) {
			name.setUse(HumanName.NameUse.MAIDEN);
			name.setFamilyElement(familienname.toFamilyElement());
			name.addSuffix(suffix);
			if (periode != null) {
				name.setPeriod(periode.toFhir());
			}
		}
		return name;
	}

	@Override
	public boolean isEmpty() {
		return NullOrEmptyUtil.allNullOrEmpty(familienname, suffix, periode);
	}
	
	/**
	 * There are three outcomes. A non-empty suffix gives the full labelled form with family name,
	 * suffix and period. Otherwise a known complete family name gives "Geburtsname: " followed by
	 * that name. Otherwise the result is the empty string.
	 */
	@Override
	public String toString() {
		if (!isNullOrEmpty(suffix)) {
			StringBuilderAwsst sb = new StringBuilderAwsst(Geburtsname.class.getSimpleName());
			sb.add("Familienname", familienname);
			sb.add("Suffix", suffix);
			sb.add(periode);
			return sb.toString();
		} else if (familienname != null && familienname.getKompletterFamilienname() != null) {
			return "Geburtsname: " + familienname;
		} else {
			return "";
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((familienname == null) ? 0 : familienname.hashCode());
		result = prime * result + ((suffix == null) ? 0 : suffix.hashCode());
		return result;
	}
	
	/**
	 * Equality and hashCode ignore periode, so two birth names that differ only in their period
	 * are equal.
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
		Geburtsname other = (Geburtsname) obj;
		if (familienname == null) {
			if (other.familienname != null) {
				return false;
			}
		} else if (!familienname.equals(other.familienname)) {
			return false;
		}
		if (suffix == null) {
			if (other.suffix != null) {
				return false;
			}
		} else if (!suffix.equals(other.suffix)) {
			return false;
		}
		return true;
	}
	
	
}
