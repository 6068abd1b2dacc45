/*
 * Adds a fixed profile to ObservationKrebsfrueherkennungInterface, plus the report group as one
 * plain String that no code or value set constrains.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Group of the cytological report as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE;
  }

  String convertInhaltDerGruppe();
}
