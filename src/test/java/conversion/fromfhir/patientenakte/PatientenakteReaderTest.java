/*
 * Round-trip tests for three Patientenakte resources. Each builds converter input, either as a
 * stub made from method names paired with their answers or through the Diagnose skeleton's
 * builder. It runs the matching Fill class to get the FHIR resource, hands that resource to the
 * reader, and compares the reader's toString with ConvertInterfaceToString's encoding of the same
 * input. Both sides go through the same text form, so any value lost or altered while writing or
 * reading shows up as a string mismatch.
 */
package conversion.fromfhir.patientenakte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static testsupport.Stub.of;

import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.karteieintrag.KarteiEintragSimple;

import conversion.convertinterface.Patientenakte.ConvertBegegnung;
import conversion.convertinterface.Patientenakte.muster.ConvertBehandlungImAuftragUeberweisung;
import conversion.narrative.ConvertInterfaceToString;
import conversion.skeleton.AwsstDiagnoseSkeleton;
import conversion.tofhir.patientenakte.FillBegegnung;
import conversion.tofhir.patientenakte.FillDiagnose;
import conversion.tofhir.patientenakte.muster.FillBehandlungImAuftragUeberweisung;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Each reader turns the resource its Fill class wrote back into the values the converter gave. Ids
 * are given in the form the library writes them (profile prefix, underscore, id), which the Fill
 * classes keep as they are.
 */
class PatientenakteReaderTest {

  /**
   * BEGINN and ENDE differ by fifteen minutes, so a reader that swaps begin and end fails the
   * comparison.
   */
  private static final Date BEGINN = new GregorianCalendar(2024, Calendar.MARCH, 12, 9, 30).getTime();
  private static final Date ENDE = new GregorianCalendar(2024, Calendar.MARCH, 12, 9, 45).getTime();

  @Test
  void begegnung() {
    // Optional references, the superior Begegnung and one Kartei entry are given too, so these
    // fields are part of the round trip as well as the mandatory ones.
    ConvertBegegnung given = of(ConvertBegegnung.class, "convertId", "Begegnung_b1",
        "convertPatientId", "Patient_1001", "convertUeberweisungRef", "BehandlungImAuftragUeberweisung_u1",
        "convertBehandelnderFunktionId", "BehandelnderFunktion_bf1", "convertBehandelnderLanr", "123456701",
        "convertBetriebsstaetteId", "Betriebsstaette_bs1", "convertUebergeordneteBegegnungId", "Begegnung_b0",
        "convertBeginn", BEGINN, "convertEnde", ENDE,
        "convertSpeziellenKarteieintrag", Set.of(KarteiEintragSimple.of("Anamnese", "Kopfschmerz seit drei Tagen")));

    // The expected side encodes the stub directly, while the actual side writes it as FHIR and
    // reads it back; equal strings mean the reader recovered what the converter gave.
    assertEquals(ConvertInterfaceToString.encodeBegegnung(given),
        new AwsstBegegnungReader(new FillBegegnung(given).toFhir()).toString());
  }

  @Test
  void behandlungImAuftragUeberweisung() {
    // Each Set holds a single element, so the encoded string cannot depend on the iteration order
    // of Set.of, which is unspecified for several elements.
    ConvertBehandlungImAuftragUeberweisung given = of(ConvertBehandlungImAuftragUeberweisung.class,
        "convertId", "BehandlungImAuftragUeberweisung_u1", "convertPatientId", "Patient_1001",
        "convertBegegnungId", "Begegnung_b1", "convertAusstellungsdatum", BEGINN,
        "convertUeberweiserId", "BehandelnderFunktion_bf1", "convertUeberweiserLanr", "123456701",
        "convertUeberweiserInfo", "Dr. Anna Sommer", "convertUeberweisungAnRef", "Behandelnder_arzt2",
        "convertUeberweisungAnInfo", "Dr. Paul Weber, Kardiologie", "convertDiagnoseInTextform", "V.a. KHK",
        "convertDiagnosenRef", Set.of("Diagnose_d1"), "convertBefundRef", Set.of("ObservationBefund_o1"),
        "convertMedikationRef", Set.of("Medikament_m1"), "convertBefundOderMedikation", Set.of("EKG vom Vortag"),
        "convertAusnahmekennziffern", Set.of("32006"), "convertIstAbrechnungsrelevant", true);

    assertEquals(ConvertInterfaceToString.encodeBehandlungImAuftragUeberweisung(given),
        new AwsstBehandlungImAuftragUeberweisungReader(new FillBehandlungImAuftragUeberweisung(given).toFhir())
            .toString());
  }

  @Test
  void diagnose() {
    // The built skeleton is passed where the other tests pass a stub: the same object goes to
    // encodeDiagnose and to FillDiagnose. The manifestation, Ausrufezeichen and Koerperstellen
    // lists each hold one entry, which keeps their order fixed.
    AwsstDiagnoseSkeleton given = new AwsstDiagnoseSkeleton.Builder().id("Diagnose_d1").patientId("Patient_1001")
        .begegnung("Begegnung_b1").klinischerStatus(ConditionClinicalStatusCodes.ACTIVE)
        .verificationStatus(ConditionVerificationStatus.CONFIRMED).istEigenDiagnose(true)
        .istBehandlungsdiagnose(false).icd10gm("M54.5").icd10gmVersion("2024").icdPrimaercode("M54.5")
        .icdManifestationCodes(List.of("G55.1")).icdAusrufezeichenCodes(List.of("U69.0"))
        .icdDiagnosesicherheit(KBVVSSFHIRICDDIAGNOSESICHERHEIT.G)
        .icdSeitenlokalisation(KBVVSSFHIRICDSEITENLOKALISATION.L).alphaId("I97525").orphanet("ORPHA:98")
        .diagnoseBezeichnung("Kreuzschmerz").koerperstellen(List.of("Lendenwirbelsaeule"))
        .feststellungsdatum(BEGINN).dokumentationsdatum(ENDE).freitextbeschreibung("nach Sturz")
        .ausnahmetatbestand("Folgebehandlung").istDauerdiagnose(true).istAbrechnungsrelevant(true).build();

    assertEquals(ConvertInterfaceToString.encodeDiagnose(given),
        new AwsstDiagnoseReader(new FillDiagnose(given).toFhir()).toString());
  }
}
