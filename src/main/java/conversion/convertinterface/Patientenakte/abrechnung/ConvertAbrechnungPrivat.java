/*
 * Extends AbrechnungBaseInterface with private invoice data for the ABRECHNUNG_PRIVAT profile:
 * number, a KBVCSAWAbrechnungArt type, date, billing service, treating function, bank details,
 * cost lists, amounts and reminders. Every accessor declared here carries @Required, which marks
 * it as mandatory or optional.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;

import container.abrechnung.Auslagen;
import container.abrechnung.Entschaedigung;
import container.abrechnung.Kontoverbindung;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import util.annotations.Required;

public interface ConvertAbrechnungPrivat extends AbrechnungBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.ABRECHNUNG_PRIVAT;
  }

  @Required(true)
  public String convertRechnungsnummer();

  @Required(true)
  public KBVCSAWAbrechnungArt convertPrivaterAbrechnungstyp();

  /**
   * Zusätzlicher Privattarif außer der GOÄ
   *
   * @return
   */
  @Required(false)
  public String convertZusaetzlicherPrivattarif();

  @Required(true)
  public Date convertRechnungsdatum();

  @Required(false)
  public String convertAbrechnungsdienstId();

  /**
   * Declared without public, which changes nothing because interface methods are implicitly
   * public.
   */
  @Required(false)
  String convertAbrechnungsdienstIknr();

  @Required(false)
  public String convertKundennummerAbrechnungsdienst();

  @Required(true)
  public String convertBehandelnderFunktionId();

  @Required(false)
  public Kontoverbindung convertKontoverbindung();

  @Required(false)
  public List<Entschaedigung> convertEntschaedigung();

  @Required(false)
  public List<Auslagen> convertAuslagen();

  @Required(false)
  public List<SonstigesHonorar> convertSonstigesHonorar();

  /**
   * BigDecimal keeps decimal amounts exact: 0.10 plus 0.20 gives exactly 0.30, which a double sum
   * would not.
   */
  @Required(false)
  public BigDecimal convertDirektzahlungsbetrag();

  @Required(false)
  public BigDecimal convertNachlass();

  /**
   * Unlike the two money amounts above, this rate is a Double and is therefore not held as an
   * exact decimal.
   */
  @Required(false)
  public Double convertMinderungssatzInProzent();

  @Required(false)
  public List<Mahnung> convertMahnungen();

  /**
   *
   * @return whether the rechnungsempfaenger is the patient
   */
  @Required(true)
  public boolean convertIstRechnungsempfaengerPatient();

  /**
   * If rechnungsempfaenger is patient id of patient resource else krankenversicherungsverhaeltnis
   * id
   *
   * @return
   */
  @Required(true)
  public String convertRechnungsempfaengerId();

}
