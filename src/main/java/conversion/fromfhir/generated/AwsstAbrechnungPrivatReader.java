/*
 * Reads a FHIR Claim with the private billing profile into the fields its getters return. The
 * constructor runs convertFromFhir once, and the getters then only hand back stored values. Items
 * are sorted into Auslagen, Entschaedigung and SonstigesHonorar by their category. Amounts, bank
 * details and the Rechnungsempfaenger come from extensions found by URL. Two local values carry
 * state between steps: the Zahlbetraege extension feeds three amounts, and the Rechnungsempfaenger
 * reference feeds both a flag and an id, so each must be computed before its readers. Several
 * fields are set to null here.
 */
package conversion.fromfhir.generated;

import constants.AwsstExtensionUrls;
import constants.AwsstExtensionUrls.Abrechnungprivat;
import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;
import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;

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
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Money;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstAbrechnungPrivatReader extends AwsstResourceReader<Claim> implements
    ConvertAbrechnungPrivat {

  private String abrechnungVorlaeufigId;
  private String abrechnungsdienstId;
  private String abrechnungsdienstIknr;
  private List<Auslagen> auslagen;
  private String behandelnderFunktionId;
  /**
   * Money from a sub-extension, converted to BigDecimal by HapiUtil.
   */
  private BigDecimal direktzahlungsbetrag;
  private List<Entschaedigung> entschaedigung;
  private Boolean istAbgerechnet;
  /**
   * A primitive, so it is false rather than null whenever the reference does not point to a
   * Patient.
   */
  private boolean istRechnungsempfaengerPatient;
  /**
   * Null when the Claim has no Kontoverbindung extension.
   */
  private Kontoverbindung kontoverbindung;
  private String krankenversicherungsverhaeltnisId;
  private String kundennummerAbrechnungsdienst;
  private List<Mahnung> mahnungen;
  /**
   * Read from the value of a Quantity, not from a Money amount.
   */
  private Double minderungssatzInProzent;
  private BigDecimal nachlass;
  private String patientId;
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
    super(res, AwsstProfile.ABRECHNUNG_PRIVAT);
    this.convertFromFhir();
  }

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
   * Reads the attributes from where AbrechnungBaseFiller and FillAbrechnungBg write them and from
   * the Privatabrechnung extensions; those the project names no place for stay null.
   *
   */
  public void convertFromFhir() {
    // Only the first related entry is read, and only the id of its claim target is kept.
    this.abrechnungVorlaeufigId =
        AwsstReference.fromReference(this.res.getRelatedFirstRep().getClaim()).findId();

    this.abrechnungsdienstId = null; // the project names no place for it

    this.abrechnungsdienstIknr = null; // the project names no place for it

    // Items are told apart by the category in productOrService.
    this.auslagen = this.res.getItem().stream()
        .filter(ic -> KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService())
            == KBVCSAWAbrechnungItemKategorie.AUSLAGEN)
        .map(Auslagen::convertFromItemComponent).collect(Collectors.toList());

    this.behandelnderFunktionId = null; // the project names no place for it

    // The three amounts are sub-extensions of one extension. Without it, null stands in, and
    // ExtensionUtil reads null from it.
    Extension zahlbetraege = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(),
            Abrechnungprivat.ZAHLBETRAEGE))
        .findFirst().orElse(null);
    // The Direktzahlungsbetrag sub-extension is read as Money from zahlbetraege and then turned
    // into a BigDecimal.
    this.direktzahlungsbetrag = HapiUtil.retrieveBigDecimalFromMoney(ExtensionUtil.readExtension(
        Money.class, zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG.getUrl()));

    // Uses the same category filter as the Auslagen list but matches ENTSCHAEDIGUNG, so an item
    // lands in at most one of the three item lists.
    this.entschaedigung = this.res.getItem().stream()
        .filter(ic -> KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService())
            == KBVCSAWAbrechnungItemKategorie.ENTSCHAEDIGUNG)
        .map(Entschaedigung::convertFromItemComponent).collect(Collectors.toList());

    // A status of active gives true, draft or any other status gives false, and no status gives
    // null.
    this.istAbgerechnet =
        this.res.hasStatus() ? this.res.getStatus() == Claim.ClaimStatus.ACTIVE : null;

    // The Rechnungsempfaenger extension references the Patient or the
    // Krankenversicherungsverhaeltnis; only a Patient makes this true.
    AwsstReference rechnungsempfaenger = AwsstReference.of(HapiUtil.convertTypeToReferenceReference(
        ExtensionUtil.readExtension(this.res,
            Abrechnungprivat.RECHNUNGSEMPFAENGER_SELBSTZAHLER.getUrl())));
    // True only when the referenced resource type equals the Patient profile's type; a
    // Krankenversicherungsverhaeltnis target, or any other type, gives false.
    this.istRechnungsempfaengerPatient =
        AwsstProfile.PATIENT.getType().equals(rechnungsempfaenger.findResourceType());

    // Only the first Kontoverbindung extension is used. Its IBAN, BIC, account number and BLZ
    // sub-extensions are passed to Kontoverbindung.of in that order, and with no such extension
    // the result is null.
    this.kontoverbindung = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(),
            Abrechnungprivat.KONTOVERBINDUNG))
        .findFirst()
        .map(ext -> Kontoverbindung.of(
            ExtensionUtil.readStringExtension(ext, Abrechnungprivat.KONTOVERBINDUNG_IBAN),
            ExtensionUtil.readStringExtension(ext, Abrechnungprivat.KONTOVERBINDUNG_BIC),
            ExtensionUtil.readStringExtension(ext, Abrechnungprivat.KONTOVERBINDUNG_KONTONUMMER),
            ExtensionUtil.readStringExtension(ext, Abrechnungprivat.KONTOVERBINDUNG_BLZ)))
        .orElse(null);

    // Only the first insurance entry's coverage id is kept.
    this.krankenversicherungsverhaeltnisId =
        AwsstReference.fromReference(this.res.getInsuranceFirstRep().getCoverage()).findId();

    // Read as a string extension directly on the Claim, not as a sub-extension of Zahlbetraege.
    this.kundennummerAbrechnungsdienst = ExtensionUtil.readStringExtension(this.res,
        Abrechnungprivat.KUNDENNUMMER_ABRECHNUNGSDIENST);

    // Each extension with the private Mahnung URL becomes one Mahnung, in order; with none, the
    // list is empty rather than null.
    this.mahnungen = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(), Abrechnungprivat.MAHNUNG))
        .map(Mahnung::convertFromExtension)
        .collect(Collectors.toList());

    // Read as the value of a Quantity sub-extension of the same Zahlbetraege extension that the
    // amounts come from.
    this.minderungssatzInProzent = ExtensionUtil.readValueQuantityExtension(zahlbetraege,
        Abrechnungprivat.ZAHLBETRAEGE_MINDERUNGSSATZ.getUrl());

    // Read the same way as the Direktzahlungsbetrag: Money from zahlbetraege, converted to
    // BigDecimal.
    this.nachlass = HapiUtil.retrieveBigDecimalFromMoney(ExtensionUtil.readExtension(Money.class,
        zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_NACHLASS.getUrl()));

    this.patientId = AwsstReference.fromReference(this.res.getPatient()).findId();

    // The billing type is mapped from the Claim's subType coding.
    this.privaterAbrechnungstyp = KBVCSAWAbrechnungArt.fromCodeableConcept(this.res.getSubType());

    this.rechnungsdatum = this.res.getCreated();

    // Reuses the Rechnungsempfaenger reference read earlier, so this id may belong to a Patient or
    // to a Krankenversicherungsverhaeltnis.
    this.rechnungsempfaengerId = rechnungsempfaenger.findId();

    // The invoice number is the value of the first identifier only.
    this.rechnungsnummer = HapiUtil.retrieveValueFromIdentifier(this.res.getIdentifierFirstRep());

    this.sonstigesHonorar = this.res.getItem().stream()
        .filter(ic -> KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService())
            == KBVCSAWAbrechnungItemKategorie.SONSTIGES_HONORAR)
        .map(SonstigesHonorar::convertFromItemComponent).collect(Collectors.toList());

    // The referral target id names who continues the treatment.
    this.weiterbehandlungDurchId = AwsstReference.fromReference(this.res.getReferral()).findId();

    this.zusaetzlicherPrivattarif = null; // the project names no place for it

  }

  /**
   * The text form is built from the getters, including the null fields.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungPrivat(this);
  }
}
