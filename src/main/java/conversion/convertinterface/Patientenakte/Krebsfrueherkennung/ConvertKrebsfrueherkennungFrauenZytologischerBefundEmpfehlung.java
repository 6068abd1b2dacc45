package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;

/**
 * Recommendation of the cytological report; filled as a ServiceRequest, so it extends the
 * service-request branch.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung
    extends ServiceRequestKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG;
  }

  KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 convertEmpfehlung();

  /**
   * Boxed Integer; the filler rejects null and 0.
   */
  Integer convertAnzahlDerMonateZurUmsetzungDerEmpfehlung();
}
