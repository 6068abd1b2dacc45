package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Whether endocervical cells are present, with an optional proliferation grade.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN;
  }

  /**
   * Boxed Boolean; the filler rejects null.
   */
  Boolean convertIstEndozervikaleZellenVorhanden();

  String convertProliferationsgrad();
}
