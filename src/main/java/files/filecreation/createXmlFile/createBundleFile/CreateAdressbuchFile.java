package files.filecreation.createXmlFile.createBundleFile;

import files.filecreation.AwsstFileCreator;
import files.filecreation.createXmlFile.XmlFileCreator;

import java.nio.file.Path;

/**
 * Writes the Adressbuch bundle into the given folder, named Adressbuch_<timestamp>.xml, so a
 * later export does not overwrite an earlier one.
 */
public class CreateAdressbuchFile extends XmlFileCreator {

	public CreateAdressbuchFile(Path path, String xmlString) {
		super(path.resolve("Adressbuch_" + AwsstFileCreator.createTimestampString()), xmlString);
	}

	public void create() {
		createXmlFile();
	}
}
