/*
 * Writes a stored XML string as UTF-8 to a path that gets an .xml suffix before the base class
 * sanitizes its file name.
 */
package files.filecreation.createXmlFile;

import files.filecreation.AwsstFileCreator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmlFileCreator extends AwsstFileCreator {

	private String xmlString;
	public static final Logger LOG = LoggerFactory.getLogger(XmlFileCreator.class);

	public XmlFileCreator(Path path, String xmlString) {
		super(addXMLExtension(path));
		this.xmlString = xmlString;
	}

	public void createXmlFile() {
		create(xmlString);
	}

	public String getXmlString() {
		return xmlString;
	}

	private static Path addXMLExtension(Path path) {
		String pathString = path.toString();
		// The suffix check is case-sensitive, so "report.XML" becomes "report.XML.xml".
		if (!pathString.endsWith(".xml")) {
			return Paths.get(pathString + ".xml");
		} else
			return path;
	}

}
