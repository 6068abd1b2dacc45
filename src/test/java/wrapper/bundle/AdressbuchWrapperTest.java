/*
 * Checks that an AdressbuchWrapper holding one organization writes exactly one XML file into the
 * given folder. It also checks that AwsstResource parses that file back into a Bundle whose id
 * joins "Adressbuch" with the wrapper's constructor argument and whose single entry keeps the
 * organization's name.
 */
package wrapper.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.uhn.fhir.context.FhirContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Organization;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdressbuchWrapperTest {

  /**
   * JUnit gives each run a fresh empty folder, so a count of one proves the wrapper wrote only its
   * own file.
   */
  @TempDir
  Path dir;

  @Test
  void writesTheAdressbuchIntoTheFolderAndItParsesBack() throws IOException {
    Organization organization = new Organization();
    organization.setId("o1");
    organization.getMeta().addProfile("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Organisation|1.2.0");
    organization.setName("Praxis am Markt");
    AdressbuchWrapper wrapper = new AdressbuchWrapper("7");
    wrapper.addResourceToBundle(organization);

    wrapper.createBundleXmlFile(dir.toString(), FhirContext.forR4Cached());

    List<Path> files;
    try (Stream<Path> stream = Files.list(dir)) {
      files = stream.collect(Collectors.toList());
    }
    assertEquals(1, files.size());
    // Only the shape of the file name is checked, a prefix followed by eight and six digits, not
    // the digits themselves.
    assertTrue(files.get(0).getFileName().toString().matches("Adressbuch_\\d{8}_\\d{6}\\.xml"));
    AwsstResource read = new AwsstResource();
    read.parseToResourceFromFile(files.get(0));
    Bundle bundle = (Bundle) read.getResource();
    // The expected id is the fixed prefix followed by the "7" passed to the constructor.
    assertEquals("Adressbuch7", bundle.getIdElement().getIdPart());
    assertEquals(1, bundle.getEntry().size());
    assertEquals("Praxis am Markt", ((Organization) bundle.getEntryFirstRep().getResource()).getName());
  }
}
