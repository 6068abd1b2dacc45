/*
 * Pairs a coded KrebsfrueherkennungMaennerBefundDiverse item with its Boolean content under the
 * KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE profile, in the same shape as the Anamnese Diverse
 * interface, and inherits the recording time.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerBefundDiverse;

public interface ConvertKrebsfrueherkennungMaennerBefundDiverse
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE;
  }

  KrebsfrueherkennungMaennerBefundDiverse convertBefund();

  Boolean convertInhaltBefund();

}
