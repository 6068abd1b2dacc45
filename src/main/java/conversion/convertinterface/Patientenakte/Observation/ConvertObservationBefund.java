/*
 * Fixes the OBSERVATION_BEFUND profile and describes a finding through four accessors: a
 * KBVVSAWBefundart value, a code string, free text and a set of BefundKomponente entries.
 */
package conversion.convertinterface.Patientenakte.Observation;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import container.karteieintrag.BefundKomponente;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;

import java.util.Set;

public interface ConvertObservationBefund extends ObservationBaseInterface {
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.OBSERVATION_BEFUND;
  }

  KBVVSAWBefundart convertBefundart();

  String convertLoinc();

  String convertFreitextBefund();

  /**
   * Because the result is a Set, components that are equal under BefundKomponente's equals method
   * collapse into a single entry.
   */
  Set<BefundKomponente> convertBefundKomponente();
}
