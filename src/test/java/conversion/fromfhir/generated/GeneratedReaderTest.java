/*
 * Round-trip tests for the generated FHIR readers. Most tests build a converter with Stub.of, let
 * the matching Fill class write the resource, and wrap that resource in the generated reader. They
 * then compare the reader's toString with ConvertInterfaceToString's encoding of the converter
 * through assertReadBack. Some resources first pass through XML with throughFile, and element
 * containers are compared getter by getter through content. The Claim for the three Abrechnung
 * profiles without a Fill class is built by hand and checked value by value.
 */
package conversion.fromfhir.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Stub.of;

import constants.AwsstExtensionUrls.Abrechnungprivat;
import constants.AwsstExtensionUrls.Abrechnungvertragsaerztlich;
import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverse;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverseAb30;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHr;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;
import constants.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;

import container.KontaktDaten;
import container.abrechnung.Kontoverbindung;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;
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
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import conversion.convertinterface.Patientenakte.abrechnung.AbrechnungBaseInterface;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.narrative.ConvertInterfaceToString;
import conversion.tofhir.patientenakte.abrechnung.FillAbrechnungBg;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauen;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenBefundDiverse;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Resource;
import org.junit.jupiter.api.Test;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;
import util.stringconversion.ParseUtil;
import util.stringconversion.XmlEncodeUtil;

/**
 * Each generated reader turns the resource its Fill class wrote back into the values the converter
 * gave; the three Abrechnung Claims that no Fill class writes are built here. Only the values a
 * Fill class does not write come back as null, and each test names them. Ids are given in the form
 * the library writes them (profile prefix, underscore, id); the element containers hold the
 * references as the Fill classes write them.
 */
class GeneratedReaderTest {

  /**
   * The patient id is in the library's prefixed form and is shared by the tests that set a
   * patient.
   */
  private static final String PATIENT = "Patient_1001";
  /**
   * This is used as recording, creation or operation time. GregorianCalendar months are
   * zero-based, hence the Calendar constants, and the time is built in the JVM's default time
   * zone.
   */
  private static final Date AUFNAHME = new GregorianCalendar(2024, Calendar.MARCH, 12, 9, 30).getTime();
  /**
   * This is the invoice date. It is compared as a Date or as encoded text, which is consistent
   * within one run whatever the default time zone is.
   */
  private static final Date RECHNUNGSDATUM = new GregorianCalendar(2024, Calendar.APRIL, 2).getTime();
  /**
   * This is the reminder date, shared by every Mahnung in the Abrechnung tests.
   */
  private static final Date MAHNDATUM = new GregorianCalendar(2024, Calendar.MAY, 2).getTime();
  /**
   * This is the payment date, given only to the Mahnungen that also carry a paid amount.
   */
  private static final Date ZAHLDATUM = new GregorianCalendar(2024, Calendar.MAY, 20).getTime();

