package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungMaennerElemente;

/**
 * Composition of the men's screening; the elements hold the references of its sections.
 */
public interface ConvertKrebsfrueherkennungMaenner extends CompositionKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER;
  }

  KrebsfrueherkennungMaennerElemente convertKrebsfrueherkennungMaennerElemente();
}
