/*
 * Supplies one women's screening anamnesis observation under its own profile: convertBeobachtung
 * picks the coded question and convertInhaltAnamnese gives its Boolean answer.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenAnamneseDiverse;

/**
 * Women's counterpart of ConvertKrebsfrueherkennungMaennerAnamneseDiverse; only the code type of
 * convertBeobachtung differs.
 */
public interface ConvertKrebsfrueherkennungFrauenAnamneseDiverse
    extends ObservationKrebsfrueherkennungInterface {

  /**
   * The profile is fixed here, so implementers only supply the two values below.
   */
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_DIVERSE;
  }

  KrebsfrueherkennungFrauenAnamneseDiverse convertBeobachtung();

  Boolean convertInhaltAnamnese();
}
