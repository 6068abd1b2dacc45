/*
 * Runs the Patientenakte export end to end. Converter stubs and skeleton builders feed the Fill
 * classes, a PatientWrapper collects their resources, and the wrapper writes one XML file named
 * after the patient, which is parsed back to check entry count, ids, narratives and the key value
 * of each resource. Other tests show that the wrapper refuses foreign profiles and incomplete
 * Fills without changing its bundle. The rest fix single mapping rules of several Fills and the
 * round trip of Abrechnungsposition between object and Claim item.
 */
package conversion.tofhir.patientenakte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.uhn.fhir.context.FhirContext;

import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerBefundDiverse;

import container.abrechnung.Abrechnungsposition;
import container.abrechnung.Gebuehrenordnungsposition;
import container.anlage.IAnhang;
import container.personenname.PersonenName;

import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperation;
import conversion.convertinterface.Patientenakte.ConvertBegegnung;
import conversion.convertinterface.Patientenakte.ConvertHausbesuch;
import conversion.convertinterface.Patientenakte.ConvertKrankenversicherungsverhaeltnis;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import conversion.convertinterface.Patientenakte.ConvertPatient;
import conversion.convertinterface.Patientenakte.ConvertTermin;
import conversion.convertinterface.Patientenakte.dokument.ConvertPatientenverfuegung;
import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderung42019;
import conversion.skeleton.AwsstAbrechnungVorlaeufigSkeleton;
import conversion.skeleton.AwsstDiagnoseSkeleton;
import conversion.skeleton.AwsstEigeneObservationSkeleton;
import conversion.skeleton.AwsstGenetischeUntersuchungSkeleton;
import conversion.skeleton.AwsstGesundheitspassSkeleton;
import conversion.skeleton.AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton;
import conversion.skeleton.AwsstKurKurgenehmigungSkeleton;
import conversion.tofhir.patientenakte.abrechnung.FillAbrechnungVorlaeufig;
import conversion.tofhir.patientenakte.dokumente.FillKbvPrAwGesundheitspass;
import conversion.tofhir.patientenakte.dokumente.FillKbvPrAwPatientenverfuegung;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungMaennerBefundDiverse;
import conversion.tofhir.patientenakte.muster.FillKrankenbefoerderung42019;
import conversion.tofhir.patientenakte.observation.FillEigeneObservation;

import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Appointment.AppointmentStatus;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Stub;

import util.exception.AwsstException;

import wrapper.bundle.AwsstResource;
import wrapper.bundle.PatientWrapper;

/**
 * The Patientenakte export as a practice system runs it: one resource of every family, built from
 * skeletons or from the system's own converters, written by the PatientWrapper and read back.
 */
class PatientenakteExportTest {

  /**
   * One cached R4 context for writing the file, reading it back and encoding single resources
   * again.
   */
  private static final FhirContext CTX = FhirContext.forR4Cached();
  /**
   * A fixed moment, so dates in the output do not depend on when the test runs; GregorianCalendar
   * counts months from zero, which the Calendar.MARCH constant covers.
   */
  static final Date HEUTE = new GregorianCalendar(2024, Calendar.MARCH, 12, 9, 30).getTime();

  @TempDir
  Path dir;

  /**
   * Shorthand for Stub.of: a converter of the given interface, built from method names paired with
   * values.
   */
  static <T> T converter(Class<T> type, Object... methodsAndValues) {
    return Stub.of(type, methodsAndValues);
  }

