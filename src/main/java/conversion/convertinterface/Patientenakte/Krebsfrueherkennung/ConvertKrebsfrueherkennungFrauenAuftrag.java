/*
 * Supplies a women's screening order: its incoming and outgoing dates and examination number, and
 * for a repeat examination the year, number and group of the last report.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import java.util.Date;

/**
 * Extends the service-request branch; the 2020 order extends this one.
 */
public interface ConvertKrebsfrueherkennungFrauenAuftrag
    extends ServiceRequestKrebsfrueherkennungInterface {

  /**
   * ConvertKrebsfrueherkennungFrauenAuftrag2020 overrides this with its own profile and inherits
   * every other method.
   */
  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG;
  }

  Date convertEingangsdatum();

  Date convertAusgangsdatum();

  String convertUntersuchungsnummer();

  Boolean convertIstWiederholungsuntersuchung();

  Integer convertJahrDerLetztenUntersuchung();

  String convertNummerLetzterZytologischerBefund();

  String convertGruppeDesLetztenBefundes();
}
