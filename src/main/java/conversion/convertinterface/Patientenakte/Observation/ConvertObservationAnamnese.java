/*
 * Fixes the OBSERVATION_ANAMNESE profile and asks implementations for a code string from
 * convertLoinc and for the Anamnese content as free text.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

public interface ConvertObservationAnamnese extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_ANAMNESE;
  }

  String convertLoinc();

  String convertInhaltDerAnamnese();
}
