package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;

/**
 * HPV vaccination status; convertCode gives the value, the observation code is fixed by the
 * filler.
 */
public interface ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020;
  }

  KrebsfrueherkennungFrauenHpvHrImpfung convertCode();
}
