/*
 * Reads a FHIR Claim with the BG billing profile into the fields returned by the
 * ConvertAbrechnungBg getters. The constructor calls convertFromFhir once, and the getters only
 * return what that call stored. References to other resources are reduced to ids through
 * AwsstReference, and identifiers are reduced to plain values through HapiUtil. Items are sorted
 * into lists by their category, and extensions are selected by their URL. The Unfallbetrieb
 * extension is looked up once and then read for three fields, so that lookup has to come before
 * them.
 */
package conversion.fromfhir.generated;

import constants.AwsstExtensionUrls;
import constants.AwsstExtensionUrls.AbrechnungBG;
import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;

import container.KontaktDaten;
import container.abrechnung.Auslagen;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Extension;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;

import wrapper.type.TypeWrapper;

public class AwsstAbrechnungBgReader extends AwsstResourceReader<Claim>
    implements ConvertAbrechnungBg {

  private String abrechnungVorlaeufigId;
  private List<Auslagen> auslagen;
  private String betriebsstaetteRechnungserstellerId;
  private String betriebsstaetteRechnungserstellerIknr;
  /**
   * Boxed so that a Claim without a status can read as null rather than false.
   */
  private Boolean istAbgerechnet;
  private String krankenversicherungsverhaeltnisId;
  private List<Mahnung> mahnungen;
  private String patientId;
  private Date rechnungsdatum;
  private String rechnungsempfaengerId;
  private String rechnungsempfaengerIknr;
  private String rechnungsnummer;
  private String referenzZumUnfallbetrieb;
  private List<SonstigesHonorar> sonstigesHonorar;
  /**
   * Taken from sub-extensions of the Unfallbetrieb extension, not from top-level extensions of the
   * Claim.
   */
  private List<KontaktDaten> unfallKontakte;
  private String unfallOrt;
  private String weiterbehandlungDurchId;
  /**
   * Creates a new AbrechnungBg.
   *
   * @param res resource to be converted
   */
  public AwsstAbrechnungBgReader(Claim res) {
    super(res, AwsstProfile.ABRECHNUNG_BG);
    this.convertFromFhir();
  }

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
   * Reads every attribute from where FillAbrechnungBg and AbrechnungBaseFiller write it.
   *
   */
  public void convertFromFhir() {
    // Only the first related entry is read; any further related claims are ignored.
    this.abrechnungVorlaeufigId =
        AwsstReference.fromReference(this.res.getRelatedFirstRep().getClaim()).findId();

    // Items are told apart by the category in productOrService.
    this.auslagen = this.res.getItem().stream()
        .filter(ic -> KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService())
            == KBVCSAWAbrechnungItemKategorie.AUSLAGEN)
        .map(Auslagen::convertFromItemComponent).collect(Collectors.toList());

    // The provider reference yields two values: the id of its target here, and the IK number from
    // its identifier on the next line.
    this.betriebsstaetteRechnungserstellerId =
        AwsstReference.fromReference(this.res.getProvider()).findId();

    this.betriebsstaetteRechnungserstellerIknr =
        HapiUtil.retrieveValueFromIdentifier(this.res.getProvider().getIdentifier());

    // Null without a status, since AbrechnungBaseFiller writes active for true and draft for false.
    this.istAbgerechnet =
        this.res.hasStatus() ? this.res.getStatus() == Claim.ClaimStatus.ACTIVE : null;

    // Only the first insurance entry is used, and only the id of its coverage target is kept.
    this.krankenversicherungsverhaeltnisId =
        AwsstReference.fromReference(this.res.getInsuranceFirstRep().getCoverage()).findId();

    // Each extension with the Mahnung URL becomes one Mahnung, in the order they appear; with
    // none, the list is empty rather than null.
    this.mahnungen = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(), AbrechnungBG.MAHNUNG))
        .map(Mahnung::convertFromExtension)
        .collect(Collectors.toList());

    this.patientId = AwsstReference.fromReference(this.res.getPatient()).findId();

    this.rechnungsdatum = this.res.getCreated();

    // The insurer reference yields both the Rechnungsempfaenger id and, on the next line, the IK
    // number from its identifier.
    this.rechnungsempfaengerId = AwsstReference.fromReference(this.res.getInsurer()).findId();

    this.rechnungsempfaengerIknr =
        HapiUtil.retrieveValueFromIdentifier(this.res.getInsurer().getIdentifier());

    // The invoice number is the value of the first identifier only.
    this.rechnungsnummer = HapiUtil.retrieveValueFromIdentifier(this.res.getIdentifierFirstRep());

    // Reference, contacts and place share the Unfallbetrieb extension. Without one, an empty
    // extension stands in, so they read as null and an empty list.
    Extension unfallbetrieb = this.res.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(), AbrechnungBG.UNFALLBETRIEB))
        .findFirst().orElse(new Extension());
    // Reads the reference sub-extension of Unfallbetrieb, converts it to a Reference, and keeps
    // only the id of its target.
    this.referenzZumUnfallbetrieb = AwsstReference.of(HapiUtil.convertTypeToReferenceReference(
        ExtensionUtil.readExtension(unfallbetrieb, AbrechnungBG.UNFALLBETRIEB_REFERENCE.getUrl())))
        .findId();

    // Uses the same filter as the Auslagen list but matches SONSTIGES_HONORAR. Because both
    // filters test the category by equality, an item can land in at most one of the two lists.
    this.sonstigesHonorar = this.res.getItem().stream()
        .filter(ic -> KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService())
            == KBVCSAWAbrechnungItemKategorie.SONSTIGES_HONORAR)
        .map(SonstigesHonorar::convertFromItemComponent).collect(Collectors.toList());

    // Each Kontaktdaten sub-extension holds a ContactPoint, which is cast out of the extension
    // value and wrapped as KontaktDaten.
    this.unfallKontakte = unfallbetrieb.getExtension().stream()
        .filter(ext -> AwsstExtensionUrls.compareToString(ext.getUrl(),
            AbrechnungBG.UNFALLBETRIEB_KONTAKTDATEN))
        .map(ext -> KontaktDaten.from(TypeWrapper.fromExtension(ext).cast(ContactPoint.class)))
        .collect(Collectors.toList());

    // The place is read as a string sub-extension of the same Unfallbetrieb extension.
    this.unfallOrt =
        ExtensionUtil.readStringExtension(unfallbetrieb, AbrechnungBG.UNFALLBETRIEB_ORT);

    // The referral target id names who continues the treatment.
    this.weiterbehandlungDurchId = AwsstReference.fromReference(this.res.getReferral()).findId();

  }

  /**
   * The text form is built from the getters, so it matches what convertFromFhir stored.
   */
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungBg(this);
  }
}
