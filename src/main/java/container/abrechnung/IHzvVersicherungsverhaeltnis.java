/*
 * Lets a source provide the two HZV values; obtainReference copies them into
 * HzvVersicherungsverhaeltnis and builds the Reference there.
 */
package container.abrechnung;

import org.hl7.fhir.r4.model.Reference;

public interface IHzvVersicherungsverhaeltnis {
	/**
	 * @return Referenz zum Krankenversicherungsverhältnis
	 */
	String convertHzvKrankenversicherungsverhaeltnis();

	/**
	 * @return Vertragskennzeichen
	 */
	String convertVertragskennzeichen();

	default Reference obtainReference() {
		return new HzvVersicherungsverhaeltnis(this).obtainReference();
	}
}
