/*
 * Adds billing accessors for the ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV profile on top of
 * AbrechnungBaseInterface. They cover invoice number and date, recipient and Betriebsstaette by id
 * or Iknr, a correction counter, free text, lists of file names, contract marks, HzV insurance
 * relations and reminders. None of its own methods carry @Required, so only the inherited
 * accessors state whether they are mandatory.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;

import container.abrechnung.IHzvVersicherungsverhaeltnis;
import container.abrechnung.Mahnung;

import java.util.Date;
import java.util.List;

public interface ConvertAbrechnungHzvBesondereVersorgungSelektiv extends AbrechnungBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV;
  }

  public String convertRechnungsnummer();

  public Date convertRechnungsdatum();

  public String convertRechnungsempfaengerId();

  public String convertRechnungsempfaengerIknr();

  public String convertBetriebsstaetteId();

  public String convertBetriebsstaetteIknr();

  /**
   * Zähler für Korrekturabrechnungen z.B: 7, 7.1, 7.2
   *
   * @return
   */
  public Double convertKorrekturzaehler();

  /**
   * Freitextfeld
   *
   * @return
   */
  public String convertRechnungsinformation();

  /**
   * Dateiname
   *
   * @return
   */
  public List<String> convertRingversuchszertifikat();

  /**
   * Dateiname
   *
   * @return
   */
  public List<String> convertLeistungsgenehmigungHeilmittel();

  /**
   * Dateiname
   *
   * @return
   */
  public List<String> convertLeistungsgenehmigungPsychotherapie();

  public List<String> convertVertragskennzeichen();

  /**
   * Returns the interface type IHzvVersicherungsverhaeltnis, so each implementation chooses the
   * concrete class.
   */
  public List<IHzvVersicherungsverhaeltnis> convertHzvVersicherungsverhaeltnisse();

  public List<Mahnung> convertMahnungen();

}
