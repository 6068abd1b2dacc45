/*
 * Supplies a hormone-use anamnesis observation under the 2020 profile, as a Boolean answer and a
 * text naming the hormone.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * 2020 variant of the hormone-use anamnesis; its yes/no answer is convertInhaltDerAnamnese.
 */
public interface ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG_2020;
  }

  Boolean convertInhaltDerAnamnese();

  /**
   * Unlike ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung, there is no text giving the
   * reason.
   */
  String convertWelcheSonstigeHormonanwendung();
}
