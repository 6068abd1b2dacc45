/*
 * Adds a fixed profile and one diagnosis text to ObservationKrebsfrueherkennungInterface; the text
 * is a plain String with no code attached.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Gynaecological diagnosis given as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE;
  }

  String convertInhaltDiagnose();
}
