package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Follow-up check of the kind "Kontrolle nach Freitext", as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT;
  }

  String convertInhaltDerKontrolle();
}
