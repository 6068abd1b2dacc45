/*
 * Writes a small differential profile on Patient into a "profile" subfolder of a temporary
 * directory. It then checks that AwsstResource.validate(dir) applies it: a patient claiming the
 * profile fails without gender and passes once gender is set.
 */
package wrapper.bundle;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.uhn.fhir.context.FhirContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AwsstResourceTest {

  /**
   * The same URL is set as the profile's url and in the patient's meta, which is what ties the
   * patient to this profile.
   */
  private static final String PROFILE = "http://example.org/StructureDefinition/PatientMitGeschlecht";

  @TempDir
  Path dir;

  /** A profile on Patient that only makes gender mandatory, given as differential. */
  private void writeProfile() throws IOException {
    StructureDefinition sd = new StructureDefinition();
    sd.setId("PatientMitGeschlecht");
    sd.setUrl(PROFILE);
    sd.setName("PatientMitGeschlecht");
    sd.setStatus(Enumerations.PublicationStatus.ACTIVE);
    sd.setFhirVersion(Enumerations.FHIRVersion._4_0_1);
    sd.setKind(StructureDefinition.StructureDefinitionKind.RESOURCE);
    sd.setAbstract(false);
    sd.setType("Patient");
    sd.setBaseDefinition("http://hl7.org/fhir/StructureDefinition/Patient");
    sd.setDerivation(StructureDefinition.TypeDerivationRule.CONSTRAINT);
    sd.getDifferential().addElement().setPath("Patient.gender").setMin(1);
    // A fresh temporary folder has no "profile" subfolder, and writeString does not create parent
    // directories.
    Files.createDirectories(dir.resolve("profile"));
    Files.writeString(dir.resolve("profile/PatientMitGeschlecht.xml"),
        FhirContext.forR4Cached().newXmlParser().encodeResourceToString(sd));
  }

  @Test
  void validatesAgainstTheProfilesInTheFolder() throws IOException {
    writeProfile();
    Patient patient = new Patient();
    patient.getMeta().addProfile(PROFILE);

    // Without gender the minimum of one set by the profile is broken, so validate returns false.
    assertFalse(new AwsstResource(patient).validate(dir));

    patient.setGender(Enumerations.AdministrativeGender.FEMALE);
    assertTrue(new AwsstResource(patient).validate(dir));
  }
}
