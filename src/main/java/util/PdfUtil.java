/*
 * Lays out plain text on PDF pages with PDFBox, using one page size, margin set and leading for
 * the whole document. The constructor adds a first page. write turns each Text into lines, splits
 * any line wider than the usable width, and draws each piece through its own content stream, which
 * openNewStream places at currentYPos. writeSingleLine and checkNewPage move currentYPos down by
 * the leading and add a page once it falls below the bottom margin. The document, the current page
 * and currentYPos are shared state, and saveAndCloseDocument must come last because it closes the
 * document.
 */
package util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PdfUtil {

    /**
     * Space kept free at top and bottom; currentYPos starts this far below the top edge, and a new
     * page begins once it drops below this value.
     */
    private final float marginTopBottom;
    private final float marginLeftRide;
    private final PDRectangle pdRectangle;
    private final float leading;

    private final PDDocument document = new PDDocument();
    private PDPage page;
    /**
     * Baseline height in PDF points, measured from the bottom edge, of the next line to draw; it
     * is lowered per line and reset for each new page.
     */
    private float currentYPos;
    /**
     * Usable line width; for example, a page 600 points wide with side margins of 50 gives 500.
     */
    private final float pageWidth;

    private static final Logger LOG = LoggerFactory.getLogger(PdfUtil.class);

    public PdfUtil(float marginTopBottom, float marginLeftRide, PDRectangle pdRectangle, float leading) {
        this.leading = leading;
        this.marginTopBottom = marginTopBottom;
        this.marginLeftRide = marginLeftRide;
        this.pdRectangle = pdRectangle;
        pageWidth = pdRectangle.getWidth() - 2 * marginLeftRide;
        // Gives the document a page before the first write.
        createNewPage();
    }

    /**
     * Block of lines sharing one font, size and alignment; the lines may hold tab and newline
     * characters, which write expands and splits.
     */
    public static class Text {
        private final float fontSize;
        private final PDType1Font font;
        private final boolean centered;
        private final List<String> lines;

        public Text(float fontSize, PDType1Font font, boolean centered, List<String> lines) {
            this.fontSize = fontSize;
            this.font = font;
            this.centered = centered;
            // The caller's list is kept as given, not copied.
            this.lines = lines;
        }

        public Text(float fontSize, PDType1Font font, boolean centered, String singleLine) {
            this.fontSize = fontSize;
            this.font = font;
            this.centered = centered;
            List<String> list = new ArrayList<>();
            list.add(singleLine);
            this.lines = list;
        }

        public float getFontSize() {
            return fontSize;
        }

        public PDType1Font getFont() {
            return font;
        }

        public boolean isCentered() {
            return centered;
        }

        public List<String> getLines() {
            return lines;
        }
    }

    public void createNewPage() {
        page = new PDPage(pdRectangle);
        document.addPage(page);
        // For example, a page 800 high with a margin of 40 starts drawing at 760.
        currentYPos = pdRectangle.getHeight() - marginTopBottom;
    }

    private void openNewStream(PDType1Font font, float fontSize, Consumer<PDPageContentStream> consumer) {
        // APPEND adds to the page's existing content, so several streams per page stack up; the
        // two flags turn on compression and leave the graphics state unreset.
        try (PDPageContentStream stream =
                     new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, false)) {
            stream.setFont(font, fontSize);
            stream.beginText();
            // Every stream starts its text at the left margin and the current height, since
            // beginText resets the text position.
            stream.newLineAtOffset(marginLeftRide, currentYPos);
            stream.setLeading(leading);
            consumer.accept(stream);
            stream.endText();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is not attached to the RuntimeException; only the printed stack
            // trace keeps it.
            throw new RuntimeException();
        }
    }

    public void write(Text text) {
        Objects.requireNonNull(text);
        Objects.requireNonNull(text.getLines());

        for (String line : text.getLines()) {
            // Tabs become four spaces and each embedded newline starts a separate line; empty
            // pieces, for example from "a\n\nb", are skipped below.
            String[] subLines = line.replace("\t", "    ").split("\n");

            for (String subLine : subLines) {
                if (!isNullOrEmpty(subLine)) {
                    try {
                        float stringWidth;

                        try {
                            // PDFBox widths are in thousandths of the font size, so width / 1000 *
                            // fontSize gives points.
                            stringWidth = text.getFont().getStringWidth(subLine) / 1000;
                        } catch (IllegalArgumentException e) {
                            LOG.error("Problem with the encoding of {}", subLine);
                            // A line that cannot be encoded gets a near-zero width, so it is never
                            // split; drawing it may still fail, and that failure is only logged in
                            // writeSingleLine.
                            stringWidth = 0.01f;
                        }

                        float widthOfLine = text.getFontSize() * stringWidth;

                        // Split lines wider than the page into chunks of equal character count
                        int numberOfAdditionalLines = (int) (widthOfLine / pageWidth);
                        int charsPerLine = subLine.length() / (numberOfAdditionalLines + 1);

                        for (int i = 0; i < numberOfAdditionalLines; i++) {
                            final String lineTmp = subLine.substring(i * charsPerLine, (i + 1) * charsPerLine)
                                    .replace("\t", "    ");
                            openNewStream(text.getFont(), text.getFontSize(),
                                    stream -> writeSingleLine(stream, lineTmp, text));
                        }

                        openNewStream(text.getFont(), text.getFontSize(),
                                stream -> writeSingleLine(stream,
                                        subLine.substring(numberOfAdditionalLines * charsPerLine, subLine.length()), text));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void writeSingleLine(PDPageContentStream stream, String line, Text text) {
        try {
            // Centered lines shift right by half the free width, relative to the left margin set
            // in openNewStream; this branch also lowers currentYPos by one extra leading.
            if (text.isCentered()) {
                float titleWidth = text.getFont().getStringWidth(line) / 1000 * text.getFontSize();
                stream.newLineAtOffset((pageWidth - titleWidth) / 2, 0);
                currentYPos -= leading;
            }
            // Lowers currentYPos for the next line; the stream has already placed this line at the
            // earlier height.
            checkNewPage();
            stream.showText(line);
            // Moves the text cursor one leading down within this stream.
            stream.newLineAtOffset(0, -leading);
        } catch (Exception e) {
            LOG.error("Could not write line {}", line, e);
        }
    }

    private void checkNewPage() {
        currentYPos -= leading;
        // Checked after lowering, so the next line starts at or above the bottom margin.
        if (currentYPos < marginTopBottom) {
            createNewPage();
        }
    }

    public void saveAndCloseDocument(String path) {
        try {
            // Made absolute first, so a bare file name has the working directory as its parent.
            Files.createDirectories(Paths.get(path).toAbsolutePath().getParent());
            try {
                document.save(path);
            } finally {
                // Closing in finally releases the document even when saving fails; the instance
                // cannot be written to afterwards.
                document.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Unlike the String variant, this one creates no missing parent directories.
     */
    public void saveAndCloseDocument(File file) {
        try {
            try {
                document.save(file);
            } finally {
                document.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    private boolean isNullOrEmpty(String string) {
        return (string == null || string.isEmpty());
    }

    public static void main(String[] args) {
    }
}
