/*
 * Builds a narrative as a JDOM tree rooted in a div and prints it as pretty XML through toString.
 * A constructor adds either just a line break or also a bold anchor header, and addElements
 * appends a table with one row per NarrativeElement that has a value. Each row's value cell is
 * rendered by type: text with line breaks, an image as a Base64 data URI, or a link. addLine and
 * addReference append further children directly to the root.
 */
package conversion.narrative;

import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Text;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

import conversion.narrative.NarrativeElement.Type;
import util.UtilityMethods;
import util.idprofile.AwsstId;
import util.idprofile.AwsstReference;

/** Klasse, die die Narrative für menschenlesbare Ansichten generiert */
public class NarrativeCreator {

    /** Klasse zum Drucken des XML-Codes */
    private static final XMLOutputter XML_OUTPUTTER = new XMLOutputter();

    /** Document, welches immer die Kernelemente des Narratives enthält */
    private Document doc = new Document(new Element("div"));

    static {
        XML_OUTPUTTER.setFormat(Format.getPrettyFormat());
    }

    /**
     * The anchor id is the reference passed through AwsstId.stripHistory, the same call
     * addReferenceElement uses for its #-links, so an internal reference link jumps to this
     * header.
     */
    public NarrativeCreator(String type, String ref) {
        doc.getRootElement()
                        .addContent(newLineElement());

        Element headerElement = new Element("a");
        headerElement.setAttribute("id", AwsstId.stripHistory(ref));
        headerElement.addContent(makeBold(type));
        doc.getRootElement()
                        .addContent(headerElement);

        doc.getRootElement()
                        .addContent(newLineElement());
    }

    public NarrativeCreator() {
        doc.getRootElement()
                        .addContent(newLineElement());
    }

    public void addElements(List<NarrativeElement> list) {

        Element tableElement = new Element("table");
        Element tbodyElement = new Element("tbody");

        // Elements whose value is null, empty or the literal text null are skipped, so missing
        // data leaves no row; the table itself is added even when every row is skipped.
        for (NarrativeElement narrativeElement : list) {
            if (!isNullOrEmpty(narrativeElement.getValue())) {
                addSingleElement(tbodyElement, narrativeElement);
            }
        }

        tableElement.addContent(tbodyElement);
        doc.getRootElement()
                        .addContent(tableElement);
    }

    private void addSingleElement(Element element, NarrativeElement narrativeElement) {
        Element trElement = new Element("tr");
        trElement.addContent(new Element("td").setText(narrativeElement.getName()));

        if (narrativeElement.getType() == Type.TEXT) {
            addTextElement(trElement, narrativeElement.getValue());
        } else if (narrativeElement.getType() == Type.IMAGE) {
            addImageElement(trElement, narrativeElement.getValue(), narrativeElement.getType());
        } else {
            // Both REFERENCE and EXTERNAL_REFERENCE end up here; addReferenceElement tells them
            // apart.
            addReferenceElement(trElement, narrativeElement.getValue(), narrativeElement.getType());
        }
        element.addContent(trElement);
    }

    private void addTextElement(Element trElement, String value) {
        Element tdElement = new Element("td");
        // Each newline starts a new text node preceded by a br, so a\nb gives a cell a<br/>b;
        // split drops trailing empty parts.
        String[] parts = value.split("\n");
        tdElement.setText(parts.length > 0 ? parts[0] : "");
        if (parts.length > 1)
            for (int i = 1; i < parts.length; i++) {
                tdElement.addContent(newLineElement());
                tdElement.addContent(new Text(parts[i]));
            }

        trElement.addContent(tdElement);
    }

    private void addReferenceElement(Element trElement, String value, Type type) {
        Element tdElement = new Element("td");

        Element refElement = new Element("a");
        if (type == Type.REFERENCE) {
            refElement.setAttribute("href", "#" + AwsstId.stripHistory(value));
            String id = AwsstReference.of(value)
                            .findId();
            refElement.setText(id);
        } else if (value.startsWith("..")) {
            refElement.setAttribute("href", "file:./" + value);
            refElement.setText(value.substring(6, value.length()));
        } else {
            refElement.setAttribute("href", value);
            int index = value.indexOf("_AW/Anlage");
            String relativeUrl = "file://" + value.substring(index - 17);;
            refElement.setText(relativeUrl);
        }
        tdElement.addContent(refElement);
        trElement.addContent(tdElement);
    }

    private void addImageElement(Element trElement, String value, Type type) {
        Element tdElement = new Element("td");;

        Element imageElement = new Element("img");

        imageElement.setAttribute("style", "display:block; width:100px;height:100px;");

        // The value is the Base64 string made by NarrativeElement.createImage; it is decoded only
        // to detect the MIME type for the data URI.
        String mimeType = UtilityMethods.findMimeType(Base64.decodeBase64(value));

        imageElement.setAttribute("src", "data:" + mimeType + ";base64," + value);
        tdElement.addContent(imageElement);

        trElement.addContent(tdElement);
    }

    public void addLine(String string) {
        Element element = new Element("tr");
        element.addContent(new Element("line").setText(string));
        doc.getRootElement()
                        .addContent(element);
    }

    public void addReference() {
        Element element = new Element("sdsdsd");
        element.setAttribute(new Attribute("href", "http://www.w3.org/"));
        doc.getRootElement()
                        .addContent(element);
    }

    @Override
    public String toString() {
        return XML_OUTPUTTER.outputString(doc);
    }

    public Element newLineElement() {
        return new Element("br");
    }

    public Element makeBold(String boldText) {
        return new Element("b").setText(boldText);
    }

    private boolean isNullOrEmpty(String string) {
        // Also rejects the literal text null, which is what String.valueOf gives for a null.
        return string == null || string.equals("") || string.equals("null");
    }

    public static void main(String[] args) {
        // Prints a sample and then its parts split on newline, the same split addTextElement uses.
        String string = "Das ist \n ein Test, welche \n über mehrere Zeilen gehen \nsoll";

        System.out.println(string);

        for (String part : string.split("\n"))
            System.out.println(part);
    }
}
