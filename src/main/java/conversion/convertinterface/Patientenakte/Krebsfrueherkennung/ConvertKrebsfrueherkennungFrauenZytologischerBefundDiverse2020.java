/*
 * Has the same shape as ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse, under the 2020
 * profile: a coded finding type plus a free-text result.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

/**
 * 2020 variant of the diverse cytological finding; only the code type of
 * convertZytologischerBefund differs.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020;
  }

  /**
   * Returns the 2020 code type KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 rather than
   * the older code type.
   */
  KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 convertZytologischerBefund();

  String convertInhaltBefund();
}
