package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Follow-up check of the cytological report as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE;
  }

  String convertInhaltDerKontrolle();
}
