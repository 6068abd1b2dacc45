package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Converter of an inpatient stay. Only the start is required.
 */
public interface ConvertStationaereBehandlung extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.STATIONAERE_BEHANDLUNG;
	}

	/**
	 * Written as text only.
	 */
	@Required(false)
	String convertVermittlungsart();

	/**
	 * Written unchanged as the reference string of the participant.
	 */
	@Required(false)
	String convertBehandelnder();

	/**
	 * Written unchanged as the reference string of the service provider.
	 */
	@Required(false)
	String convertOrganisationRef();

	@Required(false)
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertUebergeordneteBegegnung();

	@Required(true)
	Date convertBeginn();

	@Required(false)
	Date convertEnde();

}
