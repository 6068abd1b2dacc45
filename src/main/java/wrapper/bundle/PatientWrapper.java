package wrapper.bundle;

import ca.uhn.fhir.context.FhirContext;

import files.filecreation.createXmlFile.createBundleFile.CreatePatientenakteFile;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Patientenakte Wrapper
 *
 */
public class PatientWrapper extends BaseWrapper {

	private String nachname;
	private String vorname;
	private String idOfLastAddedResource;
	private String referenceToLastAddedResource;

	public PatientWrapper(String pid) {
		super(pid);
	}

	@Override
	protected AwsstBundle.BundleArt obtainBundleArt() {
		return AwsstBundle.BundleArt.PATIENTENAKTE;
	}

	/**
	 * @return den Nachnamen des Patienten
	 */
	public String getNachname() {
		return nachname;
	}

	/**
	 * Setzt den neuen Nachnamen des Patienten.
	 * 
	 * @param nachname
	 *            der neue Nachname des Patienten
	 */
	public void setNachname(String nachname) {
		this.nachname = nachname;
	}

	/**
	 * @return den Vornamen des Patienten
	 */
	public String getVorname() {
		return vorname;
	}

	/**
	 * Setzt den neuen Vornamen des Patienten.
	 * 
	 * @param vorname
	 *            der neue Vorname des Patienten
	 */
	public void setVorname(String vorname) {
		this.vorname = vorname;
	}

	/**
	 * @return die Id der zuletzt hinzugefügten Ressource
	 */
	public String getIdOfLastAddedResource() {
		return idOfLastAddedResource;
	}

	/**
	 * @return die Referenz zu der zuletzt hinzugefügten Ressource
	 */
	public String getReferenceToLastAddedResource() {
		return referenceToLastAddedResource;
	}

	/**
	 * Fügt einem Bundle eine neue Resource hinzu.
	 */
	@Override
	public void addResourceToBundle(Resource resource) {
		// Null resources are logged and skipped, so the last-added fields keep their previous
		// values.
		if (resource == null) {
			LOG.warn("Null resource ignored");
		} else {
			LOG.info("Adding resource to bundle with id " + resource.getId());
			super.addResourceToBundle(resource);
			// Set after the base call: a rejected profile throws first and leaves these unchanged,
			// but a missing bundle does not stop the update.
			idOfLastAddedResource = resource.getId();
			// Built from the runtime class and the id just stored.
			referenceToLastAddedResource = AwsstReference.fromClass(resource.getClass(), idOfLastAddedResource)
					.getRef();
		}
	}

	/**
	 * Creates an XML file and writes the parsed bundle as XML into the newly
	 * created file.
	 * 
	 * @param path
	 *            The path to the file to write.
	 * @param ctx
	 *            The {@link FhirContext} to use when encoding the {@link AwsstBundle}'s objects.
	 */
	public void createBundleXmlFile(Path path, FhirContext ctx) {
		// A Patientenakte file needs a bundle, an id and a Nachname. The Vorname may be null and
		// is passed as is.
		if (sanityCheckCreateFile()) {
			String xmlString = encodeBundleToXml(ctx);
			CreatePatientenakteFile creator = new CreatePatientenakteFile(path, xmlString, getId(), vorname, nachname);

			creator.create();
		}
	}

	/**
	 * Creates an XML file and writes the parsed bundle as XML into the newly
	 * created file.
	 * 
	 * @param pathString
	 *            The path to the file to write.
	 * @param ctx
	 *            The {@link FhirContext} to use when encoding the {@link AwsstBundle}'s objects.
	 */
	@Override
	public void createBundleXmlFile(String pathString, FhirContext ctx) {
		// Only converts the path; all checks happen in the Path overload.
		createBundleXmlFile(Paths.get(pathString), ctx);
	}

	/**
	 * @return true, wenn Bundle, Id und Nachname vorhanden sind, sonst false
	 */
	private boolean sanityCheckCreateFile() {
		if (sanityCheckBundle() && !NullOrEmptyUtil.isNullOrEmpty(getId()) && !NullOrEmptyUtil.isNullOrEmpty(nachname)) {
			return true;
		} else {
			// Logged at debug level only, so a skipped file is easy to miss.
			LOG.debug(
					"You can create a Patientenakte only if bundle ({}) id ({}) and  nachname ({}) are not null or empty",
					getAwsstBundle(), getId(), nachname);
			return false;
		}
	}

	private final static Logger LOG = LoggerFactory.getLogger(PatientWrapper.class);

}
