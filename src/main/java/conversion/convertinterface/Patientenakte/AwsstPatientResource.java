/*
 * Adds the patient id to the base contract, marked as a reference to the PATIENT profile.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

import util.annotations.IsReference;

public interface AwsstPatientResource extends AwsstResource {

	@IsReference(AwsstProfile.PATIENT)
	String convertPatientId();

}
