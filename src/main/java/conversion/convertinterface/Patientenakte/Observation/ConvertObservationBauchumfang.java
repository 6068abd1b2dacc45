/*
 * Fixes the OBSERVATION_BAUCHUMFANG profile and exposes a single measurement as a boxed Double, so
 * an implementation may return null.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationBauchumfang extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_BAUCHUMFANG;
  }

  Double convertBauchumfangInCm();
}
