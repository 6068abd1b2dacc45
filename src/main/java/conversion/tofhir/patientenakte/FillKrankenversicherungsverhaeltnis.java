/*
 * Turns the data of a ConvertKrankenversicherungsverhaeltnis into a FHIR R4 Coverage resource for
 * the KRANKENVERSICHERUNGSVERHAELTNIS profile. convertSpecific runs a fixed sequence of private
 * steps: identifiers, status, type, subscriber, beneficiary, period, payor and then the
 * extensions. Each step reads values from the converter and writes them into one shared Coverage
 * instance. The order matters because the subscriber identifier copies the system of the
 * identifier added earlier. Null required inputs (patient id, Kostentraeger name, and the PKV
 * insurer name when a PKV number is present) raise exceptions, and more than one identifier raises
 * an AwsstException.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSSFHIRKBVDMP;
import constants.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import constants.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import constants.codesystem.valueset.VersicherungsartDeBasis;

import conversion.convertinterface.Patientenakte.ConvertKrankenversicherungsverhaeltnis;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

import wrapper.type.PeriodWrapper;

/**
 * Diese Klasse ermöglicht es, ein ConverterKrankenversicherungsverhaeltnis in das Coverage Resource zu transformieren
 *
 */
public class FillKrankenversicherungsverhaeltnis extends FillResource<Coverage> {
  /**
   * The resource under construction; every convert step sets fields on or appends to this one
   * instance, and convertSpecific returns it.
   */
  private Coverage coverage;
  /**
   * Typed reference to the same object passed to super, so the steps can call the
   * Krankenversicherungsverhaeltnis-specific convert methods.
   */
  private ConvertKrankenversicherungsverhaeltnis converter;
  private static final Logger LOG = LoggerFactory.getLogger(FillKrankenversicherungsverhaeltnis.class);

