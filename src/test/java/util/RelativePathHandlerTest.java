/*
 * Checks RelativePathHandler's conversion between a file inside an export folder and a "file:/"
 * form that starts at the export folder's own name. It also checks the reverse conversion back
 * against that folder's path.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class RelativePathHandlerTest {

  private final RelativePathHandler handler = new RelativePathHandler();

  @Test
  void turnsAnAttachmentPathIntoItsRelativeFormAndBack() {
    Path home = Paths.get("/daten/export/20210422_164534_V_AW");
    Path full = home.resolve("Anlagen/Begegnung/19970715/befund.LDT");

    Path relative = handler.extractRelativePath(full);

    // Everything above the export folder, here /daten/export, is dropped from the relative form.
    assertEquals("file:/20210422_164534_V_AW/Anlagen/Begegnung/19970715/befund.LDT", relative.toString());
    assertEquals(full, handler.createFullPath(home, relative));
    assertEquals(full, handler.createFullPath(home, "file://20210422_164534_V_AW/Anlagen/Begegnung/19970715/befund.LDT"));
    // A string without the file: prefix is not resolved and yields null.
    assertNull(handler.createFullPath(home, "20210422_164534_V_AW/Anlagen/Begegnung/19970715/befund.LDT"));
  }

  @Test
  void anExportDirectoryWithoutParentGivesTheSameRelativeForm() {
    // A path that starts at the export folder itself gives the same form as one with parent
    // folders.
    Path relative = handler.extractRelativePath(Paths.get("20210422_164534_V_AW/Anlagen/Patient/brief.pdf"));

    assertEquals("file:/20210422_164534_V_AW/Anlagen/Patient/brief.pdf", relative.toString());
  }
}
