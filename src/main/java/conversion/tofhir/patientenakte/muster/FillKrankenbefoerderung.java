/*
 * Builds a FHIR R4 ServiceRequest for a Krankenbefoerderung order from values read through a
 * ConvertKrankenbefoerderung, and adds one vehicle resource per selected vehicle type to the
 * patient bundle through the PatientWrapper. convertSpecific fills the inherited serviceRequest
 * step by step: a fixed code, dates, performers, then reason codes. For each vehicle flag that is
 * true, addPerformer builds a skeleton, hands a FillKrankenbefoerderungBefoerderungsmittel to the
 * bundle, and points a new performer reference at it. It then decorates that reference with the
 * location, equipment, care, start/target and justification extensions. Conversion stops with a
 * RuntimeException when no vehicle type is present or when start or target places are missing.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;

import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.skeleton.AwsstKrankenbefoerderungBefoerderungsmittelSkeleton;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

import wrapper.bundle.PatientWrapper;

/** Converts Krankenbefoerderung into FHIR */
public class FillKrankenbefoerderung extends ServiceRequestBaseFiller {

  /**
   * Source of every field value, kept in its concrete type so the Krankenbefoerderung-specific
   * getters can be called; the same instance is also passed to the superclass.
   */
  private final ConvertKrankenbefoerderung converter;
  /**
   * Receives the vehicle resources built in addPerformer, which the ServiceRequest only references
   * by id, so they must end up in the same bundle.
   */
  private final PatientWrapper wrapper;

  /**
   * Used only to log the reason before the two RuntimeExceptions thrown during performer
   * conversion.
   */
  private static final Logger LOG = LoggerFactory.getLogger(FillKrankenbefoerderung.class);

  public FillKrankenbefoerderung(ConvertKrankenbefoerderung converter, PatientWrapper wrapper) {
    super(converter);
    this.converter = converter;
    this.wrapper = wrapper;
  }

