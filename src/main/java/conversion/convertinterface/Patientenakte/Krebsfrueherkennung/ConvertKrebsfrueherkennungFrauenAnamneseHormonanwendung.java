package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Anamnesis on other hormone use; its code is fixed by the filler.
 */
public interface ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG;
  }

  /**
   * Boxed Boolean, so null can be returned as well as true or false.
   */
  Boolean convertIstSonstigeHormonanwendung();

  String convertWelcheSonstigeHormonanwendung();

  String convertWarumSonstigeHormonanwendung();
}
