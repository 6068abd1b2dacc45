package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

/**
 * Observation mit einem numerischen Wert, einer Einheit und einem LOINC-Code.
 */
public interface ConvertEigeneObservation extends ObservationBaseInterface {
	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.OBSERVATION_BEFUND;
	}

	/**
	 * Wrapper type, so null means no measured value. The unit and LOINC code describe this value.
	 */
	Double convertValue();

	String convertEinheit();

	String convertLoinc();

}
