package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungBefundRektumKolon;

/**
 * Rectum/colon finding; the code comes from convertBeobachtung, the result is a yes/no value.
 */
public interface ConvertKrebsfrueherkennungBefundRektumKolon
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON;
  }

  KrebsfrueherkennungBefundRektumKolon convertBeobachtung();

  /**
   * Boxed Boolean, so null can be returned as well as true or false.
   */
  Boolean convertErgebnis();
}
