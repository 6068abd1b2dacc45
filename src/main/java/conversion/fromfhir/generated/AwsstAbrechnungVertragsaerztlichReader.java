package conversion.fromfhir.generated;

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

/**
 * Reader for a Claim under the ABRECHNUNG_VERTRAGSAERZTLICH profile. Values are set once, in the
 * constructor, and exposed through ConvertAbrechnungVertragsaerztlich.
 */
public class AwsstAbrechnungVertragsaerztlichReader extends AwsstResourceReader<Claim>
    implements ConvertAbrechnungVertragsaerztlich {

  private String abrechnungVorlaeufigId;
  /**
   * Enum-typed fields can be null, which means no code is stored.
   */
  private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;
  private String behandelnderFunktionRef;
  /**
   * Boxed Booleans: each can be null besides true and false. Unboxing one without a check throws
   * NullPointerException.
   */
  private Boolean istAbgerechnet;
  private Boolean istAnerkanntePsychotherapie;
  private Boolean istSomatischeUrsache;
  private Boolean istUnfallfolge;
  /**
   * Boxed Integer, like quartal, so it can be null. Arithmetic or unboxing without a null check
   * throws NullPointerException.
   */
  private Integer jahr;
  private String kennzifferSa;
  private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;
  private String krankenversicherungsverhaeltnisId;
  private List<String> leistungsgenehmigungHeilmittel;
  private List<String> leistungsgenehmigungPsychotherapie;
  private String patientId;
  private Integer quartal;
  private Date rechnungsdatum;
  private List<String> ringversuchszertifikat;
  private String scheinId;
  private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;
  private String weiterbehandlungDurchId;
  /**
   * Creates a new AbrechnungVertragsaerztlich.
   *
   * @param res resource to be converted
   */
  public AwsstAbrechnungVertragsaerztlichReader(Claim res) {
    // super stores res and the profile before convertFromFhir runs.
    super(res, AwsstProfile.ABRECHNUNG_VERTRAGSAERZTLICH);
    // Called last, so every field is assigned once construction completes.
    this.convertFromFhir();
  }

  /**
   * Getters return the stored references directly. Lists and the Date are not copied, so a
   * caller's changes reach this reader.
   */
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
   * Resets all attributes to null.
   *
   */
  public void convertFromFhir() {
    // Every field is assigned here, so a repeated call wipes all values stored earlier.
    this.abrechnungVorlaeufigId = null; // TODO extract abrechnungVorlaeufigId

    this.abrechnungsgebiet = null; // TODO extract abrechnungsgebiet

    this.behandelnderFunktionRef = null; // TODO extract behandelnderFunktionRef

    this.istAbgerechnet = null; // TODO extract istAbgerechnet

    this.istAnerkanntePsychotherapie = null; // TODO extract istAnerkanntePsychotherapie

    this.istSomatischeUrsache = null; // TODO extract istSomatischeUrsache

    this.istUnfallfolge = null; // TODO extract istUnfallfolge

    this.jahr = null; // TODO extract jahr

    this.kennzifferSa = null; // TODO extract kennzifferSa

    this.kostentraegerAbrechnung = null; // TODO extract kostentraegerAbrechnung

    this.krankenversicherungsverhaeltnisId = null; // TODO extract
    // krankenversicherungsverhaeltnisId

    this.leistungsgenehmigungHeilmittel = null; // TODO extract leistungsgenehmigungHeilmittel

    this.leistungsgenehmigungPsychotherapie = null; // TODO extract leistungsgenehmigungPsychotherapie

    this.patientId = null; // TODO extract patientId

    this.quartal = null; // TODO extract quartal

    this.rechnungsdatum = null; // TODO extract rechnungsdatum

    this.ringversuchszertifikat = null; // TODO extract ringversuchszertifikat

    this.scheinId = null; // TODO extract scheinId

    this.scheinuntergruppe = null; // TODO extract scheinuntergruppe

    this.weiterbehandlungDurchId = null; // TODO extract weiterbehandlungDurchId

  }

  /**
   * The text is built from this object's getters and reflects the stored values.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungVertragsaerztlich(this);
  }
}
