/*
 * Adds a fixed profile and one remark text to ObservationKrebsfrueherkennungInterface. The same
 * method name also appears on the 2020 cytological report interface.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

/**
 * Remarks on the cytological report as free text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN;
  }

  String convertInhaltDerBemerkung();
}
