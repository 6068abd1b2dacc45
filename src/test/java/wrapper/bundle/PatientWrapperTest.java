/*
 * Checks how PatientWrapper names and writes the patient record. The file name joins surname,
 * first name and the wrapper's id with underscores, and a slash in the surname becomes an
 * underscore rather than a subfolder. Without a surname no file is written at all. The bundle read
 * back has the id "Patientenakte" plus the wrapper's id.
 */
package wrapper.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ca.uhn.fhir.context.FhirContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PatientWrapperTest {

  /**
   * A cached context that the tests share instead of building a new one each time.
   */
  private static final FhirContext CTX = FhirContext.forR4Cached();

  @TempDir
  Path dir;

  /**
   * Builds a new Patient with id, profile and family name for each call, so no test sees another's
   * instance.
   */
  private static Patient patient() {
    Patient patient = new Patient();
    patient.setId("p1");
    patient.getMeta().addProfile("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patient|1.2.0");
    patient.addName().setFamily("Mustermann");
    return patient;
  }

  @Test
  void writesThePatientenakteNamedAfterThePatientAndItParsesBack() {
    PatientWrapper wrapper = new PatientWrapper("42");
    wrapper.setNachname("Mustermann");
    wrapper.setVorname("Max");
    wrapper.addResourceToBundle(patient());

    wrapper.createBundleXmlFile(dir, CTX);

    AwsstResource read = new AwsstResource();
    // Expected name is surname, first name and constructor id joined by underscores, plus ".xml".
    read.parseToResourceFromFile(dir.resolve("Mustermann_Max_42.xml"));
    Bundle bundle = (Bundle) read.getResource();
    assertEquals("Patientenakte42", bundle.getIdElement().getIdPart());
    assertEquals(1, bundle.getEntry().size());
    Patient patient = (Patient) bundle.getEntryFirstRep().getResource();
    assertEquals("p1", patient.getIdElement().getIdPart());
    assertEquals("Mustermann", patient.getNameFirstRep().getFamily());
  }

  @Test
  void aNachnameWithASlashGivesOneFileInTheFolderGiven() throws IOException {
    PatientWrapper wrapper = new PatientWrapper("1002");
    wrapper.setNachname("Müller/Schmidt");
    wrapper.setVorname("Eva");
    wrapper.addResourceToBundle(patient());

    wrapper.createBundleXmlFile(dir, CTX);

    try (Stream<Path> files = Files.list(dir)) {
      // Comparing the whole listing to one path proves the slash became an underscore and that
      // nothing else, such as a subfolder, was created.
      assertEquals(List.of(dir.resolve("Müller_Schmidt_Eva_1002.xml")), files.collect(Collectors.toList()));
    }
  }

  @Test
  void writesNothingWithoutNachname() throws IOException {
    PatientWrapper wrapper = new PatientWrapper("42");
    wrapper.setVorname("Max");
    wrapper.addResourceToBundle(patient());

    // With no surname the call writes nothing and throws nothing that reaches the test.
    wrapper.createBundleXmlFile(dir, CTX);

    try (Stream<Path> files = Files.list(dir)) {
      assertFalse(files.findAny().isPresent());
    }
  }
}
