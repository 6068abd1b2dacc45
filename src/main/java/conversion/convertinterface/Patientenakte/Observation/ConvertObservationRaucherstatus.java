/*
 * Fixes the OBSERVATION_RAUCHERSTATUS profile and returns the status as a KBVVSAWRaucherstatus
 * constant rather than text, so only values of that type, or null, can be supplied.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWRaucherstatus;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationRaucherstatus extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_RAUCHERSTATUS;
  }

  KBVVSAWRaucherstatus convertRaucherstatus();
}
