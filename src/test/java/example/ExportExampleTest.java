/*
 * Runs ExportExample.main with a temporary folder as its only argument and reads back the two
 * bundles it writes there. The first is the patient record under a fixed file name, and the second
 * is an address book found by its name prefix. read parses a file through AwsstResource and casts
 * the result to Bundle, so a file holding anything else fails the test with ClassCastException.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Practitioner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wrapper.bundle.AwsstResource;

class ExportExampleTest {

  @TempDir
  Path dir;

  private static Bundle read(Path file) {
    AwsstResource read = new AwsstResource();
    read.parseToResourceFromFile(file);
    return (Bundle) read.getResource();
  }

  @Test
  void writesThePatientenakteAndTheAdressbuchIntoTheGivenFolder() throws IOException {
    ExportExample.main(new String[] {dir.toString()});

    Bundle akte = read(dir.resolve("Mustermann_Max_1001.xml"));
    // Six entries are expected; the patient is at index 0 and a diagnosis at index 2.
    assertEquals(6, akte.getEntry().size());
    Patient patient = (Patient) akte.getEntry().get(0).getResource();
    assertEquals("M123456789", patient.getIdentifier().get(1).getValue());
    Condition diagnose = (Condition) akte.getEntry().get(2).getResource();
    assertEquals("I10.90", diagnose.getCode().getCodingFirstRep().getCode());
    // Comparing with the shared HEUTE constant keeps the check independent of the day the test
    // runs.
    assertEquals(ExportExample.HEUTE, diagnose.getOnsetDateTimeType().getValue());

    Path adressbuchFile;
    try (Stream<Path> files = Files.list(dir)) {
      // Only the prefix of the address-book file name is fixed, so it is searched for; get() fails
      // the test if no such file was written.
      adressbuchFile = files.filter(f -> f.getFileName().toString().startsWith("Adressbuch_")).findFirst().get();
    }
    Bundle adressbuch = read(adressbuchFile);
    assertEquals(2, adressbuch.getEntry().size());
    Practitioner arzt = (Practitioner) adressbuch.getEntry().get(0).getResource();
    assertEquals("Schneider", arzt.getNameFirstRep().getFamily());
    // only the LANR: no EFN identifier without a value
    assertEquals(1, arzt.getIdentifier().size());
    assertEquals("123456701", arzt.getIdentifierFirstRep().getValue());
  }
}
