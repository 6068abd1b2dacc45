/*
 * Runs each attachment creator on a PDF written into a temporary practice folder outside the
 * export folder. anlage builds a ConvertAnlage whose answers are fixed, except for the source URL
 * and the encounter reference, so every check traces back to a known value. export() copies the
 * file into a subfolder chosen by the creator type and returns a DocumentReference pointing at the
 * copy. copyOf turns the stored URL back into a path under the export folder, so the tests confirm
 * the reference leads to the copied file. The last test shows that a missing source throws and
 * leaves no copy.
 */
package files.filecreation.anlage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAnlagetyp;

import container.anlage.AnlageReferenz;

import conversion.convertinterface.anlage.ConvertAnlage;
import conversion.narrative.NarrativeElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.hl7.fhir.r4.model.DocumentReference;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import util.RelativePathHandler;

/** A practice system hands each attachment file to a creator, which copies it into the export. */
class AnlageCreatorTest {

  /**
   * Noon on 22 April 2021 is the only date the converter supplies (convertErstmaligErstelltAm is
   * null), and every dated folder below is derived from it.
   */
  private static final Date DATUM = new GregorianCalendar(2021, Calendar.APRIL, 22, 12, 0).getTime();

  @TempDir
  Path dir;

  private Path export;
  private Path quelle;

  @BeforeEach
  void writeSource() throws IOException {
    // The export folder is not created here, so the creators must create the folders they copy
    // into.
    export = dir.resolve("20210422_164534_V_AW");
    quelle = dir.resolve("praxis/befund.pdf");
    Files.createDirectories(quelle.getParent());
    Files.writeString(quelle, "Befundinhalt");
  }

  private static ConvertAnlage anlage(String url, String begegnungRef) {
    return new ConvertAnlage() {
      // The ids "a1" and "p1" and the title are echoed in the resource's id, subject reference and
      // attachment title checked below.
      public String convertId() { return "a1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertPatientId() { return "p1"; }
      public String convertMasterIdentifier() { return null; }
      public String convertIdentifier() { return "Befund"; }
      public boolean convertIstAktuell() { return true; }
      public KBVCSAWAnlagetyp convertAnlagetyp() { return null; }
      public Date convertAktuellesDatum() { return DATUM; }
      public String convertAnmerkung() { return null; }
      public String convertMimeType() { return "application/pdf"; }
      // The URL is the source file's own path, passed in so the missing-file test can point at a
      // file that does not exist.
      public String convertUrl() { return url; }
      public Integer convertSize() { return 12; }
      public byte[] convertHash() { return null; }
      public String convertTitel() { return "Befund vom Labor"; }
      public Date convertErstmaligErstelltAm() { return null; }
      public String convertVersion() { return "1"; }
      public String convertBegegnungRef() { return begegnungRef; }
      public AnlageReferenz convertWeitereReferenz() { return null; }
    };
  }

  private Path copyOf(DocumentReference dr) {
    return new RelativePathHandler().createFullPath(export, dr.getContentFirstRep().getAttachment().getUrl());
  }

  @Test
  void thePatientCreatorCopiesTheFileAndReturnsItsDocumentReference() throws IOException {
    DocumentReference dr = new AnlagePatientCreator(export, anlage(quelle.toString(), null), quelle.toFile(), "M").export();

    // The stored URL is relative: "file:/", the export folder name, "Anlagen/Patient", the
    // subfolder "M" given to the constructor, and the original file name.
    assertEquals("file:/20210422_164534_V_AW/Anlagen/Patient/M/befund.pdf", dr.getContentFirstRep().getAttachment().getUrl());
    assertEquals("Befundinhalt", Files.readString(export.resolve("Anlagen/Patient/M/befund.pdf")));
    assertEquals(export.resolve("Anlagen/Patient/M/befund.pdf"), copyOf(dr));
    // The resource id is the converter id "a1" prefixed with "Anlage_".
    assertEquals("Anlage_a1", dr.getIdElement().getIdPart());
    assertEquals(AwsstProfile.ANLAGE.getProfile(), dr.getMeta().getProfile().get(0).getValue());
    // The subject reference is built from the patient id "p1" and always names history version 1.
    assertEquals("Patient/Patient_p1/_history/1", dr.getSubject().getReference());
    assertEquals("Befund vom Labor", dr.getContentFirstRep().getAttachment().getTitle());
  }

  @Test
  void theBegegnungAndAbrechnungCreatorsFileByDateAndQuarter() throws IOException {
    DocumentReference begegnung = new AnlageBegegnungCreator(export, anlage(quelle.toString(), "b1"), quelle.toFile(), DATUM).export();
    DocumentReference abrechnung = new AnlageAbrechnungCreator(export, anlage(quelle.toString(), null), quelle.toFile()).export();

    // Encounter attachments go into a folder named after the given date in year-month-day form: 22
    // April 2021 gives 20210422.
    assertEquals(export.resolve("Anlagen/Begegnung/20210422/befund.pdf"), copyOf(begegnung));
    assertEquals("Befundinhalt", Files.readString(copyOf(begegnung)));
    // The encounter reference comes from the begegnungRef "b1" passed to anlage.
    assertEquals("Encounter/Begegnung_b1/_history/1", begegnung.getContext().getEncounterFirstRep().getReference());
    // Billing attachments go into 20212, which matches the year 2021 and quarter 2, the quarter of
    // April, as the test name says.
    assertEquals(export.resolve("Anlagen/Abrechnung/20212/befund.pdf"), copyOf(abrechnung));
    assertEquals("Befundinhalt", Files.readString(copyOf(abrechnung)));
  }

  @Test
  void aMissingSourceThrowsInsteadOfReturningADocumentReference() {
    Path fehlt = dir.resolve("praxis/fehlt.pdf");
    AnlagePatientCreator creator = new AnlagePatientCreator(export, anlage(fehlt.toString(), null), fehlt.toFile(), "M");
    // A missing source surfaces as UncheckedIOException, and no file of that name appears in the
    // target folder.
    assertThrows(UncheckedIOException.class, creator::export);
    assertFalse(Files.exists(export.resolve("Anlagen/Patient/M/fehlt.pdf")));
  }
}
