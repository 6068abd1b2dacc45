/*
 * Supplies a women's screening finding under the profile for women from 30 on, as a coded finding
 * type and a Boolean result.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverseAb30;

/**
 * Finding for women from 30 on; the code comes from convertTypDesBefundes.
 */
public interface ConvertKrebsfrueherkennungFrauenBefundDiverseAb30
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30;
  }

  KrebsfrueherkennungFrauenBefundDiverseAb30 convertTypDesBefundes();

  /**
   * Has the same name and type as in ConvertKrebsfrueherkennungFrauenBefundDiverse, but the two
   * interfaces do not extend each other.
   */
  Boolean convertInhaltBefund();
}
