/*
 * Declares an examination converter for the UNTERSUCHUNG profile.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Examination converter: a required description and the Begegnung.
 */
public interface ConvertUntersuchung extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.UNTERSUCHUNG;
	}

	@Required(true)
	String convertText();

	/**
	 * Optional; when it is given, IsReference ties the id to a resource of profile BEGEGNUNG.
	 */
	@Required(false)
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnungId();

}
