/*
 * Shares the String convertInhaltDerKontrolle with the other follow-up check interfaces, so the
 * fixed profile below is what marks this kind of check.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Follow-up check after oestrogen treatment, as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG;
  }

  String convertInhaltDerKontrolle();
}
