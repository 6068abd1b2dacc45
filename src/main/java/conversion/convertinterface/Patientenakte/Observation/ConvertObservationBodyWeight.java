/*
 * Fixes the OBSERVATION_BODY_WEIGHT profile and exposes one boxed Double measurement, with the
 * unit carried only in the method name.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationBodyWeight extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_BODY_WEIGHT;
  }

  Double convertKoerpergewichtInKg();
}
