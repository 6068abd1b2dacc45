/*
 * One of several follow-up check interfaces that each declare convertInhaltDerKontrolle as a
 * String; only the profile returned by getAwsstProfile tells this one apart.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Follow-up check after anti-inflammatory treatment, as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG;
  }

  String convertInhaltDerKontrolle();
}
