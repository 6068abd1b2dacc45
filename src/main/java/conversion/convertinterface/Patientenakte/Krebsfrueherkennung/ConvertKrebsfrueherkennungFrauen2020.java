package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauen2020Elemente;

/**
 * 2020 variant of the women's screening composition; its method has the same name as in
 * ConvertKrebsfrueherkennungFrauen but returns the 2020 elements.
 */
public interface ConvertKrebsfrueherkennungFrauen2020 extends CompositionKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020;
  }

  KrebsfrueherkennungFrauen2020Elemente convertKrebsfrueherkennungFrauenElemente();
}
