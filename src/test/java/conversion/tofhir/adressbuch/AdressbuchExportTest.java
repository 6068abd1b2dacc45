/*
 * Runs the Adressbuch export from converter stubs to a written file. Each Fill class gets a
 * converter stub, an AdressbuchWrapper collects the resources as one bundle and writes it as XML
 * into a temporary directory, and the file is parsed back and searched for every value given. Two
 * further tests check that Fills stop with an exact exception type when required values are
 * missing. They also check the order in which the Fachgruppe of a Behandelnder is chosen.
 */
package conversion.tofhir.adressbuch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Stub.of;

import ca.uhn.fhir.context.FhirContext;

import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import conversion.convertinterface.adressbuch.ConvertBehandelnder;
import conversion.convertinterface.adressbuch.ConvertBehandelnderFunktion;
import conversion.convertinterface.adressbuch.ConvertBetriebsstaette;
import conversion.convertinterface.adressbuch.ConvertBetriebsstaetteOrt;
import conversion.convertinterface.adressbuch.ConvertMitarbeiter;
import conversion.convertinterface.adressbuch.ConvertOrganisation;
import conversion.convertinterface.adressbuch.ConvertPerson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Practitioner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import wrapper.bundle.AdressbuchWrapper;
import wrapper.bundle.AwsstResource;

/**
 * The Adressbuch export as a practice system runs it: its converters, the Fill classes, the
 * AdressbuchWrapper and the written file.
 */
class AdressbuchExportTest {

  /**
   * One cached R4 context, used to write the bundle and to encode it again for the text checks.
   */
  private static final FhirContext CTX = FhirContext.forR4Cached();
  /**
   * The Betriebsstaette and the Person share this address.
   */
  private static final Adresse PRAXIS = Adresse.ofStrassenanschrift("Hohe Straße", "12", "50667", "Köln", "D");

  /**
   * JUnit gives each test a fresh, empty directory, and the lookup of the written file below
   * relies on it holding only that one file.
   */
  @TempDir
  Path dir;

  /**
   * Builds a PersonenName from a HumanName with one family and one given name.
   */
  private static PersonenName name(String family, String given) {
    return PersonenName.fromHumanName(new HumanName().setFamily(family).addGiven(given));
  }

  @Test
  void writesThePracticeAndItsContactsIntoTheAdressbuchFile() throws IOException {
    AdressbuchWrapper adressbuch = new AdressbuchWrapper("1");
    // Each Fill gets a stub built by Stub.of from the converter interface and method names paired
    // with values; the ids bs1, arzt1 and org1 are what the other entries point to.
    adressbuch.addResourceToBundle(new FillBetriebsstaette(of(ConvertBetriebsstaette.class, "convertId", "bs1",
        "convertBetriebsstaettennummer", "381234500", "convertName", "Hausarztpraxis am Dom",
        "convertStrassenanschrift", PRAXIS, "convertIstNebenbetriebstaette", true)));
    // The Ort names its Betriebsstaette by the id bs1, which is expected to come out as the
    // reference Organization/Betriebsstaette_bs1.
    adressbuch.addResourceToBundle(new FillBetriebsstaetteOrt(of(ConvertBetriebsstaetteOrt.class, "convertId", "ort1",
        "convertBezeichnungOrt", "Sprechzimmer 2", "convertBetriebsstaetteId", "bs1")));
    // Geschlecht.WEIBLICH is expected as the FHIR gender code female in the written XML.
    adressbuch.addResourceToBundle(new FillBehandelnder(of(ConvertBehandelnder.class, "convertId", "arzt1",
        "convertLanr", "123456701", "convertEfn", "276000000012345", "convertName", name("Sommer", "Anna"),
        "convertKontaktdaten", Set.of(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, "0221 123456")),
        "convertGeschlecht", Geschlecht.WEIBLICH, "convertFachrichtungenCode", List.of("01"))));
    adressbuch.addResourceToBundle(new FillBehandelnderFunktion(of(ConvertBehandelnderFunktion.class,
        "convertId", "bf1", "convertBehandelnderId", "arzt1", "convertBetriebsstaetteId", "bs1")));
    adressbuch.addResourceToBundle(new FillMitarbeiter(of(ConvertMitarbeiter.class, "convertId", "ma1",
        "convertIdentifier", "MA-0815", "convertName", name("Berg", "Lena"))));
    adressbuch.addResourceToBundle(new FillOrganisation(of(ConvertOrganisation.class, "convertId", "org1",
        "convertName", "Radiologie Rheinufer", "convertInstitutionskennzeichen", "260530012",
        "convertZuordbarZuBetriebsstaetteMitId", "bs1")));
    // The Person belongs to org1, expected in the output as the reference
    // Organization/Organisation_org1.
    adressbuch.addResourceToBundle(new FillPerson(of(ConvertPerson.class, "convertId", "p1",
        "convertName", name("Klein", "Max"), "convertAdresse", PRAXIS, "convertOrganisationszugehoerigkeit", "org1",
        "convertAnrede", "Sehr geehrter Herr Klein")));

