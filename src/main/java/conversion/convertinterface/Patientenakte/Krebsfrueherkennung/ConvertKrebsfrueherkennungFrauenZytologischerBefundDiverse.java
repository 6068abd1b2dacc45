/*
 * Pairs a coded finding type with a free-text result under a fixed profile; the implementer
 * supplies both through the two abstract methods.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse;

/**
 * Diverse cytological finding; the code comes from convertZytologischerBefund, the content is
 * text.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE;
  }

  KrebsfrueherkennungFrauenZytologischerBefundDiverse convertZytologischerBefund();

  /**
   * This result is a String, unlike the Boolean convertInhaltBefund of the women's BefundDiverse
   * interface.
   */
  String convertInhaltBefund();
}
