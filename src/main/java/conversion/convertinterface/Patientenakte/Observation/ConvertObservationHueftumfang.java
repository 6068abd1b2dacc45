/*
 * Fixes the OBSERVATION_HUEFTUMFANG profile and exposes one boxed Double measurement, with the
 * unit carried only in the method name.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationHueftumfang extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_HUEFTUMFANG;
  }

  Double convertHueftumfangInCm();
}
