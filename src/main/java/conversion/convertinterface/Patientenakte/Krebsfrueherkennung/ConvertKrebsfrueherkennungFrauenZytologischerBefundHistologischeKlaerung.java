package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Histological clarification of the cytological report; its text is named convertInhaltDerKontrolle
 * like that of the follow-up checks.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG;
  }

  String convertInhaltDerKontrolle();
}
