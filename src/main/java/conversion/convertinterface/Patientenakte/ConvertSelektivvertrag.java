/*
 * Declares the enrolment values a converter returns for the SELEKTIVVERTRAG profile. The contract
 * mark, enrolment status, application date, fee schedule and bill recipient are required.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.Einschreibestatus;
import constants.codesystem.valueset.KBVVSAWGebuehrenordnung;

import java.util.Date;

import util.annotations.Required;

/**
 * Converter of the patient's enrolment in a selective contract.
 */
public interface ConvertSelektivvertrag extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.SELEKTIVVERTRAG;
	}

	@Required(true)
	String convertVertragskennzeichen();

	@Required(true)
	Einschreibestatus convertEinschreibestatus();

	@Required(true)
	Date convertDatumAntragstellung();

	/**
	 * Start and end of the enrolment are both optional; of the dates, only the application date is
	 * required.
	 */
	@Required(false)
	Date convertStartdatum();

	@Required(false)
	Date convertEnddatum();

	/**
	 * Written unchanged as the reference string of the Kostentraeger.
	 */
	@Required(value = false, comment = "Entweder KostentraegerId oder KostentraegerName muss gesetzt sein")
	String convertKostentraegerId();

	/**
	 * Either this or the id must be set. Required cannot express that rule, so both are marked
	 * optional and carry a comment stating it.
	 */
	@Required(value = false, comment = "Entweder KostentraegerId oder KostentraegerName muss gesetzt sein")
	String convertKostentraegerName();

	@Required(true)
	KBVVSAWGebuehrenordnung convertGebuehrenordnung();

	/**
	 * Required, and returned as a plain string with no IsReference annotation.
	 */
	@Required(true)
	String convertRechnungsempfaenger();

}
