/*
 * Converter contract for long-term medication with profile DAUERMEDIKATION.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

public interface ConvertDauermedikation extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.DAUERMEDIKATION;
	}

	/**
	 * Uses a primitive boolean, so unlike the Date and String getters it cannot return null.
	 */
	boolean convertIstAktiv();
	String convertMedikamentId();
	Date convertDauermedikationSeit();
	Date convertDauermedikationBis();
	Date convertAusgestellt();
	String convertWeitereAngaben();
	String convertBeschreibung();

}