  @Test
  void krebsfrueherkennungFrauen() throws ReflectiveOperationException {
    // Each reference has the form resource type, slash, profile prefix, underscore, id.
    // Single-valued slots take a String, and repeating slots take a Set with two entries.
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
    // Only id, patient, encounter, creation time and the element container are given to the
    // converter.
    ConvertKrebsfrueherkennungFrauen given = of(ConvertKrebsfrueherkennungFrauen.class,
        "convertId", "KrebsfrueherkennungFrauen_k1", "convertPatientId", PATIENT,
        "convertBegegnungId", "Begegnung_b1", "convertErstellzeitpunkt", AUFNAHME,
        "convertKrebsfrueherkennungFrauenElemente", elemente);

    AwsstKrebsfrueherkennungFrauenReader reader =
        new AwsstKrebsfrueherkennungFrauenReader(new FillKrebsfrueherkennungFrauen(given).toFhir());

    // The container is checked through its getters first, because its own toString cannot compare
    // values.
    KrebsfrueherkennungFrauenElemente read = reader.convertKrebsfrueherkennungFrauenElemente();
    assertEquals(content(elemente), content(read));
    // The expected encoding embeds elemente.toString(), which is Object's class-and-hash form.
    // Replacing it with the read container's text lets the remaining lines be compared exactly.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauen(given)
        .replace(elemente.toString(), read.toString()), reader.toString());
  }

  @Test
  void befundDiverse() {
    ConvertKrebsfrueherkennungFrauenBefundDiverse given = of(ConvertKrebsfrueherkennungFrauenBefundDiverse.class,
        "convertId", "KrebsfrueherkennungFrauenBefundDiverse_bd1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertInhaltBefund", true,
        "convertBefund", KrebsfrueherkennungFrauenBefundDiverse.PORTIOVAGINAAUFFAELLIG);

    // No field is named as unwritten, so every value given here must come back through the
    // resource.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundDiverse(given),
        new AwsstKrebsfrueherkennungFrauenBefundDiverseReader(new FillKrebsfrueherkennungFrauenBefundDiverse(given)
            .toFhir()).toString());
  }

  @Test
  void befundDiverseAb30() {
    // This is the same shape as befundDiverse but with a false flag. A reader that turned false
    // into null would produce "InhaltBefund: null" and fail.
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
    // The object that is written carries the presence flag and the grade, which the reader's
    // interface has no methods for.
    ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen written = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen_ez1",
        "convertPatientId", PATIENT, "convertAufnahmezeitpunkt", AUFNAHME,
        "convertIstEndozervikaleZellenVorhanden", true, "convertProliferationsgrad", "mittel");
    // The expected object sets only id, patient and date. Its Code and Loinc lines therefore
    // encode as null and are named below.
    ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen expected = of(
        ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen_ez1",
        "convertPatientId", PATIENT, "convertAufnahmezeitpunkt", AUFNAHME);

    // The expected interface is encoded, not the written one, so both sides list the reader
    // interface's fields.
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

    // The diagnosis text is the resource's only payload and must survive as given.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeDiagnose(given),
        new AwsstKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader(
            new FillKrebsfrueherkennungFrauenGynaekologischeDiagnose(given).toFhir()).toString());
  }

  @Test
  void gynaekologischeOperation() {
    // The operation date reuses the AUFNAHME constant, since this profile has a date of operation
    // rather than a recording time.
    ConvertKrebsfrueherkennungFrauenGynaekologischeOperation given = of(
        ConvertKrebsfrueherkennungFrauenGynaekologischeOperation.class,
        "convertId", "KrebsfrueherkennungFrauenGynaekologischeOperation_go1", "convertPatientId", PATIENT,
        "convertOperationsdatum", AUFNAHME, "convertSpezifizierungDerOp", "Hysterektomie");

    // The free-text specification of the operation must come back exactly as given.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeOperation(given),
        new AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader(
            new FillKrebsfrueherkennungFrauenGynaekologischeOperation(given).toFhir()).toString());
  }

  @Test
  void hpvHrImpfung2020() {
    // This id uses the prefix spelling HPVHR, which differs in case from the class names.
    ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 given = of(ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020.class,
        "convertId", "KrebsfrueherkennungFrauenHPVHRImpfung2020_i1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertCode", KrebsfrueherkennungFrauenHpvHrImpfung.UNVOLLSTAENDIG);

    // The vaccination code must come back as the same constant, UNVOLLSTAENDIG.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrImpfung2020(given),
        new AwsstKrebsfrueherkennungFrauenHpvHrImpfung2020Reader(new FillKrebsfrueherkennungFrauenHpvHrImpfung2020(given)
            .toFhir()).toString());
  }

  @Test
  void hpvHrTestergebnis2020() {
    // The year 2023 is given as a plain number, not a date. The virus-type flag is true, so a
    // reader that drops true values fails.
    ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 given = of(
        ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020.class,
        "convertId", "KrebsfrueherkennungFrauenHPVHRTestergebnis2020_t1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertTestergebnisLiegtVorAus", 2023,
        "convertInterpretationTestergebnis", KrebsfrueherkennungFrauenHpvHr.POSITIV,
        "convertIstVirustyp1618Vorhanden", true);

    // No field is named as unwritten, so year, interpretation and flag must all come back.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrTestergebnis2020(given),
        new AwsstKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(
            new FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020(given).toFhir()).toString());
  }

  /**
   * The Fill class writes the Bemerkung only as a reference among the elements, not its text.
   * Here it is unset, and its empty reference is dropped in the file, so the reader must not count
   * on the places of the results.
   */
  @Test
  void zytologischerBefund2020() throws ReflectiveOperationException {
    KrebsfrueherkennungFrauenZytologischerBefund2020Elemente elemente =
        new KrebsfrueherkennungFrauenZytologischerBefund2020Elemente();
    // Befund references use the 2020 profile prefix, while the single-valued slots point to the
    // related observation profiles.
    elemente.setBefundDiverse(Set.of("Observation/KrebsfrueherkennungFrauenZytologischerBefundDiverse2020_d1",
        "Observation/KrebsfrueherkennungFrauenZytologischerBefundDiverse2020_d2"));
    elemente.setEndozervikaleZellen("Observation/KrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen_ez1");
    elemente.setGruppe("Observation/KrebsfrueherkennungFrauenZytologischerBefundGruppe_g1");
    elemente.setHpvhrTestergebnis("Observation/KrebsfrueherkennungFrauenHPVHRTestergebnis2020_t1");
    // No recording time is given for this profile, so the encoding has no Aufnahmezeitpunkt line
    // to be null.
    ConvertKrebsfrueherkennungFrauenZytologischerBefund2020 given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefund2020.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefund2020_z1", "convertPatientId", PATIENT,
        "convertZytologischerBefundElemente", elemente);

    // The resource is read through XML, so the reader sees the results as a stored file holds
    // them, with the unset Bemerkung gone.
    AwsstKrebsfrueherkennungFrauenZytologischerBefund2020Reader reader =
        new AwsstKrebsfrueherkennungFrauenZytologischerBefund2020Reader(throughFile(
            new FillKrebsfrueherkennungFrauenZytologischerBefund2020(given).toFhir()));

    // The containers are compared before the encodings, since the encodings substitute the read
    // container's text.
    KrebsfrueherkennungFrauenZytologischerBefund2020Elemente read = reader.convertZytologischerBefundElemente();
    assertEquals(content(elemente), content(read));
    // InhaltDerBemerkung is the only null field, because this Fill class never writes a Bemerkung
    // text.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund2020(given)
        .replace(elemente.toString(), read.toString()), reader.toString(), "InhaltDerBemerkung");
  }

  @Test
  void zytologischerBefundBemerkungen() {
    ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundBemerkungen_zb1", "convertPatientId", PATIENT,
        "convertAufnahmezeitpunkt", AUFNAHME, "convertInhaltDerBemerkung", "Zellbild unauffaellig");

    // Here the Bemerkung text is the resource's own value and must come back unchanged.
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

    // Aufnahmezeitpunkt is not given to the converter, so it encodes as "Aufnahmezeitpunkt: null".
    // It is named as the only unwritten field.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(given),
        new AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(
            new FillKrebsfrueherkennungFrauenZytologischerBefundDiverse(given).toFhir()).toString(),
        "Aufnahmezeitpunkt");
  }

  /**
   * The Fill class writes no issued date. The code is read from the file, where the parser trims
   * white space.
   */
  @Test
  void zytologischerBefundDiverse2020() {
    ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 given = of(
        ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.class,
        "convertId", "KrebsfrueherkennungFrauenZytologischerBefundDiverse2020_d1", "convertPatientId", PATIENT,
        "convertZytologischerBefund", KrebsfrueherkennungFrauenZytologischerBefundDiverse2020.DOEDERLEINFLORA,
        "convertInhaltBefund", "reichlich");

    // The resource comes back from XML before it is read, so the code must still match its
    // constant after parsing.
    assertReadBack(ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(given),
        new AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(throughFile(
            new FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(given).toFhir())).toString(),
        "Aufnahmezeitpunkt");
  }

  /**
   * FillAbrechnungBg writes every value of its converter. The Auslagen are an empty list: an
   * Auslage needs an Auslagenart, and KBVVSAWAbrechnungAuslagenart has no constants in this build.
   */
  @Test
  void abrechnungBg() {
    // The two honorarium items differ in sequence, quantity, price, factor and encounter, so items
    // that are swapped or mixed give a different encoding.
    SonstigesHonorar bericht = new SonstigesHonorar();
    bericht.setSequence(1);
    bericht.setQuantity(2.0);
    // The String constructor keeps the scale, so 12.40 has scale 2. BigDecimal.equals compares
    // scale as well as value.
    bericht.setEinzelPreis(new BigDecimal("12.40"));
    bericht.setFactor(new BigDecimal("1.5"));
    bericht.setBegegnungId("Begegnung_b1");
    bericht.setBezeichnung("Bericht D13");
    SonstigesHonorar gutachten = new SonstigesHonorar();
    gutachten.setSequence(2);
    gutachten.setQuantity(1.0);
    gutachten.setEinzelPreis(new BigDecimal("85.00"));
    gutachten.setFactor(new BigDecimal("1.0"));
    gutachten.setBegegnungId("Begegnung_b2");
    gutachten.setBezeichnung("Gutachten");
    // The first Mahnung has no paid amount or payment date, and the second has both. The second
    // KontaktDaten is created without a use.
    ConvertAbrechnungBg given = of(ConvertAbrechnungBg.class, "convertId", "AbrechnungBG_rb1",
        "convertPatientId", "Patient_1001", "convertIstAbgerechnet", true,
        "convertAbrechnungVorlaeufigId", "AbrechnungVorlaeufig_av1",
        "convertWeiterbehandlungDurchId", "WeiterbehandlungDurch_w1",
        "convertKrankenversicherungsverhaeltnisId", "Krankenversicherungsverhaeltnis_k1",
        "convertRechnungsnummer", "BG-2024-17", "convertRechnungsdatum", RECHNUNGSDATUM,
        "convertRechnungsempfaengerId", "Organisation_bgu1", "convertRechnungsempfaengerIknr", "120390617",
        "convertBetriebsstaetteRechnungserstellerId", "Betriebsstaette_bs1",
        "convertBetriebsstaetteRechnungserstellerIknr", "260326822", "convertAuslagen", List.of(),
        "convertSonstigesHonorar", List.of(bericht, gutachten),
        "convertMahnungen", List.of(Mahnung.of(MAHNDATUM, new BigDecimal("5.00"), 1, null, null),
            Mahnung.of(MAHNDATUM, new BigDecimal("10.00"), 2, new BigDecimal("92.50"), ZAHLDATUM)),
        "convertReferenzZumUnfallbetrieb", "Organisation_ub1",
        "convertUnfallKontakte", List.of(
            KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, "030 1234567", ContactPoint.ContactPointUse.WORK),
            KontaktDaten.of(ContactPoint.ContactPointSystem.EMAIL, "personal@bau-gmbh.example")),
        "convertUnfallOrt", "Baustelle Lindenstrasse 4, Berlin");

    // Every value is given here, so plain assertEquals is enough and no null rule needs checking.
    assertEquals(ConvertInterfaceToString.encodeAbrechnungBg(given),
        new AwsstAbrechnungBgReader(new FillAbrechnungBg(given).toFhir()).toString());
  }

  /**
   * No Fill class writes these three profiles, so the Claim is built here with the parts
   * AbrechnungBaseFiller writes, the places FillAbrechnungBg uses, an item of each category and
   * each profile's extensions, and every reader reads it.
   */
  @Test
  void abrechnungenWithoutFillClass() {
    // This item sets only sequence, encounter and label, and its quantity, price and factor stay
    // unset.
    SonstigesHonorar attest = new SonstigesHonorar();
    attest.setSequence(1);
    attest.setBegegnungId("Begegnung_b1");
    attest.setBezeichnung("Attest");
    // The Mahnung carries both a paid amount and a payment date. Both the private and the HZV
    // reader must return it unchanged.
    Mahnung mahnung = Mahnung.of(MAHNDATUM, new BigDecimal("5.00"), 1, new BigDecimal("40.00"), ZAHLDATUM);
    Claim claim = new Claim();
    // The status is DRAFT, and every reader must report IstAbgerechnet as false for it in the loop
    // below.
    claim.setStatus(Claim.ClaimStatus.DRAFT);
    // AwsstReference.fromId builds each reference with its profile, and the readers must return
    // the bare ids given here.
    claim.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, "Patient_1001").obtainReference());
    claim.addRelated().setClaim(
        AwsstReference.fromId(AwsstProfile.ABRECHNUNG_VORLAEUFIG, "AbrechnungVorlaeufig_av1").obtainReference());
    claim.setReferral(
        AwsstReference.fromId(AwsstProfile.WEITERBEHANDLUNG_DURCH, "WeiterbehandlungDurch_w1").obtainReference());
    claim.addInsurance().setSequence(1).setFocal(true).setCoverage(AwsstReference
        .fromId(AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS, "Krankenversicherungsverhaeltnis_k1").obtainReference());
    // The Rechnungsnummer identifier is marked by its type code, and the private and HZV readers
    // return R-2024-5 from it.
    claim.addIdentifier().setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.prepareCodeableConcept())
        .setValue("R-2024-5");
    claim.setCreated(RECHNUNGSDATUM);
    // subType carries the Abrechnungsart, and the private reader must return it as
    // KBVCSAWAbrechnungArt.BG.
    claim.setSubType(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungArt.BG));
    // Insurer and provider references carry an IKNR besides the id, and the HZV reader returns
    // both parts of each.
    claim.setInsurer(
        AwsstReference.fromId(AwsstProfile.ORGANISATION, "Organisation_o1").obtainReferenceIknr("109519005"));
    claim.setProvider(
        AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, "Betriebsstaette_bs1").obtainReferenceIknr("260326822"));
    // Each item's category decides which list the private reader puts it in. This item comes from
    // SonstigesHonorar.obtainItem and must come back as the one Sonstiges Honorar.
    claim.addItem(attest.obtainItem());
    // Auslagen and Entschaedigung are built by hand: their art value sets have no constants.
    claim.addItem().setSequence(2).setFactor(new BigDecimal("2.3"))
        .setProductOrService(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungItemKategorie.AUSLAGEN))
        .addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, "Begegnung_b1").obtainReference());
    claim.addItem().setSequence(3)
        .setProductOrService(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungItemKategorie.ENTSCHAEDIGUNG))
        .addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, "Begegnung_b2").obtainReference());
    // The reminder extension is added to the claim it belongs to, and both private and HZV readers
    // read it back from there.
    claim.addExtension(mahnung.obtainExtension(claim));
    // The Zusatzinformationen extension nests Schein id, Kennziffer SA and three flags. The flags
    // are true, false and true, so a reader that returns one fixed value fails.
    Extension zusatz = ExtensionUtil.addExtensionExtension(claim, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN);
    ExtensionUtil.addStringExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_SCHEINID, "S-77");
    ExtensionUtil.addStringExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_KENNZIFFERSA, "88192");
    ExtensionUtil.addBooleanExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_UNFALL_UNFALLFOLGEN,
        true);
    ExtensionUtil.addBooleanExtension(zusatz,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ABKLAERUNG_SOMATISCHER_URSACHEN_VOR_AUFNAHME_EINER_PSYCHOTHERAPIE,
        false);
    ExtensionUtil.addBooleanExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ANERKANNTE_PSYCHOTHERAPIE,
        true);
    // The Rechnungsempfaenger points at the patient, so the private reader must report the patient
    // as recipient and give the patient id as the recipient id.
    ExtensionUtil.addReferenceExtension(claim, Abrechnungprivat.RECHNUNGSEMPFAENGER_SELBSTZAHLER.getUrl(),
        AwsstReference.fromId(AwsstProfile.PATIENT, "Patient_1001").obtainReference());
    ExtensionUtil.addStringExtension(claim, Abrechnungprivat.KUNDENNUMMER_ABRECHNUNGSDIENST, "K-4711");
    // The Kontoverbindung extension holds only IBAN and BIC, so the other two values are expected
    // to be null.
    Extension konto = ExtensionUtil.addExtensionExtension(claim, Abrechnungprivat.KONTOVERBINDUNG);
    ExtensionUtil.addStringExtension(konto, Abrechnungprivat.KONTOVERBINDUNG_IBAN, "DE02120300000000202051");
    ExtensionUtil.addStringExtension(konto, Abrechnungprivat.KONTOVERBINDUNG_BIC, "BYLADEM1001");
    // The payment amounts are 40.00 and 3.50 as money, and 15.0 as a percentage. They are compared
    // with BigDecimal.equals, so the scale must also survive.
    Extension zahlbetraege = ExtensionUtil.addExtensionExtension(claim, Abrechnungprivat.ZAHLBETRAEGE);
    ExtensionUtil.addMoneyExtension(zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG.getUrl(),
        new BigDecimal("40.00"));
    ExtensionUtil.addMoneyExtension(zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_NACHLASS.getUrl(),
        new BigDecimal("3.50"));
    ExtensionUtil.addPercentExtension(zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_MINDERUNGSSATZ.getUrl(), 15.0);

    AwsstAbrechnungVertragsaerztlichReader vertragsaerztlich = new AwsstAbrechnungVertragsaerztlichReader(claim);
    AwsstAbrechnungPrivatReader privat = new AwsstAbrechnungPrivatReader(claim);
    AwsstAbrechnungHzvBesondereVersorgungSelektivReader hzv =
        new AwsstAbrechnungHzvBesondereVersorgungSelektivReader(claim);
    // The base interface values are the same for all three readers, and each reader must find them
    // in the one shared claim.
    for (AbrechnungBaseInterface read : List.of(vertragsaerztlich, privat, hzv)) {
      assertEquals(Arrays.asList(false, "Patient_1001", "AbrechnungVorlaeufig_av1", "WeiterbehandlungDurch_w1",
          "Krankenversicherungsverhaeltnis_k1"), Arrays.asList(read.convertIstAbgerechnet(), read.convertPatientId(),
          read.convertAbrechnungVorlaeufigId(), read.convertWeiterbehandlungDurchId(),
          read.convertKrankenversicherungsverhaeltnisId()));
    }

    // The contract-doctor reader takes Rechnungsdatum from claim.created. The flags must come back
    // in the order true, false, true.
    assertEquals(Arrays.asList(RECHNUNGSDATUM, "S-77", "88192", true, false, true),
        Arrays.asList(vertragsaerztlich.convertRechnungsdatum(), vertragsaerztlich.convertScheinId(),
            vertragsaerztlich.convertKennzifferSa(), vertragsaerztlich.convertIstUnfallfolge(),
            vertragsaerztlich.convertIstSomatischeUrsache(), vertragsaerztlich.convertIstAnerkanntePsychotherapie()));

    assertEquals(Arrays.asList("R-2024-5", RECHNUNGSDATUM, KBVCSAWAbrechnungArt.BG, "Patient_1001", "K-4711",
        new BigDecimal("40.00"), new BigDecimal("3.50"), 15.0),
        Arrays.asList(privat.convertRechnungsnummer(), privat.convertRechnungsdatum(),
            privat.convertPrivaterAbrechnungstyp(), privat.convertRechnungsempfaengerId(),
            privat.convertKundennummerAbrechnungsdienst(), privat.convertDirektzahlungsbetrag(),
            privat.convertNachlass(), privat.convertMinderungssatzInProzent()));
    assertTrue(privat.convertIstRechnungsempfaengerPatient());
    // Kontoverbindung is compared by toString: both sides encode IBAN and BIC, with null for the
    // two unset values.
    assertEquals(Kontoverbindung.of("DE02120300000000202051", "BYLADEM1001", null, null).toString(),
        privat.convertKontoverbindung().toString());
    // The single Attest item must come back with the same sequence, label and encounter, and with
    // its unset values still unset.
    assertEquals(List.of(attest).toString(), privat.convertSonstigesHonorar().toString());
    // Auslagen and Entschaedigung each hold one item, so index 0 checks sequence 2, factor 2.3 and
    // Begegnung_b1, then sequence 3 and Begegnung_b2.
    assertEquals(Arrays.asList(2, new BigDecimal("2.3"), "Begegnung_b1", 3, "Begegnung_b2"),
        Arrays.asList(privat.convertAuslagen().get(0).getSequence(), privat.convertAuslagen().get(0).getFactor(),
            privat.convertAuslagen().get(0).getBegegnungId(), privat.convertEntschaedigung().get(0).getSequence(),
            privat.convertEntschaedigung().get(0).getBegegnungId()));
    assertEquals(List.of(mahnung).toString(), privat.convertMahnungen().toString());

    // The HZV reader returns insurer and provider each as an id plus an IKNR, taken from the
    // references built above.
    assertEquals(Arrays.asList("R-2024-5", RECHNUNGSDATUM, "Organisation_o1", "109519005", "Betriebsstaette_bs1",
        "260326822"), Arrays.asList(hzv.convertRechnungsnummer(), hzv.convertRechnungsdatum(),
            hzv.convertRechnungsempfaengerId(), hzv.convertRechnungsempfaengerIknr(), hzv.convertBetriebsstaetteId(),
            hzv.convertBetriebsstaetteIknr()));
    // The HZV reader must return the same Mahnung as the private reader, read from the same
    // extension.
    assertEquals(List.of(mahnung).toString(), hzv.convertMahnungen().toString());
  }

  /**
   * Compares the encodings, and checks that exactly the named fields are null in the expected one,
   * so a reader that reads nothing cannot pass against a converter that gives nothing.
   */
  private static void assertReadBack(String expected, String actual, String... unwritten) {
    // The plain equality check comes first, so a mismatch is reported with both full encodings
    // before the null check runs.
    assertEquals(expected, actual);
    // For each expected line ending in ": null", the text before its first colon is taken as the
    // field name. For example, "Aufnahmezeitpunkt: null" yields Aufnahmezeitpunkt. Both an extra
    // null field and a named field that is set fail this check.
    assertEquals(Set.of(unwritten), expected.lines().filter(line -> line.endsWith(": null"))
        .map(line -> line.substring(0, line.indexOf(':'))).collect(Collectors.toSet()));
  }

  /**
   * The resource as it comes back from its XML file.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Resource> T throughFile(T resource) {
    // The resource is encoded to XML and parsed back as the same class. The unchecked cast relies
    // on ParseUtil.parse returning an instance of the class it is given.
    return (T) ParseUtil.parse(resource.getClass(), XmlEncodeUtil.encode(resource));
  }

  /**
   * The element containers have neither equals nor toString, so they are compared by the values of
   * their getters.
   */
  private static Map<String, Object> content(Object elemente) throws ReflectiveOperationException {
    // A TreeMap keeps getter names sorted, so a failing comparison prints both maps in the same
    // order.
    Map<String, Object> content = new TreeMap<>();
    // getMethods also returns inherited public methods. The declaring-class test therefore drops
    // getClass, and static and parameterised methods are skipped.
    for (Method getter : elemente.getClass().getMethods()) {
      if (getter.getName().startsWith("get") && getter.getParameterCount() == 0
          && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
        // Each value is later compared with its own equals. References held in a Set therefore
        // match regardless of order.
        content.put(getter.getName(), getter.invoke(elemente));
      }
    }
    return content;
  }
}
