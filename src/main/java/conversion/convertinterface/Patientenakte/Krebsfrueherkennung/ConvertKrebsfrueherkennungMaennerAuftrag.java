/*
 * Ties the KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG profile to accessors for the order number, a
 * repeat-examination flag and details of the previous examination. The parent interface
 * contributes no methods of its own.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

public interface ConvertKrebsfrueherkennungMaennerAuftrag
    extends ServiceRequestKrebsfrueherkennungInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG;
  }

  String convertUntersuchungsnummer();

  Boolean convertIstWiederholungsuntersuchung();

  Integer convertJahrDerLetztenUntersuchung();

  String convertNummerLetzterZytologischerBefund();

  String convertGruppeDesLetztenBefundes();
}
