package conversion.fromfhir.generated;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.abrechnung.Auslagen;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

/**
 * Reader for a Claim under the ABRECHNUNG_BG profile. Values are set once, in the constructor, and
 * exposed through ConvertAbrechnungBg.
 */
public class AwsstAbrechnungBgReader extends AwsstResourceReader<Claim>
    implements ConvertAbrechnungBg {

  private String abrechnungVorlaeufigId;
  private List<Auslagen> auslagen;
  private String betriebsstaetteRechnungserstellerId;
  private String betriebsstaetteRechnungserstellerIknr;
  /**
   * Boxed, so null is possible besides true and false. Unboxing it without a check throws
   * NullPointerException.
   */
  private Boolean istAbgerechnet;
  private String krankenversicherungsverhaeltnisId;
  private List<Mahnung> mahnungen;
  private String patientId;
  /**
   * Date is mutable and the getter hands out this same object. A caller changing it changes what
   * this reader reports.
   */
  private Date rechnungsdatum;
  private String rechnungsempfaengerId;
  private String rechnungsempfaengerIknr;
  private String rechnungsnummer;
  private String referenzZumUnfallbetrieb;
  private List<SonstigesHonorar> sonstigesHonorar;
  private List<KontaktDaten> unfallKontakte;
  private String unfallOrt;
  private String weiterbehandlungDurchId;
  /**
   * Creates a new AbrechnungBg.
   *
   * @param res resource to be converted
   */
  public AwsstAbrechnungBgReader(Claim res) {
    // super stores res and the profile before convertFromFhir runs.
    super(res, AwsstProfile.ABRECHNUNG_BG);
    // Called last, so every field has been assigned by the time the constructor returns.
    this.convertFromFhir();
  }

  /**
   * Getters only return what convertFromFhir stored and never read res themselves.
   */
  public String convertAbrechnungVorlaeufigId() {
    return this.abrechnungVorlaeufigId;
  }

  public List<Auslagen> convertAuslagen() {
    return this.auslagen;
  }

  public String convertBetriebsstaetteRechnungserstellerId() {
    return this.betriebsstaetteRechnungserstellerId;
  }

  public String convertBetriebsstaetteRechnungserstellerIknr() {
    return this.betriebsstaetteRechnungserstellerIknr;
  }

  public Boolean convertIstAbgerechnet() {
    return this.istAbgerechnet;
  }

  public String convertKrankenversicherungsverhaeltnisId() {
    return this.krankenversicherungsverhaeltnisId;
  }

  public List<Mahnung> convertMahnungen() {
    return this.mahnungen;
  }

  public String convertPatientId() {
    return this.patientId;
  }

  public Date convertRechnungsdatum() {
    return this.rechnungsdatum;
  }

  public String convertRechnungsempfaengerId() {
    return this.rechnungsempfaengerId;
  }

  public String convertRechnungsempfaengerIknr() {
    return this.rechnungsempfaengerIknr;
  }

  public String convertRechnungsnummer() {
    return this.rechnungsnummer;
  }

  public String convertReferenzZumUnfallbetrieb() {
    return this.referenzZumUnfallbetrieb;
  }

  public List<SonstigesHonorar> convertSonstigesHonorar() {
    return this.sonstigesHonorar;
  }

  public List<KontaktDaten> convertUnfallKontakte() {
    return this.unfallKontakte;
  }

  public String convertUnfallOrt() {
    return this.unfallOrt;
  }

  public String convertWeiterbehandlungDurchId() {
    return this.weiterbehandlungDurchId;
  }

  /**
   * Resets all attributes to null.
   *
   */
  public void convertFromFhir() {
    // This method assigns every field, so calling it again discards whatever was stored before.
    this.abrechnungVorlaeufigId = null; // TODO extract abrechnungVorlaeufigId

    this.auslagen = null; // TODO extract auslagen

    this.betriebsstaetteRechnungserstellerId = null; // TODO extract
    // betriebsstaetteRechnungserstellerId

    this.betriebsstaetteRechnungserstellerIknr = null; // TODO extract
    // betriebsstaetteRechnungserstellerIknr

    this.istAbgerechnet = null; // TODO extract istAbgerechnet

    this.krankenversicherungsverhaeltnisId = null; // TODO extract
    // krankenversicherungsverhaeltnisId

    this.mahnungen = null; // TODO extract mahnungen

    this.patientId = null; // TODO extract patientId

    this.rechnungsdatum = null; // TODO extract rechnungsdatum

    this.rechnungsempfaengerId = null; // TODO extract rechnungsempfaengerId

    this.rechnungsempfaengerIknr = null; // TODO extract rechnungsempfaengerIknr

    this.rechnungsnummer = null; // TODO extract rechnungsnummer

    this.referenzZumUnfallbetrieb = null; // TODO extract referenzZumUnfallbetrieb

    this.sonstigesHonorar = null; // TODO extract sonstigesHonorar

    this.unfallKontakte = null; // TODO extract unfallKontakte

    this.unfallOrt = null; // TODO extract unfallOrt

    this.weiterbehandlungDurchId = null; // TODO extract weiterbehandlungDurchId

  }

  /**
   * The text is built from this object's getters, so it reflects the stored values.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungBg(this);
  }
}
