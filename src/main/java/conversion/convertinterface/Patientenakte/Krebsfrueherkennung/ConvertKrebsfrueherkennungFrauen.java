/*
 * Declares the converter of the women's screening composition. It fixes the profile and asks the
 * implementer for one elements container.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenElemente;

/**
 * Kept apart from ConvertKrebsfrueherkennungFrauen2020: both declare
 * convertKrebsfrueherkennungFrauenElemente, with unrelated return types.
 */
public interface ConvertKrebsfrueherkennungFrauen extends CompositionKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN;
  }

  /**
   * Returns KrebsfrueherkennungFrauenElemente, not the 2020 elements container.
   */
  KrebsfrueherkennungFrauenElemente convertKrebsfrueherkennungFrauenElemente();
}
