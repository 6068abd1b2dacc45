/*
 * Converter contract for allergy data; the default method fixes the profile to ALLERGIE. Each
 * getter carries @Required: true for verification status, encounter and Befund capture type, false
 * for the rest. The responsible substance can be given as ATC, EDQM or PZN code, or as a name,
 * each through its own optional getter.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

import util.annotations.Required;

public interface ConvertAllergie extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.ALLERGIE;
	}

	@Required(false)
	AllergyintoleranceClinical convertKlinischerStatus();

	@Required(true)
	AllergyintoleranceVerification convertVerificationStatus();

	@Required(true)
	String convertBegegnung();

	@Required(true)
	KBVVSAWBefundart convertBefundErfassungsart();

	@Required(false)
	Date convertAufnahmeDatum();

	@Required(false)
	List<String> convertKlinischeSymptome();

	@Required(false)
	String convertVerantwortlicheSubstanzAtc();

	@Required(false)
	String convertVerantwortlicheSubstanzEdqm();

	@Required(false)
	String convertVerantwortlicheSubstanzPzn();

	@Required(false)
	String convertVerantwortlicheSubstanzName();

}
