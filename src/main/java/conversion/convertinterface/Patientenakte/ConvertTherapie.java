package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Therapy converter. Only the description is required.
 */
public interface ConvertTherapie extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.THERAPIE;
	}

	/**
	 * Null counts as completed.
	 */
	@Required(false)
	Boolean convertIstAbgeschlossen();

	@Required(true)
	String convertTherapiebeschreibung();

	/**
	 * Id of the Begegnung; may be empty, an unknown Begegnung is then referenced.
	 */
	@Required(false)
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnung();

	@Required(false)
	Boolean convertIstDauertherapie();

}
