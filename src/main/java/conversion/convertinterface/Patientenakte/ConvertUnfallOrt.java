package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import container.adresse.Adresse;

/**
 * Converter of the place of an accident: its name and address, both optional.
 */
public interface ConvertUnfallOrt extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.UNFALL_ORT;
	}

	String convertNameDesOrtes();

	Adresse convertAdresse();

}
