package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHr;

/**
 * Result of the HPV high-risk test.
 */
public interface ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020;
  }

  /**
   * Only the year in which the result was available, as a boxed Integer.
   */
  Integer convertTestergebnisLiegtVorAus();

  KrebsfrueherkennungFrauenHpvHr convertInterpretationTestergebnis();

  /**
   * Boxed Boolean, so null can be returned as well as true or false.
   */
  Boolean convertIstVirustyp1618Vorhanden();
}
