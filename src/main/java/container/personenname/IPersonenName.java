/*
 * Supplies every part of a person name, from its use and complete name through to suffix and
 * period, ready for conversion.
 */
package container.personenname;

import container.Periode;

import org.hl7.fhir.r4.model.HumanName;

public interface IPersonenName {
	public HumanName.NameUse convertUse();
	public String convertKompletterName();
	public Familienname convertFamilienname();
	public String convertVorname();
	public String convertTitel();
	public String convertSuffix();
	public Periode convertPeriode();
}
