/*
 * Extends the shared billing accessors of AbrechnungBaseInterface with invoice data for the
 * ABRECHNUNG_BG profile: number, date, recipient, the issuing Betriebsstaette, lists of costs and
 * reminders, and accident details. Where an accessor carries @Required, the annotation marks it as
 * mandatory or optional. Each of the two Betriebsstaette accessors is marked optional on its own,
 * so the rule that at least one must be set exists only as annotation comment text.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.abrechnung.Auslagen;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import java.util.Date;
import java.util.List;

import util.annotations.Required;

public interface ConvertAbrechnungBg extends AbrechnungBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.ABRECHNUNG_BG;
  }

  @Required(true)
  public String convertRechnungsnummer();

  @Required(true)
  public Date convertRechnungsdatum();

  /**
   *
   * @return Id
   */
  @Required(true)
  public String convertRechnungsempfaengerId();

  /**
   *
   * @return iknr
   */
  @Required(false)
  public String convertRechnungsempfaengerIknr();

  /**
   * This or convertBetriebsstaetteRechnungserstellerIknr have to be not null
   *
   * @return
   */
  @Required(value = false, comment = "Either this or convertBetriebsstaetteRechnungserstellerIknr"
      + " have to be not null")
  public String convertBetriebsstaetteRechnungserstellerId();

  /**
   * This or convertBetriebsstaetteRechnungserstellerId have to be not null
   *
   * @return
   */
  @Required(value = false, comment = "Either this or convertBetriebsstaetteRechnungserstellerId"
      + " have to be not null")
  public String convertBetriebsstaetteRechnungserstellerIknr();

  public List<Auslagen> convertAuslagen();

  public List<SonstigesHonorar> convertSonstigesHonorar();

  public List<Mahnung> convertMahnungen();

  /**
   * Referenz zum Unfallbetrieb
   *
   * @return IK des Unfallbetriebes
   */
  public String convertReferenzZumUnfallbetrieb();

  /**
   * Kontakt zum Unfall
   *
   * @return
   */
  public List<KontaktDaten> convertUnfallKontakte();

  /**
   * Returns a plain String, whereas convertUnfallKontakte returns structured KontaktDaten.
   */
  public String convertUnfallOrt();

}
