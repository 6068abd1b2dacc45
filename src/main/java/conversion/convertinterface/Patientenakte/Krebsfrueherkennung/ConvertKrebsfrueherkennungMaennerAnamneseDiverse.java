/*
 * Binds the KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE profile to two accessors: a coded item
 * from KrebsfrueherkennungMaennerAnamneseDiverse and its Boolean content. The recording time is
 * inherited from ObservationKrebsfrueherkennungInterface.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerAnamneseDiverse;

public interface ConvertKrebsfrueherkennungMaennerAnamneseDiverse
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE;
  }

  KrebsfrueherkennungMaennerAnamneseDiverse convertBeobachtung();

  /**
   * Boxed Boolean, so null is a possible third result beside true and false.
   */
  Boolean convertInhaltAnamnese();
}