  /**
   * Tells the base filler which profile the produced ServiceRequest belongs to.
   */
  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.KRANKENBEFOERDERUNG;
  }

  /**
   * Each step writes into the inherited serviceRequest. convertPerformer can throw before
   * convertReasonCode runs, so a failing request gets no reason codes, while any vehicle resources
   * already given to the wrapper stay there.
   */
  @Override
  public ServiceRequest convertSpecific() {

    // Status, intent, subject and encounter come from the superclass; the remaining steps are
    // defined below.
    convertStatus();
    convertIntent();
    convertCode();
    convertSubject();
    convertEncounter();
    convertOccurrence();
    convertAuthoredOn();
    convertPerformer();
    convertReasonCode();

    return serviceRequest;
  }

  private void convertCode() {

    // The code is always the same resource-type concept and does not depend on any input value.
    serviceRequest.setCode(
        HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.KRANKENBEFOERDERUNG));
  }

  private void convertOccurrence() {

    Date date = converter.convertBefoerderungsdatum();
    // The transport date becomes a DateTimeType occurrence, not a Period or Timing.
    serviceRequest.setOccurrence(new DateTimeType(date));
  }

  private void convertAuthoredOn() {
    Date date = converter.convertAusstellungsdatum();
    serviceRequest.setAuthoredOn(date);
  }

  /**
   * Converts each selected fahrzeugtyp into a performer
   *
   */
  private void convertPerformer() {

    // Fahrzeugtypen
    Boolean taxi = converter.convertIstTaxiOderMietwagen();
    Boolean ktw = converter.convertIstKrankentransport();
    Boolean notarzt = converter.convertIstNotartzwagen();
    Boolean rettung = converter.convertIstRettungswagen();
    // The free-text vehicle type is read unconditionally but only used when the "sonstiges" flag
    // is true.
    String fahrzeugTyp = converter.convertSonstigesBefoerderungsmittelText();
    Boolean sonstiges = converter.convertIstAndereBefoerderungsmittel();

    // Only the five flags take part in this check, so a free-text vehicle type on its own does not
    // satisfy it.
    if (NullOrEmptyUtil.areAllNullOrEmpty(taxi, ktw, notarzt, rettung, sonstiges)) {
      LOG.error("Mindestens ein Fahrzeugtyp wird benötigt");
      throw new RuntimeException();
    }

    // Flags are checked independently, so several types may be set at once. Each true flag
    // produces its own vehicle resource and performer, in the fixed order taxi, KTW, Notarzt,
    // Rettung, sonstige.
    if (NullOrEmptyUtil.isTrue(taxi)) {
      addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.TAXI_MIETWAGEN, null);
    }

    if (NullOrEmptyUtil.isTrue(ktw)) {
      addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.KRANKENTRANSPORT, null);
    }

    if (NullOrEmptyUtil.isTrue(notarzt)) {
      addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.NOTARZTWAGEN, null);
    }

    if (NullOrEmptyUtil.isTrue(rettung)) {
      addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.RETTUNGSWAGEN, null);
    }

    if (NullOrEmptyUtil.isTrue(sonstiges)) {
      // Only the SONSTIGE type carries a specification text; every other type passes null.
      addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE, fahrzeugTyp);
    }
  }

  /**
   * Creates the vehicle resource for one type, adds it to the bundle, appends a performer
   * reference to it, and attaches the five performer extensions to that reference. With convertId
   * returning "K1" and a type whose code is "X", the id becomes "K1_X".
   */
  private void addPerformer(
      KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ, String sonstigerFahrzeugTyp) {

    // Each Device gets the request id with its vehicle type, so several vehicles keep apart.
    String befoerderungsmittelId = converter.convertId() + "_" + typ.getCode();
    AwsstKrankenbefoerderungBefoerderungsmittelSkeleton skel =
        new AwsstKrankenbefoerderungBefoerderungsmittelSkeleton.Builder().id(befoerderungsmittelId).typ(typ).spezifizierungSonstigesBefoerderungsmittel(sonstigerFahrzeugTyp).build();

    // The resource is handed to the wrapper before the reference is built, so it is already in the
    // bundle even if a later extension step throws.
    wrapper.addResourceToBundle(new FillKrankenbefoerderungBefoerderungsmittel(skel));

    // Built from the same profile and id as the skeleton, so the reference points at the resource
    // just added.
    String ref =
        AwsstReference.fromId(
                AwsstProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL, befoerderungsmittelId)
            .getRef();

    // HAPI's addPerformer appends a new empty Reference and returns it, so the calls below change
    // the element that is already inside the request.
    Reference reference = serviceRequest.addPerformer();
    reference.setReference(ref);

    // The extensions read the same converter values for every performer, so with two vehicle types
    // both references carry the same content.
    addLokalisationZusatzinformation(reference);
    addMedizinischTechnischeAusstattung(reference);
    addMedizinischFachlicheBetreuung(reference);
    addStartZielort(reference);
    addBegruendung(reference);
  }

  /**
   * Boolean flags pass through isTrue, so a null from the converter is written as an explicit
   * false. Strings are passed on as returned.
   */
  private void addLokalisationZusatzinformation(Reference ref) {

    Extension ext =
        ExtensionUtil.addExtensionExtension(
            ref,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ort_Zusatzinformation");

    Boolean hinfahrt = converter.convertIstHinfahrt();
    ExtensionUtil.addBooleanExtension(ext, "hinfahrt", NullOrEmptyUtil.isTrue(hinfahrt));

    Boolean rueckfahrt = converter.convertIstRueckfahrt();
    ExtensionUtil.addBooleanExtension(ext, "rueckfahrt", NullOrEmptyUtil.isTrue(rueckfahrt));

    String wartezeit = converter.convertWartezeit();
    ExtensionUtil.addStringExtension(ext, "wartezeit", wartezeit);

    String anzahl = converter.convertAnzahlMitfahrer();
    ExtensionUtil.addStringExtension(ext, "anzahl_Mitfahrer_bei_Gemeinschaftsfahrten", anzahl);
  }

  /**
   * Same pattern as the location extension: four flags normalised through isTrue plus one
   * free-text field.
   */
  private void addMedizinischTechnischeAusstattung(Reference ref) {

    Extension ext =
        ExtensionUtil.addExtensionExtension(
            ref,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_technische_Ausstattung");

    Boolean notwendig = converter.convertIstMedizinischTechnischeAusstattungNotwendig();
    ExtensionUtil.addBooleanExtension(ext, "ausstattung_notwendig", NullOrEmptyUtil.isTrue(notwendig));

    Boolean stuhl = converter.convertIstTragestuhlNotwendig();
    ExtensionUtil.addBooleanExtension(ext, "tragestuhl", NullOrEmptyUtil.isTrue(stuhl));

    Boolean umsetzbar = converter.convertIstNichtUmsetzbarAusRollstuhl();
    ExtensionUtil.addBooleanExtension(ext, "nicht_umsetzbar_aus_Rollstuhl", NullOrEmptyUtil.isTrue(umsetzbar));

    Boolean liegend = converter.convertIstLiegend();
    ExtensionUtil.addBooleanExtension(ext, "liegend", NullOrEmptyUtil.isTrue(liegend));

    String text = converter.convertMedizinischTechnischeAusstattungAndere();
    ExtensionUtil.addStringExtension(ext, "andere", text);
  }

  /**
   * One flag normalised through isTrue and a free-text description, nested under a single
   * extension on the reference.
   */
  private void addMedizinischFachlicheBetreuung(Reference ref) {

    Extension ext =
        ExtensionUtil.addExtensionExtension(
            ref,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_fachliche_Betreuung");

    Boolean bool = converter.convertIstMedizinischFachlicheBetreuungNotwendig();
    ExtensionUtil.addBooleanExtension(ext, "betreuung_notwendig", NullOrEmptyUtil.isTrue(bool));

    String text = converter.convertMedizinischFachlicheBetreuungBeschreibung();
    ExtensionUtil.addStringExtension(ext, "beschreibung_der_betreuung", text);
  }

  /**
   * Both place sets are required. Each element becomes its own repeated sub-extension, so a start
   * set with two places yields two "startort_von" entries.
   */
  private void addStartZielort(Reference ref) {

    Extension ext =
        ExtensionUtil.addExtensionExtension(
            ref,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Start_Zielort");

    Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> von = converter.convertStartort();
    Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> nach = converter.convertZielOrt();
    // This check runs inside the first addPerformer call, after that vehicle resource has already
    // been added to the bundle.
    if (NullOrEmptyUtil.isNullOrEmpty(von) || NullOrEmptyUtil.isNullOrEmpty(nach)) {
      LOG.error(
          "Weder Startort ({}) noch Zielort ({}) darf null sein. Using Default WOHNUNG",
          von,
          nach);
      throw new RuntimeException();
    }

    von.forEach(t -> ExtensionUtil.addCodeableConceptExtension(ext, "startort_von", t));
    nach.forEach(t -> ExtensionUtil.addCodeableConceptExtension(ext, "zielort_nach", t));
  }

  /**
   * Each diagnosis id becomes a Reference built from the DIAGNOSE profile and that id, and each
   * free text becomes a StringType, one sub-extension per element. For example, ids "d1" and "d2"
   * give two "referenz" entries.
   */
  private void addBegruendung(Reference ref) {

    Extension ext =
        ExtensionUtil.addExtensionExtension(
            ref,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Performer_Begruednung");

    Collection<String> diagnoseRef = converter.convertBegruendungDesBefoerderungsmittelDiagnoseRef();
    ExtensionUtil.addMultipleExtensions(
        ext,
        "referenz",
        diagnoseRef,
        string ->
            new Reference()
                .setReference(
                    AwsstReference.fromId(AwsstProfile.DIAGNOSE, string).getRef()));

    Collection<String> textColl = converter.convertBegruendungDesBefoerderungsmittelFreitext();
    ExtensionUtil.addMultipleExtensions(ext, "freitext", textColl, string -> new StringType(string));
  }

  /**
   * Each main-service flag is checked on its own, so a request can get zero, one or several reason
   * codes, appended in this order.
   */
  private void convertReasonCode() {
    obtainKrankenhausVollOderTeilstationaer();
    obtainKrankenhausVorOderNachstationaer();
    obtainAmbulanteOperationGemaess115B();
    obtainAmbulanteOperationVorOderNachbehandlung();
    obtainAmbulanteBehandlungBeimVertragsarzt();
    obtainAmbulanteBehandlungImKrankenhaus();
    obtainAmbulanteBehandlungSonstige();
  }

  private void obtainKrankenhausVollOderTeilstationaer() {
    Boolean bool = converter.convertIstKrankenhausVollOderTeilstationaer();

    if (NullOrEmptyUtil.isTrue(bool)) {
      serviceRequest.addReasonCode(
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .KRANKENHAUS_VOLL_ODER_TEILSTATIONAER));
    }
  }

  private void obtainKrankenhausVorOderNachstationaer() {
    Boolean bool = converter.convertIstKrankenhausVorOderNachstationaer();
    // The treatment-data text is read even when the flag is false, but it only reaches the
    // CodeableConcept when the flag is true.
    String string = converter.convertKrankenhausVorOderNachstationaerBehandlungsdaten();

    if (NullOrEmptyUtil.isTrue(bool)) {
      serviceRequest.addReasonCode(
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .KRANKENHAUS_VOR_ODER_NACHSTATIONAER,
              string));
    }
  }

  /**
   * Both outpatient-operation variants read the same Behandlungsdaten text and the same
   * Operationsdatum. If both flags are true, the two reason codes carry identical text and date.
   */
  private void obtainAmbulanteOperationGemaess115B() {
    Boolean bool = converter.convertIstAmbulanteOperationGemaess115B();
    String string = converter.convertAmbulanteOperationBehandlungsdaten();

    if (NullOrEmptyUtil.isTrue(bool)) {
      CodeableConcept cc =
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .AMBULANTE_OPERATION_AMBULANTE_OPERATION_GEM_115_B_SGB_V,
              string);

      // The date extension is attached to the concept itself, not to the request.
      obtainExtensionOperationsdatum(cc);
      serviceRequest.addReasonCode(cc);
    }
  }

  private void obtainAmbulanteOperationVorOderNachbehandlung() {
    Boolean bool = converter.convertIstAmbulanteOperationVorOderNachbehandlung();
    String string = converter.convertAmbulanteOperationBehandlungsdaten();

    if (NullOrEmptyUtil.isTrue(bool)) {
      CodeableConcept cc =
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .AMBULANTE_OPERATION_VOR_ODER_NACHBEHANDLUNG,
              string);

      obtainExtensionOperationsdatum(cc);
      serviceRequest.addReasonCode(cc);
    }
  }

  /**
   * The three outpatient-treatment reasons each get a supplementary extension filled from the same
   * converter getters, so their extension contents match.
   */
  private void obtainAmbulanteBehandlungBeimVertragsarzt() {
    Boolean bool = converter.convertAmbulanteBehandlungBeimVertragsarzt();

    if (NullOrEmptyUtil.isTrue(bool)) {
      CodeableConcept cc =
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .AMBULANTE_BEHANDLUNG_BEIM_VERTRAGSARZT);

      obtainExtensionReasonCodeZusatz(cc);
      serviceRequest.addReasonCode(cc);
    }
  }

  private void obtainAmbulanteBehandlungImKrankenhaus() {
    Boolean bool = converter.convertIstAmbulanteBehandlungImKrankenhaus();

    if (NullOrEmptyUtil.isTrue(bool)) {
      CodeableConcept cc =
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .AMBULANTE_BEHANDLUNG_IM_KRANKENHAUS);

      obtainExtensionReasonCodeZusatz(cc);
      serviceRequest.addReasonCode(cc);
    }
  }

  private void obtainAmbulanteBehandlungSonstige() {
    Boolean bool = converter.convertIstAmbulanteBehandlungSonstige();
    String string = converter.convertAmbulanteBehandlungSonstigeText();

    if (NullOrEmptyUtil.isTrue(bool)) {
      CodeableConcept cc =
          HapiUtil.prepareCodeableConcept(
              KBVCSAWKrankenbefoerderungHauptleistung
                  .AMBULANTE_BEHANDLUNG_SONSTIGE,
              string);

      obtainExtensionReasonCodeZusatz(cc);
      serviceRequest.addReasonCode(cc);
    }
  }

  /**
   * Adds the operation date as a date extension directly on the given reason CodeableConcept.
   */
  private void obtainExtensionOperationsdatum(CodeableConcept cc) {
    Date date = converter.convertOperationsdatum();

    ExtensionUtil.addDateExtension(
        cc,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum",
        date);
  }

  /**
   * Adds one complex extension to the concept and fills up to seven sub-extensions into it, in a
   * fixed order.
   */
  private void obtainExtensionReasonCodeZusatz(CodeableConcept cc) {
    Extension ext =
        ExtensionUtil.addExtensionExtension(
            cc,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ReasonCode_Zusatz");

    convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(ext);
    convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat(ext);
    convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer(ext);
    convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(
        ext);
    convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(ext);
    convertAmbulanteBehandlungHochfrequenteBehandlungVergelichbarerAusnahmefall(ext);
    convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(ext);
  }

  /**
   * Stored as a Quantity with display unit "Anzahl/Woche" and UCUM code "/wk"; a value of 3 means
   * three treatments per week.
   */
  private void convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(Extension ext) {
    Integer anzahl = converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();
    ExtensionUtil.addQuantityExtension(
        ext,
        "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche",
        anzahl,
        "Anzahl/Woche",
        "/wk");
  }

  /**
   * Stored as a Quantity with display unit "Monat(e)" and UCUM code "mo"; a value of 6 means six
   * months.
   */
  private void convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat(Extension ext) {
    Integer anzahl = converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();
    ExtensionUtil.addQuantityExtension(
        ext,
        "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate",
        anzahl,
        "Monat(e)",
        "mo");
  }

  private void convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer(Extension ext) {
    String dauer = converter.convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();
    ExtensionUtil.addStringExtension(
        ext, "ambulante_Behandlung_voraussichtliche_Behandlungsdauer", dauer);
  }

  /**
   * Unlike the performer flags, this Boolean is passed on as returned and not normalised through
   * isTrue.
   */
  private void convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(
      Extension ext) {
    Boolean bool =
        converter.convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();
    ExtensionUtil.addBooleanExtension(
        ext,
        "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen",
        bool);
  }

  private void convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(Extension ext) {
    String dauer = converter.convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();
    ExtensionUtil.addStringExtension(
        ext, "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige", dauer);
  }

  private void convertAmbulanteBehandlungHochfrequenteBehandlungVergelichbarerAusnahmefall(
      Extension ext) {
    String dauer =
        converter.convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();
    ExtensionUtil.addStringExtension(
        ext, "ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall", dauer);
  }

  /**
   * Also passes the raw Boolean without isTrue normalisation.
   */
  private void convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(Extension ext) {
    Boolean bool =
        converter.convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();
    ExtensionUtil.addBooleanExtension(
        ext,
        "ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2",
        bool);
  }

  /**
   * The structured narrative is built from the converter values directly, not from the filled
   * serviceRequest.
   */
  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return NarrativeHelper.obtainKrankenbefoerderung(converter);
  }
}
