/*
 * Checks PdfUtil, which writes Text blocks (font size, font, a centering flag and one or more
 * lines) onto pages of the given size and saves the document under a String path or a File. Each
 * test reads the saved file back with PDFBox to check page count, line order, wrapping of a
 * too-wide line, and the position of centered lines. A save into an existing directory must throw.
 * A bare file name is saved from a child JVM started by MainRunner in the temporary folder.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.MainRunner;

class PdfUtilTest {

  @TempDir
  Path dir;

  private static List<String> lines(int count) {
    List<String> lines = new ArrayList<>();
    for (int i = 1; i <= count; i++) {
      lines.add("Line " + i);
    }
    return lines;
  }

  @Test
  void writesALongTextOverAsManyPagesAsItNeeds() throws IOException {
    PdfUtil pdf = new PdfUtil(50, 50, PDRectangle.A4, 15);
    pdf.write(new PdfUtil.Text(16, PDType1Font.HELVETICA_BOLD, true, "Befundbericht"));
    List<String> lines = lines(120);
    lines.set(4, "Line 5\tmit Tab");
    lines.set(6, "Line 7" + " lang".repeat(60));
    pdf.write(new PdfUtil.Text(10, PDType1Font.HELVETICA, false, lines));
    Path file = dir.resolve("neu/bericht.pdf");
    pdf.saveAndCloseDocument(file.toString());

    try (PDDocument document = PDDocument.load(file.toFile())) {
      // A heading plus 120 lines at size 10 fill three A4 pages.
      assertEquals(3, document.getNumberOfPages());
      String text = new PDFTextStripper().getText(document);
      assertTrue(text.startsWith("Befundbericht"));
      assertTrue(text.contains("mit Tab"), "a line with a tab is written");
      int from = 0;
      for (int i = 1; i <= 120; i++) {
        // Each search starts at the previous match, so finding all 120 lines in turn proves they
        // appear in order.
        from = text.indexOf("Line " + i, from);
        assertTrue(from >= 0, "Line " + i + " in order");
      }
      assertTrue(text.split("\\R").length > 121, "the wide line 7 is split");
    }
  }

  @Test
  void centeredLinesStayAboveTheBottomMargin() throws IOException {
    PdfUtil pdf = new PdfUtil(50, 50, PDRectangle.A4, 15);
    pdf.write(new PdfUtil.Text(10, PDType1Font.HELVETICA, true, lines(60)));
    Path file = dir.resolve("zentriert.pdf");
    pdf.saveAndCloseDocument(file.toFile());

    List<Float> baselines = new ArrayList<>();
    try (PDDocument document = PDDocument.load(file.toFile())) {
      new PDFTextStripper() {
        @Override
        protected void writeString(String string, List<TextPosition> positions) {
          // getYDirAdj counts from the top of the page, so subtracting it from the A4 height gives
          // the baseline's distance from the bottom edge.
          baselines.add(PDRectangle.A4.getHeight() - positions.get(0).getYDirAdj());
        }
      }.getText(document);
    }
    // One recorded string per line shows that none of the 60 centered lines was lost.
    assertEquals(60, baselines.size());
    assertTrue(baselines.stream().allMatch(y -> y >= 50), baselines.toString());
  }

  @Test
  void aFailedSaveThrows() {
    PdfUtil pdf = new PdfUtil(50, 50, PDRectangle.A4, 15);
    // The temporary folder is a directory, so writing a file to it fails; both overloads must
    // report this as a RuntimeException.
    assertThrows(RuntimeException.class, () -> pdf.saveAndCloseDocument(dir.toString()));
    PdfUtil other = new PdfUtil(50, 50, PDRectangle.A4, 15);
    assertThrows(RuntimeException.class, () -> other.saveAndCloseDocument(dir.toFile()));
  }

  /** Saves under a bare file name, from the working directory MainRunner gives it. */
  public static class SaveUnderBareName {
    /**
     * Run in a child JVM whose working directory is the temporary folder, so the relative file
     * name lands there and not in the project tree.
     */
    public static void main(String[] args) {
      PdfUtil pdf = new PdfUtil(50, 50, PDRectangle.A4, 15);
      pdf.write(new PdfUtil.Text(10, PDType1Font.HELVETICA, false, "Hallo"));
      pdf.saveAndCloseDocument("bericht.pdf");
    }
  }

  @Test
  void savesUnderABareFileName() throws Exception {
    // Exit code 0 means main finished without an uncaught exception.
    assertEquals(0, MainRunner.run(dir, SaveUnderBareName.class));
    assertTrue(Files.size(dir.resolve("bericht.pdf")) > 0);
  }
}
