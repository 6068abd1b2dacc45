/*
 * Supplies one women's screening finding under its own profile: convertBefund picks the coded
 * finding and convertInhaltBefund gives its Boolean result.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverse;

/**
 * Women's counterpart of ConvertKrebsfrueherkennungMaennerBefundDiverse; only the code type of
 * convertBefund differs.
 */
public interface ConvertKrebsfrueherkennungFrauenBefundDiverse
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE;
  }

  KrebsfrueherkennungFrauenBefundDiverse convertBefund();

  /**
   * Boxed type, so an implementer may return null here.
   */
  Boolean convertInhaltBefund();
}
