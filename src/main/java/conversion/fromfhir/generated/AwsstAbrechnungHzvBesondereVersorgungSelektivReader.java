/*
 * Reads a FHIR Claim with the HzV, besondere Versorgung or Selektiv billing profile into the
 * fields its getters return. The constructor runs convertFromFhir once, and the getters then
 * return only the stored values. References are reduced to ids through AwsstReference, and
 * identifiers to plain values through HapiUtil. Mahnungen are selected from the extensions by URL.
 * Several of the values and lists are set to null here instead of to an empty list, so callers
 * must handle null for them.
 */
package conversion.fromfhir.generated;

import constants.AwsstExtensionUrls;
import constants.AwsstExtensionUrls.AbrechnungHzVBesondereVersorgungSelektiv;
import constants.AwsstProfile;

import container.abrechnung.IHzvVersicherungsverhaeltnis;
import container.abrechnung.Mahnung;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungHzvBesondereVersorgungSelektiv;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstAbrechnungHzvBesondereVersorgungSelektivReader
    extends AwsstResourceReader<Claim>
    implements ConvertAbrechnungHzvBesondereVersorgungSelektiv {

  private String abrechnungVorlaeufigId;
  private String betriebsstaetteId;
  private String betriebsstaetteIknr;
  /**
   * Set to null by convertFromFhir, so this getter returns null rather than an empty list.
   */
  private List<IHzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse;
  /**
   * Boxed so that a Claim without a status reads as null.
   */
  private Boolean istAbgerechnet;
  /**
   * Stays null after construction.
   */
  private Double korrekturzaehler;
  private String krankenversicherungsverhaeltnisId;
  private List<String> leistungsgenehmigungHeilmittel;
  private List<String> leistungsgenehmigungPsychotherapie;
  private List<Mahnung> mahnungen;
  private String patientId;
  private Date rechnungsdatum;
  private String rechnungsempfaengerId;
  private String rechnungsempfaengerIknr;
  private String rechnungsinformation;
  private String rechnungsnummer;
  private List<String> ringversuchszertifikat;
  private List<String> vertragskennzeichen;
  private String weiterbehandlungDurchId;

  /**
   * Creates a new AbrechnungHzvBesondereVersorgungSelektiv.
   *
   * @param res resource to be converted
   */
  public AwsstAbrechnungHzvBesondereVersorgungSelektivReader(Claim res) {
    super(res, AwsstProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV);
    this.convertFromFhir();
  }

  public String convertAbrechnungVorlaeufigId() {
    return this.abrechnungVorlaeufigId;
  }

  public String convertBetriebsstaetteId() {
    return this.betriebsstaetteId;
  }

  public String convertBetriebsstaetteIknr() {
    return this.betriebsstaetteIknr;
  }

  public List<IHzvVersicherungsverhaeltnis> convertHzvVersicherungsverhaeltnisse() {
    return this.hzvVersicherungsverhaeltnisse;
  }

  public Boolean convertIstAbgerechnet() {
    return this.istAbgerechnet;
  }

  public Double convertKorrekturzaehler() {
    return this.korrekturzaehler;
  }

  public String convertKrankenversicherungsverhaeltnisId() {
    return this.krankenversicherungsverhaeltnisId;
  }

  public List<String> convertLeistungsgenehmigungHeilmittel() {
    return this.leistungsgenehmigungHeilmittel;
  }

  public List<String> convertLeistungsgenehmigungPsychotherapie() {
    return this.leistungsgenehmigungPsychotherapie;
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

  public String convertRechnungsinformation() {
    return this.rechnungsinformation;
  }

  public String convertRechnungsnummer() {
    return this.rechnungsnummer;
  }

  public List<String> convertRingversuchszertifikat() {
    return this.ringversuchszertifikat;
  }

  public List<String> convertVertragskennzeichen() {
    return this.vertragskennzeichen;
  }

  public String convertWeiterbehandlungDurchId() {
    return this.weiterbehandlungDurchId;
  }

  /**
   * Reads the attributes from where AbrechnungBaseFiller and FillAbrechnungBg write them and from
   * the Mahnung extensions; those the project names no place for stay null.
   *
   */
  public void convertFromFhir() {
    // Only the first related entry is read, and only the id of its claim target is kept.
    this.abrechnungVorlaeufigId =
        AwsstReference.fromReference(this.res.getRelatedFirstRep().getClaim()).findId();

    // The provider reference gives the Betriebsstaette id here and the IK number from its
    // identifier on the next line.
    this.betriebsstaetteId = AwsstReference.fromReference(this.res.getProvider()).findId();

    this.betriebsstaetteIknr =
        HapiUtil.retrieveValueFromIdentifier(this.res.getProvider().getIdentifier());

    // HzvVersicherungsverhaeltnis reads a Reference back, but the project names no Claim element
    // for these (the one insurance holds the Krankenversicherungsverhaeltnis), and it does not
    // implement IHzvVersicherungsverhaeltnis.
    this.hzvVersicherungsverhaeltnisse = null;

    // A status of active gives true, draft or any other status gives false, and no status gives
    // null.
    this.istAbgerechnet =
        this.res.hasStatus() ? this.res.getStatus() == Claim.ClaimStatus.ACTIVE : null;

    this.korrekturzaehler = null; // the project names no place for it

    // Only the first insurance entry's coverage id is kept.
    this.krankenversicherungsverhaeltnisId =
        AwsstReference.fromReference(this.res.getInsuranceFirstRep().getCoverage()).findId();

    // These two lists and the Ringversuchszertifikate would be supportingInfo entries, whose
    // categories the project does not name (KBVCSAWAbrechnungInformationKategorie has no
    // constants).
    this.leistungsgenehmigungHeilmittel = null;

    this.leistungsgenehmigungPsychotherapie = null;

    // Each extension with this profile's Mahnung URL becomes one Mahnung, in order; with none, the
    // list is empty rather than null.
    this.mahnungen = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(),
            AbrechnungHzVBesondereVersorgungSelektiv.MAHNUNG))
        .map(Mahnung::convertFromExtension)
        .collect(Collectors.toList());

    // Only the id of the patient target is kept.
    this.patientId = AwsstReference.fromReference(this.res.getPatient()).findId();

    this.rechnungsdatum = this.res.getCreated();

    // The insurer reference gives the Rechnungsempfaenger id here and the IK number from its
    // identifier on the next line.
    this.rechnungsempfaengerId = AwsstReference.fromReference(this.res.getInsurer()).findId();

    this.rechnungsempfaengerIknr =
        HapiUtil.retrieveValueFromIdentifier(this.res.getInsurer().getIdentifier());

    this.rechnungsinformation = null; // the project names no place for it

    // The invoice number is the value of the first identifier only.
    this.rechnungsnummer = HapiUtil.retrieveValueFromIdentifier(this.res.getIdentifierFirstRep());

    this.ringversuchszertifikat = null; // like the Leistungsgenehmigungen

    this.vertragskennzeichen = null; // the project names no place for it

    // The referral target id names who continues the treatment.
    this.weiterbehandlungDurchId = AwsstReference.fromReference(this.res.getReferral()).findId();

  }

  /**
   * The text form is built from the getters, so the null fields appear as null there too.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungHzvBesondereVersorgungSelektiv(this);
  }
}
