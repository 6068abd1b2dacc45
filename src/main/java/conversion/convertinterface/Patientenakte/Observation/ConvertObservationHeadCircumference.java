/*
 * Fixes the OBSERVATION_HEAD_CIRCUMFERENCE profile and exposes one boxed Double measurement, with
 * the unit carried only in the method name.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationHeadCircumference extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_HEAD_CIRCUMFERENCE;
  }

  Double convertKopfumfangInCm();
}
