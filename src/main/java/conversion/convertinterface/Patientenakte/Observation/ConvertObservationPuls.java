/*
 * Fixes the OBSERVATION_PULS profile and exposes one boxed Double value, with the unit carried
 * only in the method name.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationPuls extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_PULS;
  }

  Double convertPulsschlaegeProMinute();
}
