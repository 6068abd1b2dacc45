package conversion.fromfhir.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static testsupport.Stub.of;

import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverse;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverseAb30;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHr;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenElemente;
import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund2020Elemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import conversion.narrative.ConvertInterfaceToString;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauen;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenBefundDiverse;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Each Krebsfrueherkennung Frauen reader turns the resource its Fill class wrote back into the
 * values the converter gave. Only the values a Fill class does not write come back as null, and
 * each test names them. Ids are given in the form the library writes them (profile prefix,
 * underscore, id); the element containers hold the references as the Fill classes write them.
 */
class GeneratedReaderTest {

  private static final String PATIENT = "Patient_1001";
  private static final Date AUFNAHME = new GregorianCalendar(2024, Calendar.MARCH, 12, 9, 30).getTime();

  @Test
  void krebsfrueherkennungFrauen() throws ReflectiveOperationException {
    KrebsfrueherkennungFrauenElemente elemente = new KrebsfrueherkennungFrauenElemente();
    elemente.setAnamneseHormonanwendung("Observation/KrebsfrueherkennungFrauenAnamneseHormonanwendung_ah1");
    elemente.setAnamneseDiverse(Set.of("Observation/KrebsfrueherkennungFrauenAnamneseDiverse_ad1",
        "Observation/KrebsfrueherkennungFrauenAnamneseDiverse_ad2"));
    elemente.setAuftrag("ServiceRequest/KrebsfrueherkennungFrauenAuftrag_a1");
    elemente.setBefundDiverse(Set.of("Observation/KrebsfrueherkennungFrauenBefundDiverse_bd1",
        "Observation/KrebsfrueherkennungFrauenBefundDiverse_bd2"));
    elemente.setBefundDiverseAb30(Set.of("Observation/KrebsfrueherkennungFrauenBefundDiverseAb30_b1",
        "Observation/KrebsfrueherkennungFrauenBefundDiverseAb30_b2"));
    elemente.setBefundRektumKolon(Set.of("Observation/KrebsfrueherkennungBefundRektumKolon_rk1",
        "Observation/KrebsfrueherkennungBefundRektumKolon_rk2"));
    elemente.setGynaekologischeDiagnose("Observation/KrebsfrueherkennungFrauenGynaekologischeDiagnose_gd1");
    elemente.setGynaekologischeOperation("Procedure/KrebsfrueherkennungFrauenGynaekologischeOperation_go1");
    elemente.setZytologischerBefund("DiagnosticReport/KrebsfrueherkennungFrauenZytologischerBefund_zb1");
    elemente.setSchwangerschaft("Observation/Schwangerschaft_s1");
    elemente.setBlutdruck1("Observation/Blutdruck_bd1");
    elemente.setBlutdruck2("Observation/Blutdruck_bd2");
    ConvertKrebsfrueherkennungFrauen given = of(ConvertKrebsfrueherkennungFrauen.class,
        "convertId", "KrebsfrueherkennungFrauen_k1", "convertPatientId", PATIENT,
        "convertBegegnungId", "Begegnung_b1", "convertErstellzeitpunkt", AUFNAHME,
        "convertKrebsfrueherkennungFrauenElemente", elemente);

    AwsstKrebsfrueherkennungFrauenReader reader =
        new AwsstKrebsfrueherkennungFrauenReader(new FillKrebsfrueherkennungFrauen(given).toFhir());

    KrebsfrueherkennungFrauenElemente read = reader.convertKrebsfrueherkennungFrauenElemente();
    assertEquals(content(elemente), content(read));
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauen(given)
        .replace(elemente.toString(), read.toString()), reader.toString());
  }

  @Test
  void befundDiverse() {
    ConvertKrebsfrueherkennungFrauenBefundDiverse given = of(ConvertKrebsfrueherkennungFrauenBefundDiverse.class,
        "convertId", "KrebsfrueherkennungFrauenBefundDiverse_bd1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertInhaltBefund", true,
        "convertBefund", KrebsfrueherkennungFrauenBefundDiverse.PORTIOVAGINAAUFFAELLIG);

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundDiverse(given),
        new AwsstKrebsfrueherkennungFrauenBefundDiverseReader(new FillKrebsfrueherkennungFrauenBefundDiverse(given)
            .toFhir()).toString());
  }

  @Test
  void befundDiverseAb30() {
    ConvertKrebsfrueherkennungFrauenBefundDiverseAb30 given = of(
        ConvertKrebsfrueherkennungFrauenBefundDiverseAb30.class,
        "convertId", "KrebsfrueherkennungFrauenBefundDiverseAb30_b1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertInhaltBefund", false,
        "convertTypDesBefundes", KrebsfrueherkennungFrauenBefundDiverseAb30.MAMMAAUFFAELLIG);

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundDiverseAb30(given),
        new AwsstKrebsfrueherkennungFrauenBefundDiverseAb30Reader(
            new FillKrebsfrueherkennungFrauenBefundDiverseAb30(given).toFhir()).toString());
  }

  /**
   * The Fill class's converter gives the presence flag and the proliferation grade, the reader's
   * interface a vaccination code and a LOINC code instead; the resource holds neither of the latter,
   * so only id, patient and date are compared.
   */
  @Test
  void befundEndozervikaleZellen() {
    ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen written = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen_ez1",
        "convertPatientId", PATIENT, "convertAufnahmezeitpunkt", AUFNAHME,
        "convertIstEndozervikaleZellenVorhanden", true, "convertProliferationsgrad", "mittel");
    ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen expected = of(
        ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen_ez1",
        "convertPatientId", PATIENT, "convertAufnahmezeitpunkt", AUFNAHME);

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundEndozervikaleZellen(expected),
        new AwsstKrebsfrueherkennungFrauenBefundEndozervikaleZellenReader(
            new FillKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(written).toFhir()).toString(),
        "Code", "Loinc");
  }

  @Test
  void gynaekologischeDiagnose() {
    ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose given = of(
        ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose.class,
        "convertId", "KrebsfrueherkennungFrauenGynaekologischeDiagnose_gd1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertInhaltDiagnose", "Uterus myomatosus");

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeDiagnose(given),
        new AwsstKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader(
            new FillKrebsfrueherkennungFrauenGynaekologischeDiagnose(given).toFhir()).toString());
  }

  @Test
  void gynaekologischeOperation() {
    ConvertKrebsfrueherkennungFrauenGynaekologischeOperation given = of(
        ConvertKrebsfrueherkennungFrauenGynaekologischeOperation.class,
        "convertId", "KrebsfrueherkennungFrauenGynaekologischeOperation_go1", "convertPatientId", PATIENT,
        "convertOperationsdatum", AUFNAHME, "convertSpezifizierungDerOp", "Hysterektomie");

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeOperation(given),
        new AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader(
            new FillKrebsfrueherkennungFrauenGynaekologischeOperation(given).toFhir()).toString());
  }

  @Test
  void hpvHrImpfung2020() {
    ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 given = of(ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020.class,
        "convertId", "KrebsfrueherkennungFrauenHPVHRImpfung2020_i1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertCode", KrebsfrueherkennungFrauenHpvHrImpfung.UNVOLLSTAENDIG);

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrImpfung2020(given),
        new AwsstKrebsfrueherkennungFrauenHpvHrImpfung2020Reader(new FillKrebsfrueherkennungFrauenHpvHrImpfung2020(given)
            .toFhir()).toString());
  }

  @Test
  void hpvHrTestergebnis2020() {
    ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 given = of(
        ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020.class,
        "convertId", "KrebsfrueherkennungFrauenHPVHRTestergebnis2020_t1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertTestergebnisLiegtVorAus", 2023,
        "convertInterpretationTestergebnis", KrebsfrueherkennungFrauenHpvHr.POSITIV,
        "convertIstVirustyp1618Vorhanden", true);

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrTestergebnis2020(given),
        new AwsstKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(
            new FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020(given).toFhir()).toString());
  }

  /**
   * The Fill class writes the Bemerkung only as a reference among the elements, not its text.
   */
  @Test
  void zytologischerBefund2020() throws ReflectiveOperationException {
    KrebsfrueherkennungFrauenZytologischerBefund2020Elemente elemente =
        new KrebsfrueherkennungFrauenZytologischerBefund2020Elemente();
    elemente.setBemerkung("Observation/KrebsfrueherkennungFrauenZytologischerBefundBemerkungen_zb1");
    elemente.setBefundDiverse(Set.of("Observation/KrebsfrueherkennungFrauenZytologischerBefundDiverse2020_d1",
        "Observation/KrebsfrueherkennungFrauenZytologischerBefundDiverse2020_d2"));
    elemente.setEndozervikaleZellen("Observation/KrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen_ez1");
    elemente.setGruppe("Observation/KrebsfrueherkennungFrauenZytologischerBefundGruppe_g1");
    elemente.setHpvhrTestergebnis("Observation/KrebsfrueherkennungFrauenHPVHRTestergebnis2020_t1");
    ConvertKrebsfrueherkennungFrauenZytologischerBefund2020 given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefund2020.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefund2020_z1", "convertPatientId", PATIENT,
        "convertZytologischerBefundElemente", elemente);

    AwsstKrebsfrueherkennungFrauenZytologischerBefund2020Reader reader =
        new AwsstKrebsfrueherkennungFrauenZytologischerBefund2020Reader(
            new FillKrebsfrueherkennungFrauenZytologischerBefund2020(given).toFhir());

    KrebsfrueherkennungFrauenZytologischerBefund2020Elemente read = reader.convertZytologischerBefundElemente();
    assertEquals(content(elemente), content(read));
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund2020(given)
        .replace(elemente.toString(), read.toString()), reader.toString(), "InhaltDerBemerkung");
  }

  @Test
  void zytologischerBefundBemerkungen() {
    ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundBemerkungen_zb1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertInhaltDerBemerkung", "Zellbild unauffaellig");

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(given),
        new AwsstKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader(
            new FillKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(given).toFhir()).toString());
  }

  /**
   * The Fill class writes no issued date.
   */
  @Test
  void zytologischerBefundDiverse() {
    ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundDiverse_d1", "convertPatientId", PATIENT,
        "convertZytologischerBefund", KrebsfrueherkennungFrauenZytologischerBefundDiverse.CANDIDA,
        "convertInhaltBefund", "vereinzelt Sprosszellen");

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(given),
        new AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(
            new FillKrebsfrueherkennungFrauenZytologischerBefundDiverse(given).toFhir()).toString(),
        "Aufnahmezeitpunkt");
  }

  /**
   * The Fill class writes no issued date.
   */
  @Test
  void zytologischerBefundDiverse2020() {
    ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundDiverse2020_d1", "convertPatientId", PATIENT,
        "convertZytologischerBefund", KrebsfrueherkennungFrauenZytologischerBefundDiverse2020.KOKKENFLORA,
        "convertInhaltBefund", "reichlich");

    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(given),
        new AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(
            new FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(given).toFhir()).toString(),
        "Aufnahmezeitpunkt");
  }

  /**
   * Compares the encodings, and checks that exactly the named fields are null in the expected one,
   * so a reader that reads nothing cannot pass against a converter that gives nothing.
   */
  private static void assertReadBack(String expected, String actual, String... unwritten) {
    assertEquals(expected, actual);
    assertEquals(Set.of(unwritten), expected.lines().filter(line -> line.endsWith(": null"))
        .map(line -> line.substring(0, line.indexOf(':'))).collect(Collectors.toSet()));
  }

  /**
   * The element containers have neither equals nor toString, so they are compared by the values of
   * their getters.
   */
  private static Map<String, Object> content(Object elemente) throws ReflectiveOperationException {
    Map<String, Object> content = new TreeMap<>();
    for (Method getter : elemente.getClass().getMethods()) {
      if (getter.getName().startsWith("get") && getter.getParameterCount() == 0
          && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
        content.put(getter.getName(), getter.invoke(elemente));
      }
    }
    return content;
  }
}
