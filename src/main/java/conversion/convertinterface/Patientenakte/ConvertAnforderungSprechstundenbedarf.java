/*
 * Converter contract for a surgery supply request with profile ANFORDERUNG_SPRECHSTUNDENBEDARF,
 * naming the medication either by reference or as text.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

public interface ConvertAnforderungSprechstundenbedarf extends AwsstPatientResource{

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF;
	}

	Boolean convertIstArzneimittel();
	
	String convertMedikamentReferenz();
	
	String convertMedikamentAlsText();
	
	Date convertAnforderungsdatum();
	
	String convertBehandelnderRef();
	

}