  @Test
  void writesOneResourceOfEveryFamilyIntoThePatientenakteOfThePatient() {
    // The patient id 1001 is the one every resource below refers to.
    PatientWrapper akte = new PatientWrapper("1001");
    // Surname and first name become part of the file name read back below.
    akte.setNachname("Mustermann");
    akte.setVorname("Erika");

    // The insurance number given here is the value looked for later under id 1001.
    akte.addResourceToBundle(new FillPatient(converter(ConvertPatient.class, "convertId", "1001",
        "convertVersichertenIdGkv", "M123456789", "convertVersichertendatenName",
        PersonenName.fromHumanName(new HumanName().setFamily("Mustermann").addGiven("Erika")))));
    // The Diagnose, Observation, Abrechnungsposition and Krankenbefoerderung below all refer to
    // this Begegnung b1.
    akte.addResourceToBundle(new FillBegegnung(converter(ConvertBegegnung.class, "convertId", "b1",
        "convertPatientId", "1001", "convertBetriebsstaetteId", "bs1", "convertBeginn", HEUTE,
        "convertBehandelnderLanr", "123456701")));
    akte.addResourceToBundle(new FillDiagnose(new AwsstDiagnoseSkeleton.Builder().id("d1").patientId("1001")
        .begegnung("b1").icd10gm("I10.90").icd10gmVersion("2024").diagnoseBezeichnung("Essentielle Hypertonie")
        .build()));
    // Value and unit are expected together in the output as the text 98.0 mg/dL.
    akte.addResourceToBundle(new FillEigeneObservation(new AwsstEigeneObservationSkeleton.Builder().id("o1")
        .patientId("1001").begegnungId("b1").aufnahmezeitpunkt(HEUTE).loinc("2339-0").value(98.0).einheit("mg/dL")
        .build()));
    akte.addResourceToBundle(new FillKrebsfrueherkennungMaennerBefundDiverse(
        new AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton.Builder().id("k1").patientId("1001")
            .befund(KrebsfrueherkennungMaennerBefundDiverse.PROSTATAISOLIERTEVERHAERTUNG).inhaltBefund(true).build()));
    // One Abrechnungsposition, numbered 1, whose ASV team number is read back from the Claim at
    // the end.
    akte.addResourceToBundle(new FillAbrechnungVorlaeufig(new AwsstAbrechnungVorlaeufigSkeleton.Builder().id("a1")
        .patientId("1001").behandelnderId("arzt1").erstellungsdatum(HEUTE)
        .abrechnungspositionen(List.of(new Abrechnungsposition.Builder(1).gop(Gebuehrenordnungsposition.forEbm("03000"))
            .anzahl(1).begegnungId("b1").asvTeamnr("ASV-0815").istAbrechnungsrelevant(true).build()))
        .build()));
    // This Fill also receives the wrapper; with both vehicle flags set it brings one Device per
    // vehicle besides its ServiceRequest, so the ten adds here yield twelve entries.
    akte.addResourceToBundle(new FillKrankenbefoerderung42019(converter(ConvertKrankenbefoerderung42019.class,
        "convertId", "kb1", "convertPatientId", "1001", "convertBegegnungId", "b1", "convertAusstellungsdatum", HEUTE,
        "convertIstTaxiOderMietwagen", true, "convertIstKrankentransport", true,
        "convertKtwBegruendung", "nicht gehfaehig", "convertBetriebstaetteId", "bs1"), akte));
    // The attachment is itself an IAnhang stub with a MIME type and a URL.
    akte.addResourceToBundle(new FillKbvPrAwGesundheitspass(new AwsstGesundheitspassSkeleton.Builder().id("g1")
        .patientId("1001").erstellungsdatum(HEUTE).kommentar("Impfpass eingescannt")
        .attachment(converter(IAnhang.class, "convertMimeType", "application/pdf", "convertUrl", "Impfpass.pdf"))
        .build()));
    // Three approved weeks, checked below in the allowed benefit of the
    // CoverageEligibilityResponse.
    akte.addResourceToBundle(new FillKurKurgenehmigung(new AwsstKurKurgenehmigungSkeleton.Builder().id("kur1")
        .patientId("1001").kurAntragRef("ka1").bewilligungsdatum(HEUTE).istStatusAktiv(true)
        .versichererIknr("109519005").versichererName("AOK Rheinland").krankenversicherungsverhaeltnisId("kv1")
        .genehmigteDauerInWochen(3).build()));
    akte.addResourceToBundle(new FillTermin(converter(ConvertTermin.class, "convertId", "t1", "convertPatientId",
        "1001", "convertIstAbgesagt", false, "convertStart", HEUTE, "convertFreitext", "Kontrolle Blutdruck")));

    // Writes the whole bundle as one file into the temporary directory.
    akte.createBundleXmlFile(dir, CTX);

    AwsstResource read = new AwsstResource();
    // The file name joins surname, first name and patient id with underscores.
    read.parseToResourceFromFile(dir.resolve("Mustermann_Erika_1001.xml"), CTX);
    Bundle bundle = (Bundle) read.getResource();
    // Entries are keyed by their id part, and the merge function keeps the first of two equal ids
    // instead of throwing, so the size check below is what catches duplicates.
    Map<String, DomainResource> byId = bundle.getEntry().stream().map(e -> (DomainResource) e.getResource())
        .collect(Collectors.toMap(r -> r.getIdElement().getIdPart(), r -> r, (a, b) -> a));
    // the Krankenbefoerderung brings one Device per vehicle, each its own entry
    assertEquals(12, bundle.getEntry().size());
    // Twelve keys for twelve entries means that no two resources share an id.
    assertEquals(12, byId.size());
    // The narrative of each resource must contain that resource's own id part.
    byId.values().forEach(r -> assertTrue(r.getText().getDivAsString().contains(r.getIdElement().getIdPart()),
        () -> "narrative of " + r.getId()));

    // the value each resource was given, by the id it was given
    Map<String, String> given = new HashMap<>(Map.of("1001", "M123456789", "b1", "123456701", "d1", "I10.90",
        "o1", "98.0 mg/dL", "k1", "Prostata_auffaellig_isolierte_Verhaertung", "a1", "03000",
        "kb1", "nicht gehfaehig", "g1", "Impfpass eingescannt", "kur1", "AOK Rheinland", "t1", "Kontrolle Blutdruck"));
    // The id of the Krankentransport Device of the Krankenbefoerderung kb1.
    given.put("kb1_Krankentransport", "Krankentransport");
    given.forEach((id, value) -> {
      // Written ids carry a prefix before an underscore, as Begegnung_b1 does, so each given id is
      // matched as the end after an underscore; if no resource matches, the AssertionError names
      // the id.
      DomainResource res = byId.values().stream().filter(r -> r.getIdElement().getIdPart().endsWith("_" + id))
          .findFirst().orElseThrow(() -> new AssertionError("no resource " + id));
      // The resource is encoded whole, narrative included, and has to contain the value it was
      // given.
      assertTrue(CTX.newXmlParser().encodeResourceToString(res).contains(value), id + " with " + value);
    });
    // The Kurgenehmigung comes out as a CoverageEligibilityResponse, and its 3 weeks sit in the
    // allowed unsignedInt of the first benefit.
    CoverageEligibilityResponse kur = (CoverageEligibilityResponse) byId.values().stream()
        .filter(r -> r instanceof CoverageEligibilityResponse).findFirst().get();
    assertEquals(3, kur.getInsuranceFirstRep().getItemFirstRep().getBenefitFirstRep().getAllowedUnsignedIntType()
        .getValue());
    // The ASV team number has to survive the trip from Abrechnungsposition into the Claim item and
    // back.
    Claim claim = (Claim) byId.values().stream().filter(r -> r instanceof Claim).findFirst().get();
    assertEquals("ASV-0815", Abrechnungsposition.fromItemComponent(claim.getItemFirstRep()).getAsvTeamnr());
  }

