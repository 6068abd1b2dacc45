/*
 * Fixes the OBSERVATION_SCHWANGERSCHAFT profile. One instance carries a Boolean flag, two
 * java.util.Date values and an Integer count, all boxed, so each can be absent independently of
 * the others.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

import java.util.Date;

public interface ConvertObservationSchwangerschaft extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_SCHWANGERSCHAFT;
  }

  Boolean convertIstSchwanger();

  Date convertErwarteterGeburtstermin();

  Integer convertAnzahlDerSchwangerschaften();

  Date convertErsterTagLetzterZyklus();
}