    // The file name is not fixed here, so the next step takes whatever single file the directory
    // holds.
    adressbuch.createBundleXmlFile(dir.toString(), CTX);

    Path file;
    // Files.list keeps a directory handle open, so the stream is closed by try-with-resources.
    try (Stream<Path> files = Files.list(dir)) {
      file = files.findFirst().get();
    }
    AwsstResource read = new AwsstResource();
    read.parseToResourceFromFile(file);
    Bundle bundle = (Bundle) read.getResource();
    // Seven entries, one per addResourceToBundle call above, so no Fill added or dropped a
    // resource.
    assertEquals(7, bundle.getEntry().size());
    // the values must stand in the resources themselves, not only in their narrative
    bundle.getEntry().forEach(e -> ((DomainResource) e.getResource()).setText(null));
    String xml = CTX.newXmlParser().encodeResourceToString(bundle);
    // Besides the input values, the list holds strings that no input gives directly: NBSNR and the
    // two typed references, which the Fills have to produce themselves.
    Stream.of("381234500", "Hausarztpraxis am Dom", "Hohe Straße", "NBSNR", "Sprechzimmer 2",
        "Organization/Betriebsstaette_bs1", "123456701", "276000000012345", "Sommer", "0221 123456", "female",
        "Practitioner/Behandelnder_arzt1", "MA-0815", "Berg", "Radiologie Rheinufer", "260530012", "Klein",
        "Organization/Organisation_org1", "Sehr geehrter Herr Klein")
        .forEach(value -> assertTrue(xml.contains(value), value));
  }

  /**
   * assertThrows(Throwable.class) catches anything, and comparing getClass demands the exact
   * class, so a subclass of the expected type fails the check.
   */
  private static void failsWith(Class<? extends Throwable> type, Executable conversion) {
    assertEquals(type, assertThrows(Throwable.class, conversion).getClass());
  }

  @Test
  void requiredValuesMissingStopTheConversion() {
    // An Organisation with nothing but its id.
    failsWith(RuntimeException.class, () -> new FillOrganisation(of(ConvertOrganisation.class, "convertId", "o1"))
        .toFhir());
    // A Betriebsstaette with a name but neither a Betriebsstaettennummer nor an address.
    failsWith(RuntimeException.class, () -> new FillBetriebsstaette(of(ConvertBetriebsstaette.class,
        "convertId", "bs1", "convertName", "Praxis")).toFhir());
    // A Funktion that names its Behandelnder but neither a Betriebsstaette nor an Organisation.
    failsWith(RuntimeException.class, () -> new FillBehandelnderFunktion(of(ConvertBehandelnderFunktion.class,
        "convertId", "bf1", "convertBehandelnderId", "arzt1")).toFhir());
    // The reverse case, an Organisation without a Behandelnder, ends in a NullPointerException,
    // and failsWith keeps it apart from a RuntimeException.
    failsWith(NullPointerException.class, () -> new FillBehandelnderFunktion(
        of(ConvertBehandelnderFunktion.class, "convertId", "bf1", "convertOrganisationId", "o1")).toFhir());
    // A Behandelnder without LANR whose only Fachrichtung code is the single digit 1.
    failsWith(RuntimeException.class, () -> new FillBehandelnder(of(ConvertBehandelnder.class, "convertId", "a1",
        "convertName", name("Sommer", "Anna"), "convertFachrichtungenCode", List.of("1"))).toFhir());
  }

  @Test
  void theFachgruppeOfABehandelnderComesFromCodesThenTextsThenTheLanr() {
    String system = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE";
    // When both a code and a text are given, the code 03 is written.
    Practitioner byCode = new FillBehandelnder(of(ConvertBehandelnder.class, "convertId", "a1", "convertLanr",
        "123456701", "convertName", name("Sommer", "Anna"), "convertFachrichtungenCode", List.of("03"),
        "convertFachrichtungenText", List.of("Innere Medizin"))).toFhir();
    assertEquals("03", byCode.getQualificationFirstRep().getCode().getCodingFirstRep().getCode());
    // When only a text is given, it lands in the text of the CodeableConcept.
    Practitioner byText = new FillBehandelnder(of(ConvertBehandelnder.class, "convertId", "a1", "convertLanr",
        "123456701", "convertName", name("Sommer", "Anna"), "convertFachrichtungenText", List.of("Innere Medizin")))
        .toFhir();
    assertEquals("Innere Medizin", byText.getQualificationFirstRep().getCode().getText());
    // When neither is given, the code is 01 in the ARZTNRFACHGRUPPE system, matching the last two
    // digits of the LANR 123456701.
    Practitioner byLanr = new FillBehandelnder(of(ConvertBehandelnder.class, "convertId", "a1", "convertLanr",
        "123456701", "convertName", name("Sommer", "Anna"))).toFhir();
    assertEquals(system, byLanr.getQualificationFirstRep().getCode().getCodingFirstRep().getSystem());
    assertEquals("01", byLanr.getQualificationFirstRep().getCode().getCodingFirstRep().getCode());
  }
}
