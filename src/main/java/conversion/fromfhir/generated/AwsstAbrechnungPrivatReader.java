package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;

import container.abrechnung.Auslagen;
import container.abrechnung.Entschaedigung;
import container.abrechnung.Kontoverbindung;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungPrivat;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

/**
 * Reader for a Claim under the ABRECHNUNG_PRIVAT profile. Values are set once, in the constructor,
 * and exposed through ConvertAbrechnungPrivat.
 */
public class AwsstAbrechnungPrivatReader extends AwsstResourceReader<Claim> implements
    ConvertAbrechnungPrivat {

  private String abrechnungVorlaeufigId;
  private String abrechnungsdienstId;
  private String abrechnungsdienstIknr;
  private List<Auslagen> auslagen;
  private String behandelnderFunktionId;
  /**
   * Amounts use BigDecimal, so money keeps exact decimal places. null means no amount is stored.
   */
  private BigDecimal direktzahlungsbetrag;
  private List<Entschaedigung> entschaedigung;
  private Boolean istAbgerechnet;
  /**
   * Primitive boolean, unlike the Boolean fields, so it can never be null. false is its reset
   * value, which means callers cannot tell "not set" from false.
   */
  private boolean istRechnungsempfaengerPatient;
  private Kontoverbindung kontoverbindung;
  private String krankenversicherungsverhaeltnisId;
  private String kundennummerAbrechnungsdienst;
  private List<Mahnung> mahnungen;
  /**
   * Boxed Double, so null is possible. Unboxing it without a check throws NullPointerException.
   */
  private Double minderungssatzInProzent;
  private BigDecimal nachlass;
  private String patientId;
  /**
   * An enum from KBVCSAWAbrechnungArt. null stands for "no type stored".
   */
  private KBVCSAWAbrechnungArt privaterAbrechnungstyp;
  private Date rechnungsdatum;
  private String rechnungsempfaengerId;
  private String rechnungsnummer;
  private List<SonstigesHonorar> sonstigesHonorar;
  private String weiterbehandlungDurchId;
  private String zusaetzlicherPrivattarif;
  /**
   * Creates a new AbrechnungPrivat.
   *
   * @param res resource to be converted
   */
  public AwsstAbrechnungPrivatReader(Claim res) {
    // super stores res and the profile before convertFromFhir runs.
    super(res, AwsstProfile.ABRECHNUNG_PRIVAT);
    // Called last, so every field is assigned by the end of construction.
    this.convertFromFhir();
  }

  /**
   * Getters return the stored references directly. Lists, Date and Kontoverbindung are not copied,
   * so a caller's changes reach this reader.
   */
  public String convertAbrechnungVorlaeufigId() {
    return this.abrechnungVorlaeufigId;
  }

  public String convertAbrechnungsdienstId() {
    return this.abrechnungsdienstId;
  }

  public String convertAbrechnungsdienstIknr() {
    return this.abrechnungsdienstIknr;
  }

  public List<Auslagen> convertAuslagen() {
    return this.auslagen;
  }

  public String convertBehandelnderFunktionId() {
    return this.behandelnderFunktionId;
  }

  public BigDecimal convertDirektzahlungsbetrag() {
    return this.direktzahlungsbetrag;
  }

  public List<Entschaedigung> convertEntschaedigung() {
    return this.entschaedigung;
  }

  public Boolean convertIstAbgerechnet() {
    return this.istAbgerechnet;
  }

  /**
   * Returns a primitive, so this getter never yields null.
   */
  public boolean convertIstRechnungsempfaengerPatient() {
    return this.istRechnungsempfaengerPatient;
  }

  public Kontoverbindung convertKontoverbindung() {
    return this.kontoverbindung;
  }

  public String convertKrankenversicherungsverhaeltnisId() {
    return this.krankenversicherungsverhaeltnisId;
  }

  public String convertKundennummerAbrechnungsdienst() {
    return this.kundennummerAbrechnungsdienst;
  }

  public List<Mahnung> convertMahnungen() {
    return this.mahnungen;
  }

  public Double convertMinderungssatzInProzent() {
    return this.minderungssatzInProzent;
  }

  public BigDecimal convertNachlass() {
    return this.nachlass;
  }

  public String convertPatientId() {
    return this.patientId;
  }

  public KBVCSAWAbrechnungArt convertPrivaterAbrechnungstyp() {
    return this.privaterAbrechnungstyp;
  }

  public Date convertRechnungsdatum() {
    return this.rechnungsdatum;
  }

  public String convertRechnungsempfaengerId() {
    return this.rechnungsempfaengerId;
  }

  public String convertRechnungsnummer() {
    return this.rechnungsnummer;
  }

  public List<SonstigesHonorar> convertSonstigesHonorar() {
    return this.sonstigesHonorar;
  }

  public String convertWeiterbehandlungDurchId() {
    return this.weiterbehandlungDurchId;
  }

  public String convertZusaetzlicherPrivattarif() {
    return this.zusaetzlicherPrivattarif;
  }

  /**
   * Resets all attributes to null (istRechnungsempfaengerPatient to false).
   *
   */
  public void convertFromFhir() {
    // Every field is assigned here, so a repeated call wipes all values stored earlier.
    this.abrechnungVorlaeufigId = null; // TODO extract abrechnungVorlaeufigId

    this.abrechnungsdienstId = null; // TODO extract abrechnungsdienstId

    this.abrechnungsdienstIknr = null; // TODO extract abrechnungsdienstIknr

    this.auslagen = null; // TODO extract auslagen

    this.behandelnderFunktionId = null; // TODO extract behandelnderFunktionId

    this.direktzahlungsbetrag = null; // TODO extract direktzahlungsbetrag

    this.entschaedigung = null; // TODO extract entschaedigung

    this.istAbgerechnet = null; // TODO extract istAbgerechnet

    this.istRechnungsempfaengerPatient = false; // TODO extract istRechnungsempfaengerPatient

    this.kontoverbindung = null; // TODO extract kontoverbindung

    this.krankenversicherungsverhaeltnisId = null; // TODO extract
    // krankenversicherungsverhaeltnisId

    this.kundennummerAbrechnungsdienst = null; // TODO extract
    // kundennummerAbrechnungsdienst

    this.mahnungen = null; // TODO extract mahnungen

    this.minderungssatzInProzent = null; // TODO extract minderungssatzInProzent

    this.nachlass = null; // TODO extract nachlass

    this.patientId = null; // TODO extract patientId

    this.privaterAbrechnungstyp = null; // TODO extract privaterAbrechnungstyp

    this.rechnungsdatum = null; // TODO extract rechnungsdatum

    this.rechnungsempfaengerId = null; // TODO extract rechnungsempfaengerId

    this.rechnungsnummer = null; // TODO extract rechnungsnummer

    this.sonstigesHonorar = null; // TODO extract sonstigesHonorar

    this.weiterbehandlungDurchId = null; // TODO extract weiterbehandlungDurchId

    this.zusaetzlicherPrivattarif = null; // TODO extract zusaetzlicherPrivattarif

  }

  /**
   * The text is built from this object's getters and reflects the stored values.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungPrivat(this);
  }
}
