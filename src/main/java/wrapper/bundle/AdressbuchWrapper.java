/*
 * Builds the address-book bundle, then encodes it and writes it to a given path through
 * CreateAdressbuchFile.
 */
package wrapper.bundle;

import ca.uhn.fhir.context.FhirContext;

import files.filecreation.createXmlFile.createBundleFile.CreateAdressbuchFile;

import java.nio.file.Paths;

public class AdressbuchWrapper extends BaseWrapper {

	public AdressbuchWrapper(String id) {
		super(id);
	}

	@Override
	protected AwsstBundle.BundleArt obtainBundleArt() {
		return AwsstBundle.BundleArt.ADRESSBUCH;
	}

	@Override
	public void createBundleXmlFile(String path, FhirContext ctx) {
		// Writes nothing when the bundle is missing.
		if (sanityCheckBundle()) {
			String xmlString = encodeBundleToXml(ctx);
			CreateAdressbuchFile creator = new CreateAdressbuchFile(Paths.get(path), xmlString);
			creator.create();
		}
	}

}