  @Test
  void rejectsAResourceWithAForeignProfileAndKeepsTheBundleAsItWas() {
    PatientWrapper akte = new PatientWrapper("1001");
    org.hl7.fhir.r4.model.Patient fremd = new org.hl7.fhir.r4.model.Patient();
    fremd.setId("p1");
    fremd.getMeta().addProfile("http://example.org/StructureDefinition/Patient");

    // The wrapper throws on the unknown profile.
    assertThrows(RuntimeException.class, () -> akte.addResourceToBundle(fremd));
    // After the failed add there is no entry and no last added id, so the failure leaves the
    // wrapper as it was.
    assertEquals(0, akte.getAwsstBundle().getBundle().getEntry().size());
    assertNull(akte.getIdOfLastAddedResource());
  }

  @Test
  void aFillWithoutARequiredValueThrowsAndAddsNothing() {
    // assertThrows here also accepts subclasses of the named type, so each case fixes only the
    // kind of failure.
    PatientWrapper akte = new PatientWrapper("1001");
    // no identifier at all
    assertThrows(AwsstException.class, () -> akte.addResourceToBundle(new FillPatient(converter(ConvertPatient.class,
        "convertId", "1001", "convertVersichertendatenName",
        PersonenName.fromHumanName(new HumanName().setFamily("Mustermann"))))));
    // an Observation without its Begegnung
    assertThrows(RuntimeException.class, () -> akte.addResourceToBundle(new FillEigeneObservation(
        new AwsstEigeneObservationSkeleton.Builder().id("o1").patientId("1001").value(98.0).einheit("mg/dL").build())));
    // an Abrechnung without a position
    assertThrows(AwsstException.class, () -> akte.addResourceToBundle(new FillAbrechnungVorlaeufig(
        new AwsstAbrechnungVorlaeufigSkeleton.Builder().id("a1").patientId("1001").erstellungsdatum(HEUTE).build())));
    // a Krankenbefoerderung without any vehicle
    assertThrows(RuntimeException.class, () -> akte.addResourceToBundle(new FillKrankenbefoerderung42019(
        converter(ConvertKrankenbefoerderung42019.class, "convertId", "kb1", "convertPatientId", "1001"), akte)));
    // an Ambulante Operation without its OPS code
    assertThrows(RuntimeException.class, () -> akte.addResourceToBundle(new FillAmbulatenOperation(converter(
        ConvertAmbulanteOperation.class, "convertId", "op1", "convertPatientId", "1001",
        "convertBeschreibungOpsCode", "Arthroskopie"))));
    // a Kurgenehmigung of negative weeks
    assertThrows(RuntimeException.class, () -> akte.addResourceToBundle(new FillKurKurgenehmigung(
        new AwsstKurKurgenehmigungSkeleton.Builder().id("kur1").patientId("1001").kurAntragRef("ka1")
            .versichererIknr("109519005").versichererName("AOK Rheinland").krankenversicherungsverhaeltnisId("kv1")
            .genehmigteDauerInWochen(-2).build())));

    // After six failed adds the bundle is still empty: a Fill that throws adds nothing.
    assertEquals(0, akte.getAwsstBundle().getBundle().getEntry().size());
  }

