/*
 * Converter contract for a genetic examination with profile GENETISCHE_UNTERSUCHUNG. Only the
 * encounter id is marked required; the OMIM codes and their description are optional.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Set;

import util.annotations.Required;

public interface ConvertGenetischeUntersuchung extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.GENETISCHE_UNTERSUCHUNG;
	}

	@Required(false)
	String convertOmimPCodeUntersuchteGen();
	@Required(false)
	String convertOmimGCodeUntersuchteGen();
	@Required(false)
	String convertBeschreibungOmimCode();
	
	@Required(true)
	String convertBegegnungId();
	
	@Required(false)
	Set<String> convertOmimPCodesErkrankung();

}