  /**
   * Erstellt ein Coverage Resource aus einem ConverterKrankenversicherungsverhaeltnis
   *
   * @param fs Ein ConverterKrankenversicherungsverhaeltnis welches die Daten als AWSST base profile vorhält.
   *           Muss zumindestens die für dieses Profil notwendigen Daten vorhalten!
   */
  public FillKrankenversicherungsverhaeltnis(ConvertKrankenversicherungsverhaeltnis fs) {
    super(fs);
    this.converter = fs;
    this.coverage = new Coverage();
  }

  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS;
  }

  /**
   * Runs the steps in order and returns the filled Coverage. convertIdentifier must come before
   * convertSubscriber, because findIdSystem reads the identifier it added. Identifiers and payors
   * are appended, not replaced. A second call on the same instance would therefore add another
   * identifier next to an existing one, and convertIdentifier would throw.
   */
  @Override
  protected Coverage convertSpecific() {
    convertIdentifier();
    convertStatus();
    convertType();
    convertSubscriber();
    convertBeneficiary();
    convertPeriod();
    convertPayor();
    convertExtension();
    return this.coverage;
  }

  // ================================================================================
  //
  // External ID

  private void convertIdentifier() {
    convertKrankenversichertenID();
    convertKvkVersichertennummer();
    convertVersichertennummerPkv();
    convertPseudoKrankenversichertennummer();
    // All four sources may contribute, but at most one identifier is accepted. For example, a
    // KVID-10 and a PKV number both present give two identifiers, and the conversion fails here
    // after all four steps have run.
    if (this.coverage.getIdentifier().size() > 1) {
      LOG.error("Zero or only one Identifier is allowed, but {} are found", this.coverage.getIdentifier().size());
      throw new AwsstException();
    }
  }

  private void convertKrankenversichertenID() {
    String id = this.converter.convertKrankenversichertenID();
    // The GKV number becomes an OFFICIAL identifier with the kvid-10 system, and only when the
    // converter returns a non-empty value.
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      Identifier i = this.coverage.addIdentifier();
      i.setUse(Identifier.IdentifierUse.OFFICIAL);
      i.setType(HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/identifier-type-de-basis", "GKV"));
      i.setSystem("http://fhir.de/NamingSystem/gkv/kvid-10");
      i.setValue(id);
    }
  }

  private void convertKvkVersichertennummer() {
    String id = this.converter.convertKvkVersichertennummer();
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      // The KVK number gets no use, only type kvk and the kvk-versichertennummer system.
      Identifier i = this.coverage.addIdentifier();
      i.setType(
          HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type", "kvk"));
      i.setSystem("http://fhir.de/NamingSystem/gkv/kvk-versichertennummer");
      i.setValue(id);
    }
  }

  private void convertVersichertennummerPkv() {
    String id = this.converter.convertVersichertennummerPkv();
    String name = this.converter.convertKostentraegerName();
    String iknr = this.converter.convertKostentraegerIknr();
    String reference = this.converter.convertKostentraegerId();
    // The PKV identifier has no system. Instead, the insurer is linked as assigner, built from the
    // Kostentraeger id, IK number and name.
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      Identifier i = this.coverage.addIdentifier();
      i.setUse(Identifier.IdentifierUse.SECONDARY);
      i.setType(HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/identifier-type-de-basis", "PKV"));
      i.setValue(id);
      // The insurer name is demanded only when a PKV number is present; a null name then throws a
      // NullPointerException with this message.
      Objects.requireNonNull(name, "Name der Privatkrankenversicherung wird benoetigt");
      i.setAssigner(AwsstReference.fromId(AwsstProfile.ORGANISATION, reference)
          .obtainReferenceIknr(iknr, name));
    }
  }

  private void convertPseudoKrankenversichertennummer() {
    String id = this.converter.convertPseudoKrankenversichertennummer();
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      // The pseudo-KVID gets no use, only the PseudoversichertenID type and the pseudo-kvid
      // system.
      Identifier i = this.coverage.addIdentifier();
      i.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type",
          "PseudoversichertenID"));
      i.setSystem("http://fhir.de/NamingSystem/gkv/pseudo-kvid");
      i.setValue(id);
    }
  }

  // ================================================================================
  //
  // Status

  private void convertStatus() {
    boolean status = this.converter.convertIstStatusAktiv();
    // Only true maps to ACTIVE; false yields CANCELLED, so no other Coverage status comes out of
    // this step.
    if (status) {
      this.coverage.setStatus(Coverage.CoverageStatus.ACTIVE);
    } else {
      this.coverage.setStatus(Coverage.CoverageStatus.CANCELLED);
    }
  }

  // ================================================================================
  //
  // Type

  private void convertType() {
    VersicherungsartDeBasis art = this.converter.convertVersicherungsart();
    this.coverage.setType(HapiUtil.prepareCodeableConcept(art, false));
  }

  // ================================================================================
  //
  // Subscriber

  private void convertSubscriber() {
    // The subscriber Reference is always set on the coverage, even when both helpers leave it
    // empty because their data is missing.
    Reference ref = new Reference();
    addSubscriberReference(ref);
    addSubscriberIdentifierAndName(ref);
    this.coverage.setSubscriber(ref);
  }

  private void addSubscriberReference(Reference ref) {
    String id = this.converter.convertHauptversicherterId();
    Boolean bool = this.converter.convertHauptversicherterIstPatient();
    if (!NullOrEmptyUtil.isNullOrEmpty(id) && !NullOrEmptyUtil.isNullOrEmpty(bool)) {
      // A subscriber who is the patient points to a Patient resource and anyone else to a
      // Bezugsperson resource, both using the same Hauptversicherter id.
      if (bool) {
        ref.setReference(AwsstReference.fromId(AwsstProfile.PATIENT, id).getRef());
      } else {
        ref.setReference(AwsstReference.fromId(AwsstProfile.BEZUGSPERSON, id).getRef());
      }
    }
    // provide only reference if both values not null
  }

  private void addSubscriberIdentifierAndName(Reference ref) {
    String name = this.converter.convertHauptversicherterName();
    String versichertenId = this.converter.convertHauptversicherterId();
    // Uses the same id as the reference. When the coverage holds no identifier, no system is
    // taken over.
    if (!NullOrEmptyUtil.isNullOrEmpty(name) && !NullOrEmptyUtil.isNullOrEmpty(versichertenId)) {
      Identifier identifier = new Identifier();
      identifier.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenversicherung_ID_Typ","HauptversichertenID"));
      // findIdSystem returns the system of the coverage's single identifier. For example, it gives
      // the kvid-10 system when a KVID was added. For a PKV identifier, which has no system, or
      // when no identifier exists, the system is null.
      identifier.setSystem(findIdSystem());
      identifier.setValue(versichertenId);
      ref.setIdentifier(identifier);
      ref.setDisplay(name);
    }
    // display and identifier are only set if name and id are both present
  }

  // ================================================================================
  //
  // Beneficiary

  private void convertBeneficiary() {
    String id = this.converter.convertPatientId();
    // A null patient id throws a NullPointerException with this message, since the beneficiary is
    // mandatory.
    Objects.requireNonNull(id, "Reference to Patient is required!");
    this.coverage.setBeneficiary(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
  }

  // ================================================================================
  //
  // Period

  private void convertPeriod() {
    Date start = this.converter.convertStart();
    Date end = this.converter.convertEnd();
    // There is no null check here; both dates go to PeriodWrapper unchanged.
    this.coverage.setPeriod(PeriodWrapper.of(start, end).getPeriod());
  }

  // ================================================================================
  //
  // Payor

  private void convertPayor() {
    // One payor is added per call. It carries the insurer name as display, the IK number
    // identifier, and a reference to the Organisation with the Kostentraeger id.
    Reference ref = this.coverage.addPayor();
    String name = this.converter.convertKostentraegerName();
    // A null name throws a NullPointerException with this message and aborts the conversion.
    Objects.requireNonNull(name, "Name der versicherung wird benoetigt");
    ref.setDisplay(name);
    setPayorIknr(ref);
    String id = this.converter.convertKostentraegerId();
    ref.setReference(AwsstReference.fromId(AwsstProfile.ORGANISATION, id).getRef());
  }

  /**
   * Fills the payor identifier with the IK number (type XX, arge-ik iknr system). If an
   * alternative IK is given, it is recorded as an extension on that identifier.
   */
  private void setPayorIknr(Reference ref) {
    String iknr = this.converter.convertKostentraegerIknr();
    String alternative = this.converter.convertKostentraegerIknrAlternative();
    // Whenever the primary IK is missing, a generated unknown IK takes its place, so the
    // identifier always has a value. For example, with iknr empty and an alternative given, the
    // identifier gets the generated value and the alternative goes into the extension.
    if (NullOrEmptyUtil.isNullOrEmpty(iknr) && NullOrEmptyUtil.isNullOrEmpty(alternative)) {
      iknr = UnknownUtil.generateUnknownIkNr();
    }
    if(NullOrEmptyUtil.isNullOrEmpty(iknr)){
      iknr = UnknownUtil.generateUnknownIkNr();
    }
    Identifier identifier = HapiUtil.prepareIdentifier(
        HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "XX"),
        "http://fhir.de/NamingSystem/arge-ik/iknr", iknr);
    ref.setIdentifier(identifier);
    if (!NullOrEmptyUtil.isNullOrEmpty(alternative)) {
      // idTmp is the identifier just set on the reference. The extension holds a copy of it that
      // keeps type and system but replaces the value with the alternative IK.
      Identifier idTmp = ref.getIdentifier();
      Identifier idAlt = identifier.copy().setValue(alternative);
      ExtensionUtil.addExtension(idTmp,
          AwsstExtensionUrls.Krankenversicherungsverhaeltnis.ALTERNATIVE_IK, idAlt);
    }
  }

  // ================================================================================
  //
  // Extension

  private void convertExtension() {
    convertEinlesedatumKarte();
    convertOnlinepruefung();
    convertVersionEgk();
    convertGenerationEgk();
    convertVersichertenart();
    convertKostenerstattung();
    convertWop();
    convertBesonderePersonengruppe();
    convertDmpKennzeichen();
    convertRuhenderLeistungsanspruch();
    convertZuzahlungsstatus();
    convertSktZusatzangabe();
  }

  private void convertEinlesedatumKarte() {
    Date date = this.converter.convertEinlesedatumKarte();
    ExtensionUtil.addDateTimeExtension(this.coverage,
        AwsstExtensionUrls.Krankenversicherungsverhaeltnis.EINLESEDATUMKARTE, date);
  }

  private void convertOnlinepruefung() {
    // The online check is a nested extension holding timestamp, ergebnis, errorCode and
    // pruefzifferFachdienst as sub-extensions.
    Extension ext = ExtensionUtil.addExtensionExtension(this.coverage,
        AwsstExtensionUrls.Krankenversicherungsverhaeltnis.ONLINEPRUEFUNG);
    Date date = this.converter.convertOnlinepruefungZeitstempel();
    ExtensionUtil.addDateTimeExtension(ext, "timestamp", date);
    String ergebnis = this.converter.convertOnlinepruefungErgebnis();
    ExtensionUtil.addCodeExtension(ext, "ergebnis", ergebnis);
    byte[] errorCode = this.converter.convertOnlinepruefungErrorCode();
    // When both a timestamp and a result exist but no error code does, a single zero byte is
    // written as errorCode. For example, date and ergebnis set with errorCode null give errorCode
    // {0x00}, while a missing date leaves errorCode null.
    if (!NullOrEmptyUtil.isNullOrEmpty(date) && !NullOrEmptyUtil.isNullOrEmpty(ergebnis)
        && errorCode == null) {
      errorCode = new byte[] {0x00};
    }
    ExtensionUtil.addBase64Extension(ext, "errorCode", errorCode);
    String pruefziffer = this.converter.convertOnlinePruefungPruefzifferFachdienst();
    ExtensionUtil.addStringExtension(ext, "pruefzifferFachdienst", pruefziffer);
  }

  private void convertVersionEgk() {
    String version = this.converter.convertVersionEgk();
    ExtensionUtil.addStringExtension(this.coverage,
        AwsstExtensionUrls.Krankenversicherungsverhaeltnis.VERSIONEGK, version);
  }

  private void convertGenerationEgk() {
    String generation = this.converter.convertGenerationEgk();
    ExtensionUtil.addStringExtension(this.coverage,
        AwsstExtensionUrls.Krankenversicherungsverhaeltnis.GENERATIONEGK, generation);
  }

  private void convertVersichertenart() {
    KBVVSSFHIRKBVVERSICHERTENSTATUS status = this.converter.convertVersichertenart();
    ExtensionUtil.addCodingExtension(this.coverage,
        AwsstExtensionUrls.Krankenversicherungsverhaeltnis.VERSICHERTENART, status);
  }

  private void convertKostenerstattung() {
    // Kostenerstattung groups four booleans (aerztliche and zahnaerztliche Versorgung,
    // stationaerer Bereich, veranlasste Leistungen) under one parent extension.
    Extension ext = ExtensionUtil.addExtensionExtension(this.coverage,
        AwsstExtensionUrls.Krankenversicherungsverhaeltnis.KOSTENERSTATTUNG);
    convertAerztlicheVersorgnung(ext);
    convertZahnaerztlicheVersorgnung(ext);
    convertIstStationaererBereich(ext);
    convertIstVeranlassteLeistungen(ext);
  }

  private void convertAerztlicheVersorgnung(Extension ext) {
    Boolean bool = this.converter.convertIstKostenerstattungAerztlicheVersorgnung();
    ExtensionUtil.addBooleanExtension(ext, "aerztlicheVersorgung", bool);
  }

  private void convertZahnaerztlicheVersorgnung(Extension ext) {
    Boolean bool = this.converter.convertIstKostenerstattungZahnaerztlicheVersorgnung();
    ExtensionUtil.addBooleanExtension(ext, "zahnaerztlicheVersorgung", bool);
  }

  private void convertIstStationaererBereich(Extension ext) {
    Boolean bool = this.converter.convertIstKostenerstattungStationaererBereich();
    ExtensionUtil.addBooleanExtension(ext, "stationaererBereich", bool);
  }

  private void convertIstVeranlassteLeistungen(Extension ext) {
    Boolean bool = this.converter.convertIstKostenerstattungVeranlassteLeistungen();
    ExtensionUtil.addBooleanExtension(ext, "veranlassteLeistungen", bool);
  }

  private void convertWop() {
    String wop = this.converter.convertWop();
    // Only a WOP of exactly two characters is written, with the KBV ITA WOP code system. Null, or
    // values such as "1" or "123", are dropped without notice.
    if (wop != null && wop.length() == 2) {
      ExtensionUtil.addCodingExtension(this.coverage, AwsstExtensionUrls.Krankenversicherungsverhaeltnis.WOP,
          "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", wop);
    }
  }

  private void convertBesonderePersonengruppe() {
    KBVVSSFHIRKBVPERSONENGRUPPE bpg = this.converter.convertBesonderePersonengruppe();
    ExtensionUtil.addCodingExtension(this.coverage, AwsstExtensionUrls.Krankenversicherungsverhaeltnis.BESONDEREPERSONENGRUPPE, bpg);
  }

  private void convertDmpKennzeichen() {
    KBVVSSFHIRKBVDMP dmp = this.converter.convertDmp();
    ExtensionUtil.addCodingExtension(this.coverage, AwsstExtensionUrls.Krankenversicherungsverhaeltnis.DMPKENNZEICHEN, dmp);
  }

  private void convertRuhenderLeistungsanspruch() {
    String rl = this.converter.convertRuhenderLeistungsanspruchArt();
    Date beginn = this.converter.convertRuhenderLeistungsanspruchBeginn();
    // The extension exists only when both the kind and the begin date are present. The end date
    // may be null and is passed to the dauer period as it is.
    if (!NullOrEmptyUtil.isNullOrEmpty(rl) && !NullOrEmptyUtil.isNullOrEmpty(beginn)) {
      Extension ext = ExtensionUtil.addExtensionExtension(this.coverage,
          AwsstExtensionUrls.Krankenversicherungsverhaeltnis.RUHENDERLEISTUNGSANSPRUCH);
      ExtensionUtil.addCodingExtension(ext, "art", null, rl);// TODO: system of ruhender leistungsanspruch?
      Date ende = this.converter.convertRuhenderLeistungsanspruchEnde();
      PeriodWrapper.of(beginn, ende).addAsExtension(ext, "dauer");
    }
  }

  private void convertZuzahlungsstatus() {
    Boolean status = this.converter.convertIstVonZuzahlungspflichtBefreit();
    // Zuzahlungsstatus is written only when the exemption flag is known. gueltigBis is then added
    // from its own date, which may be absent.
    if(!NullOrEmptyUtil.isNullOrEmpty(status)){
      Extension ext = ExtensionUtil.addExtensionExtension(this.coverage,
          AwsstExtensionUrls.Krankenversicherungsverhaeltnis.ZUZAHLUNGSSTATUS);
      ExtensionUtil.addBooleanExtension(ext, "status", status);
      Date date =  this.converter.convertBefreiungZuzahlungspflichtBis();
      ExtensionUtil.addDateExtension(ext, "gueltigBis", date);
    }
  }

  private void convertSktZusatzangabe() {
    String string = this.converter.convertSktZusatzangabe();
    ExtensionUtil.addStringExtension(this.coverage, AwsstExtensionUrls.Krankenversicherungsverhaeltnis.SKTZUSATZANGABE, string);
  }  

  // ================================================================================
  //
  // Narrative

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative content comes from NarrativeHelper working on the converter, not on the built
    // Coverage.
    return NarrativeHelper.obtainKrankenversicherungsverhaeltnis(this.converter);
  }

  // ================================================================================
  //
  // Helper

  private String findIdSystem() {
    // Returns the system of the first identifier only; returns null if no
    // identifier was added.
    return this.coverage.hasIdentifier() ? this.coverage.getIdentifierFirstRep().getSystem() : null;
  }

}