  @Test
  void krankenbefoerderungCodesOnlyTheReasonsThatApply() {
    PatientWrapper akte = new PatientWrapper("1001");
    // Of the three Genehmigungspflicht flags, only the one for Dialyse, Chemo and Strahlentherapie
    // is true.
    ServiceRequest sr = new FillKrankenbefoerderung42019(converter(ConvertKrankenbefoerderung42019.class,
        "convertId", "kb1", "convertPatientId", "1001", "convertIstKrankentransport", true,
        "convertIstGenehmungspflichtigeFahrtDialyseChemoStrahlentherapie", true,
        "convertIstGenehmigungspflichtigMerkezeichen", false,
        "convertIstGenehmigungspflichtigVergleichbarerAusnahmefall", false), akte).toFhir();

    // Only the true flag gives a reason code and the false ones give none, so the list holds
    // exactly one code.
    assertEquals(List.of("Dialyse_Chemo_Strahlentherapie"),
        sr.getReasonCode().stream().map(cc -> cc.getCodingFirstRep().getCode()).collect(Collectors.toList()));

    ServiceRequest mobilitaet = new FillKrankenbefoerderung42019(converter(ConvertKrankenbefoerderung42019.class,
        "convertId", "kb2", "convertPatientId", "1001", "convertIstKrankentransport", true,
        "convertIstGenehmigungspflichtigMerkezeichen", true,
        "convertIstGenehmigungspflichtigVergleichbareMobilitaetseinschraenkung", true), akte).toFhir();
    // Two true flags give two distinct reason codes.
    assertEquals(2, mobilitaet.getReasonCode().stream().map(cc -> cc.getCodingFirstRep().getCode()).distinct()
        .count());
  }

  @Test
  void aTerminWithoutCancellationFlagIsBooked() {
    // With no value for convertIstAbgesagt the Termin comes out as booked.
    assertEquals(AppointmentStatus.BOOKED, new FillTermin(converter(ConvertTermin.class, "convertId", "t2",
        "convertPatientId", "1001")).toFhir().getStatus());
  }

  @Test
  void genetischeUntersuchungKeepsBothOmimCodes() {
    // The P code and the G code of the examined gene.
    Procedure procedure = new FillGenetischeUntersuchung(new AwsstGenetischeUntersuchungSkeleton.Builder().id("gu1")
        .patientId("1001").begegnungId("b1").omimPCodeUntersuchteGen("219700").omimGCodeUntersuchteGen("602421")
        .beschreibungOmimCode("Mukoviszidose, CFTR").build()).toFhir();

    // Both OMIM codes are kept as codings in the order P then G, and the description becomes the
    // text of the code.
    assertEquals(List.of("219700", "602421"),
        procedure.getCode().getCoding().stream().map(Coding::getCode).collect(Collectors.toList()));
    assertEquals("Mukoviszidose, CFTR", procedure.getCode().getText());
  }

