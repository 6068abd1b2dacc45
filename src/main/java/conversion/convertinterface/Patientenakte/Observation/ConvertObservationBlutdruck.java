/*
 * Fixes the OBSERVATION_BLUTDRUCK profile. The two values of one reading come from separate
 * accessors, each a boxed Double that may be null on its own.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationBlutdruck extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_BLUTDRUCK;
  }

  Double convertSystolischerBlutdruck();

  Double convertDiastolischerBlutdruck();
}
