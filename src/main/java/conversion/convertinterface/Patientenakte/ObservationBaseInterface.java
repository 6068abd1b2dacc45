package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Shared base of the observation converters: the encounter and the time of recording. It has no
 * profile of its own; every subinterface names its profile.
 */
public interface ObservationBaseInterface extends AwsstPatientResource {

	@Required(true)
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnungId();

	@Required(false)
	Date convertAufnahmezeitpunkt();

}
