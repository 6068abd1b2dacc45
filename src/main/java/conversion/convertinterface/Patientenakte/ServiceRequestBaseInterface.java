package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import util.annotations.IsReference;

/**
 * Shared base of the ServiceRequest (Muster) converters. It has no profile of its own; every
 * subinterface names its profile.
 */
public interface ServiceRequestBaseInterface extends AwsstPatientResource {

	/**
	 * May be empty; the request then points to an unknown Begegnung.
	 */
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnungId();

}
