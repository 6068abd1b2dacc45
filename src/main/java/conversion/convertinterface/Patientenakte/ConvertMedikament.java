package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

/**
 * Medication converter: name or picture, PZN, dosage form and amount with its unit.
 */
public interface ConvertMedikament extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.MEDIKAMENT;
	}

	String convertAbbildung();

	String convertPznCode();

	String convertDarreichungsform();

	/**
	 * Wrapper type, so null means no amount. The unit of the amount is returned below.
	 */
	Double convertAnzahlOderMenge();

	String convertAnzahlOderMengeEinheit();

}
