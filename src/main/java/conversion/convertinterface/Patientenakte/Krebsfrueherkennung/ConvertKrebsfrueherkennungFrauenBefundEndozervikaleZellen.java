package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;

/**
 * Read-side interface of the endocervical cells profile, which it shares with
 * ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen; the two have no method
 * in common, so neither extends the other.
 */
public interface ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen
    extends ObservationKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN;
  }

  KrebsfrueherkennungFrauenHpvHrImpfung convertCode();

  String convertLoinc();
}
