package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenAuftragAlterskategorie;

/**
 * The 2020 order is the order of ConvertKrebsfrueherkennungFrauenAuftrag plus an age category,
 * under its own profile.
 */
public interface ConvertKrebsfrueherkennungFrauenAuftrag2020
    extends ConvertKrebsfrueherkennungFrauenAuftrag {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020;
  }

  KrebsfrueherkennungFrauenAuftragAlterskategorie convertAlterskategorie();
}
