package files.filecreation.createXmlFile.createBundleFile;

import files.filecreation.createXmlFile.XmlFileCreator;

import java.nio.file.Path;

import util.HapiUtil;

/**
 * Writes the Patientenakte bundle of one patient into the given folder, named
 * <nachname>_<vorname>_<id>.xml. Without a Vorname the name is <nachname>_<id>.xml.
 */
public class CreatePatientenakteFile extends XmlFileCreator {

	public CreatePatientenakteFile(Path path, String xmlString, String id, String vorname, String nachname) {
		// Characters not allowed in a file name are replaced in the whole name, before it is
		// resolved, so a '/' in a name gives no subfolder.
		super(path.resolve(replaceNotAllowedChars(HapiUtil.concatenateString("_", nachname, vorname, id))),
				xmlString);
	}

	public void create() {
		createXmlFile();
	}
}