  @Test
  void zytologischeEmpfehlungCarriesTheMonthsToActWithin() {
    ServiceRequest sr = new FillKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(converter(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.class, "convertId", "e1", "convertPatientId",
        "1001", "convertEmpfehlung", KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.ZYTOLOGISCHEKONTROLLE,
        "convertAnzahlDerMonateZurUmsetzungDerEmpfehlung", 6)).toFhir();

    // The 6 months come out as the high value of the bounds range of the Timing.
    assertEquals(6, sr.getOccurrenceTiming().getRepeat().getBoundsRange().getHigh().getValue().intValue());
    ServiceRequest sofort = new FillKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(converter(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.class, "convertId", "e2", "convertPatientId",
        "1001", "convertEmpfehlung", KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.HPVTEST,
        "convertAnzahlDerMonateZurUmsetzungDerEmpfehlung", 0)).toFhir();
    // With 0 months the Timing carries the text sofort instead.
    assertEquals("sofort", sofort.getOccurrenceTiming().getCode().getText());
  }

  @Test
  void hausbesuchAndPatientenverfuegungCarryTheCodeOfTheirKind() {
    Encounter hausbesuch = new FillHausbesuch(converter(ConvertHausbesuch.class, "convertId", "h1",
        "convertPatientId", "1001", "convertOrtId", "ort1", "convertBegegnungId", "b1")).toFhir();
    Consent verfuegung = new FillKbvPrAwPatientenverfuegung(converter(ConvertPatientenverfuegung.class, "convertId",
        "pv1", "convertPatientId", "1001", "convertAnlageId", "an1")).toFhir();

    // The encounter class of the Hausbesuch is HH, and the category code of the
    // Patientenverfuegung is Patientenverfuegung.
    assertEquals("HH", hausbesuch.getClass_().getCode());
    assertEquals("Patientenverfuegung", verfuegung.getCategoryFirstRep().getCodingFirstRep().getCode());
  }

  @Test
  void krankenversicherungsverhaeltnisWithoutInsuranceNumberStillNamesTheHauptversicherten() {
    // A Hauptversicherter with an id and a name but no insurance number.
    Coverage coverage = new FillKrankenversicherungsverhaeltnis(converter(ConvertKrankenversicherungsverhaeltnis.class,
        "convertId", "kv1", "convertPatientId", "1001", "convertHauptversicherterId", "1002",
        "convertHauptversicherterName", "Max Mustermann", "convertKostentraegerName", "AOK Rheinland")).toFhir();

    // The subscriber still carries the name as display, while its identifier has no system.
    assertEquals("Max Mustermann", coverage.getSubscriber().getDisplay());
    assertNull(coverage.getSubscriber().getIdentifier().getSystem());
  }

  @Test
  void abrechnungspositionReadsBackWhatItWrote() {
    // A position with a Begegnung and the TSVG BSNR of a referring Facharzt, but no ASV team
    // number.
    Claim.ItemComponent item = new Abrechnungsposition.Builder(1).gop(Gebuehrenordnungsposition.forEbm("03000"))
        .begegnungId("b1").tsvgVermittelnderFacharztBsnr("123456700").istAbrechnungsrelevant(true).build().toFhir();

    Abrechnungsposition read = Abrechnungsposition.fromItemComponent(item);
    assertEquals("123456700", read.getTsvgVermittelnderFacharztBsnr());
    // An ASV team number that was never given reads back as null and does not appear in the XML as
    // asv-Teamnr.
    assertNull(read.getAsvTeamnr());
    assertFalse(CTX.newXmlParser().encodeToString(item).contains("asv-Teamnr"));
    // Writing the read object again gives the Begegnung reference as the typed id with version 1:
    // Encounter/Begegnung_b1/_history/1.
    assertEquals("Encounter/Begegnung_b1/_history/1", read.toFhir().getEncounterFirstRep().getReference());

    // A position tied to the Hausbesuch h1 instead of a Begegnung.
    Abrechnungsposition hausbesuch = Abrechnungsposition.fromItemComponent(new Abrechnungsposition.Builder(2)
        .gop(Gebuehrenordnungsposition.forEbm("01410")).hausbesuchId("h1").istAbrechnungsrelevant(true).build()
        .toFhir());
    // Both kinds point to an Encounter, yet the Hausbesuch reads back with no Begegnung id and
    // writes its own reference again, so the two stay apart through the round trip.
    assertNull(hausbesuch.getBegegnungId());
    assertEquals("Encounter/Hausbesuch_h1/_history/1", hausbesuch.toFhir().getEncounterFirstRep().getReference());
  }
}
