/*
 * Reads a FHIR Claim with the vertragsaerztlich billing profile into the fields its getters
 * return. The constructor runs convertFromFhir once, and the getters then return only stored
 * values. Most fields specific to this profile are sub-extensions of a single Zusatzinformationen
 * extension. That extension is looked up once and shared, so the lookup must precede every read
 * from it. Coded sub-extensions are mapped to value-set enums through fromCode, and references are
 * reduced to ids through AwsstReference. Several fields are set to null here.
 */
package conversion.fromfhir.generated;

import constants.AwsstExtensionUrls;
import constants.AwsstExtensionUrls.Abrechnungvertragsaerztlich;
import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import constants.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import constants.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVertragsaerztlich;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;

import util.ExtensionUtil;
import util.idprofile.AwsstReference;

public class AwsstAbrechnungVertragsaerztlichReader extends AwsstResourceReader<Claim>
    implements ConvertAbrechnungVertragsaerztlich {

  private String abrechnungVorlaeufigId;
  /**
   * Mapped from a code, not a full Coding.
   */
  private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;
  private String behandelnderFunktionRef;
  /**
   * Boxed so that a Claim without a status reads as null.
   */
  private Boolean istAbgerechnet;
  private Boolean istAnerkanntePsychotherapie;
  private Boolean istSomatischeUrsache;
  private Boolean istUnfallfolge;
  /**
   * Stays null after construction, as does quartal.
   */
  private Integer jahr;
  private String kennzifferSa;
  /**
   * Mapped from the code of a Coding sub-extension, as abrechnungsgebiet is.
   */
  private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;
  private String krankenversicherungsverhaeltnisId;
  private List<String> leistungsgenehmigungHeilmittel;
  private List<String> leistungsgenehmigungPsychotherapie;
  private String patientId;
  private Integer quartal;
  private Date rechnungsdatum;
  private List<String> ringversuchszertifikat;
  private String scheinId;
  /**
   * Mapped from the code of a Coding sub-extension of Zusatzinformationen.
   */
  private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;
  private String weiterbehandlungDurchId;
  /**
   * Creates a new AbrechnungVertragsaerztlich.
   *
   * @param res resource to be converted
   */
  public AwsstAbrechnungVertragsaerztlichReader(Claim res) {
    super(res, AwsstProfile.ABRECHNUNG_VERTRAGSAERZTLICH);
    this.convertFromFhir();
  }

  public String convertAbrechnungVorlaeufigId() {
    return this.abrechnungVorlaeufigId;
  }

  public KBVVSSFHIRKBVABRECHNUNGSGEBIET convertAbrechnungsgebiet() {
    return this.abrechnungsgebiet;
  }

  public String convertBehandelnderFunktionRef() {
    return this.behandelnderFunktionRef;
  }

  public Boolean convertIstAbgerechnet() {
    return this.istAbgerechnet;
  }

  public Boolean convertIstAnerkanntePsychotherapie() {
    return this.istAnerkanntePsychotherapie;
  }

  public Boolean convertIstSomatischeUrsache() {
    return this.istSomatischeUrsache;
  }

  public Boolean convertIstUnfallfolge() {
    return this.istUnfallfolge;
  }

  public Integer convertJahr() {
    return this.jahr;
  }

  public String convertKennzifferSa() {
    return this.kennzifferSa;
  }

  public KBVVSAWKostentraegerAbrechnungsbereich convertKostentraegerAbrechnung() {
    return this.kostentraegerAbrechnung;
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

  public String convertPatientId() {
    return this.patientId;
  }

  public Integer convertQuartal() {
    return this.quartal;
  }

  public Date convertRechnungsdatum() {
    return this.rechnungsdatum;
  }

  public List<String> convertRingversuchszertifikat() {
    return this.ringversuchszertifikat;
  }

  public String convertScheinId() {
    return this.scheinId;
  }

  public KBVVSSFHIRKBVSCHEINART convertScheinuntergruppe() {
    return this.scheinuntergruppe;
  }

  public String convertWeiterbehandlungDurchId() {
    return this.weiterbehandlungDurchId;
  }

  /**
   * Reads the attributes from where AbrechnungBaseFiller and FillAbrechnungBg write them and from
   * the Zusatzinformation extension; those the project names no place for stay null.
   *
   */
  public void convertFromFhir() {
    // Only the first related entry is read, and only the id of its claim target is kept.
    this.abrechnungVorlaeufigId =
        AwsstReference.fromReference(this.res.getRelatedFirstRep().getClaim()).findId();

    // The Zusatzinformation values are sub-extensions of one extension. Without it, null stands
    // in, and ExtensionUtil reads null from it.
    Extension zusatzinformationen = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(),
            Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN))
        .findFirst().orElse(null);
    // The code of the Abrechnungsgebiet Coding sub-extension is turned into the value-set enum by
    // fromCode.
    this.abrechnungsgebiet = KBVVSSFHIRKBVABRECHNUNGSGEBIET.fromCode(
        ExtensionUtil.readCodeCodingExtension(zusatzinformationen,
            Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ABRECHNUNGSGEBIET.getUrl()));

    this.behandelnderFunktionRef = null; // the project names no place for it

    // A status of active gives true, draft or any other status gives false, and no status gives
    // null.
    this.istAbgerechnet =
        this.res.hasStatus() ? this.res.getStatus() == Claim.ClaimStatus.ACTIVE : null;

    // The three flags come from boolean sub-extensions of the same Zusatzinformationen extension.
    this.istAnerkanntePsychotherapie = ExtensionUtil.readBooleanExtension(zusatzinformationen,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ANERKANNTE_PSYCHOTHERAPIE.getUrl());

    this.istSomatischeUrsache = ExtensionUtil.readBooleanExtension(zusatzinformationen,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ABKLAERUNG_SOMATISCHER_URSACHEN_VOR_AUFNAHME_EINER_PSYCHOTHERAPIE
            .getUrl());

    this.istUnfallfolge = ExtensionUtil.readBooleanExtension(zusatzinformationen,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_UNFALL_UNFALLFOLGEN.getUrl());

    this.jahr = null; // the project names no place for it

    // Read as a string sub-extension, unlike the coded values around it.
    this.kennzifferSa = ExtensionUtil.readStringExtension(zusatzinformationen,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_KENNZIFFERSA);

    // The code of the Kostentraegerabrechnungsbereich Coding sub-extension is turned into the enum
    // by fromCode.
    this.kostentraegerAbrechnung = KBVVSAWKostentraegerAbrechnungsbereich.fromCode(
        ExtensionUtil.readCodeCodingExtension(zusatzinformationen, Abrechnungvertragsaerztlich
            .ZUSATZINFORMATIONEN_KOSTENTRAEGERABRECHNUNGSBEREICH.getUrl()));

    // Only the first insurance entry's coverage id is kept.
    this.krankenversicherungsverhaeltnisId =
        AwsstReference.fromReference(this.res.getInsuranceFirstRep().getCoverage()).findId();

    // These three lists would be supportingInfo entries, whose categories the project does not
    // name (KBVCSAWAbrechnungInformationKategorie has no constants).
    this.leistungsgenehmigungHeilmittel = null;

    this.leistungsgenehmigungPsychotherapie = null;

    // Only the id of the patient target is kept.
    this.patientId = AwsstReference.fromReference(this.res.getPatient()).findId();

    this.quartal = null; // the project names no place for it

    // The Claim's created date is used as the Rechnungsdatum.
    this.rechnungsdatum = this.res.getCreated();

    this.ringversuchszertifikat = null; // like the Leistungsgenehmigungen

    // The Schein id is a string sub-extension, not a reference, so it is read as text as it
    // stands.
    this.scheinId = ExtensionUtil.readStringExtension(zusatzinformationen,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_SCHEINID);

    // The code of the Scheinuntergruppe Coding sub-extension is turned into the Scheinart enum by
    // fromCode.
    this.scheinuntergruppe = KBVVSSFHIRKBVSCHEINART.fromCode(
        ExtensionUtil.readCodeCodingExtension(zusatzinformationen,
            Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_SCHEINUNTERGRUPPE.getUrl()));

    // The referral target id names who continues the treatment.
    this.weiterbehandlungDurchId = AwsstReference.fromReference(this.res.getReferral()).findId();

  }

  /**
   * The text form is built from the getters, including the null fields.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungVertragsaerztlich(this);
  }
}
