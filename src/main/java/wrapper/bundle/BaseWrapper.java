package wrapper.bundle;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.validation.FhirValidator;

import conversion.tofhir.FillResource;

import java.util.List;
import java.util.function.Consumer;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.idprofile.AwsstProfileWrapper;

import validation.ResourceValidator;

/**
 * Basis für Bundle Wrapper: hält ein {@link AwsstBundle}, fügt Ressourcen hinzu,
 * validiert und kodiert es als XML.
 */
public abstract class BaseWrapper {

	private AwsstBundle bundle;
	private String id;

	/**
	 * @param id
	 *            die ID des Bundles
	 */
	public BaseWrapper(String id) {
		// A later setId does not change the bundle id set here.
		this.id = id;
		// The abstract obtainBundleArt is called from the constructor before subclass fields are
		// initialised, so overrides must not read them.
		bundle = new AwsstBundle(id, obtainBundleArt());
	}

	/**
	 * Obtain the Bundle Art according to the Bundle Wrapper Implementation.
	 * 
	 * @return the Bundle Art of this wrapper
	 */
	protected abstract AwsstBundle.BundleArt obtainBundleArt();

	/**
	 * Constructs and encodes a {@link AwsstBundle} to XML and writes the encoded
	 * {@link AwsstBundle}
	 * into an XML File at the specified path.
	 * 
	 * @param path
	 *            The path to the file to write.
	 * @param ctx
	 *            The {@link FhirContext} to use when encoding the {@link AwsstBundle
	 *            AwsstBundle's} objects..
	 */
	public abstract void createBundleXmlFile(String path, FhirContext ctx);

	/**
	 * @return das Bundle
	 */
	public AwsstBundle getAwsstBundle() {
		return bundle;
	}

	/**
	 * Setzt einen neuen Bundle.
	 * 
	 * @param myBundle
	 *            das neue Bundle
	 */
	public void setBundle(AwsstBundle myBundle) {
		bundle = myBundle;
	}

	/**
	 * @return die Id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setzt die Id.
	 * 
	 * @param id
	 *            neue Id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param resource
	 *            die Ressource, die dem Bundle hinzugefügt werden soll
	 */
	public void addResourceToBundle(Resource resource) {
		// With no bundle the resource is skipped silently. A resource with a foreign profile
		// throws before anything is added.
		if (sanityCheckBundle()) {
			sanityCheckResource(resource);
			bundle.addResource(resource);
		}
	}
	
	
	public void addResourceToBundle(FillResource<?> fpe) {
		// The filler is converted anew on each call.
		addResourceToBundle(fpe.toFhir());
	}

	/**
	 * Encodes a {@link AwsstBundle} to XML string.
	 * 
	 * 
	 * @param ctx
	 *            The {@link FhirContext} with whom the {@link AwsstBundle} is
	 *            encoded.
	 *
	 * @return The encoded {@link AwsstBundle} as an XML string.
	 */
	protected String encodeBundleToXml(FhirContext ctx) {
		return bundle.encodeToXml(ctx);
	}
	
	/**
	 * Validates the {@link AwsstBundle} based on {@link FhirValidator}.
	 * Finally the {@link AwsstBundle} will be encoded to XML string.
	 * Note that the validation process can be performed on the complete {@link AwsstBundle} object or 
	 * for each entry of it.
	 * @param ctx The {@link FhirContext} with whom the {@link AwsstBundle} is encoded.
	 * @param validationModeIndividual - if true validation will performed for every entry in {@link AwsstBundle}
	 * @param validator The {@link FhirValidator} with which a bundle is validated.
	 * @return A string which contains resource XML
	 */
	protected String validateAndencodeBundleToXml(FhirContext ctx, boolean validationModeIndividual, FhirValidator validator) {
		// The validation result is not checked, so the XML is returned whether or not validation
		// passed.
		performValidation(validationModeIndividual, validator);
		return bundle.encodeToXml(ctx);
	}

	/**
	 * Encodes a {@link AwsstBundle} to XML string.
	 * @return The encoded {@link AwsstBundle} as an XML string.
	 */
	protected String encodeBundleToXml() {
		return bundle.encodeToXml();
	}

	/**
	 * Validates a {@link AwsstBundle} based on {@link FhirValidator}.
	 * @param validator The {@link FhirValidator} with which to validate the {@link AwsstBundle}.
	 * @return True if the the validation was processed without errors, false otherwise.
	 */
	public boolean validateBundle(FhirValidator validator) {
		return getAwsstBundle().validate(validator);
	}

	/**
	 * Validates a {@link AwsstBundle} based on {@link FhirValidator}.
	 * @param validationModeIndividual - if true validation will performed for every entry in {@link AwsstBundle}
	 * @param validator The {@link FhirValidator} with which a bundle is validated.
	 */
	private void performValidation(boolean validationModeIndividual, FhirValidator validator) {

		// Individual mode validates each entry resource separately; otherwise the whole bundle is
		// validated once.
		if (validationModeIndividual) {
			LOG.info("Start Validation of bundle: {}", bundle.getBundle().getId());
			BaseWrapper.doForAllResourcesInBundle(bundle.getBundle(),//
					res -> new ResourceValidator(res).validateResource(validator)//
			);
		} else {
			this.validateBundle(validator);
		}
	}
	
	/**
	 * Consumes all resources in a Bundle and provide them for a {@link Consumer}
	 *  @param bundle   The Bundle with all resources.
	 * @param consumer The consumer
	 */
	public static void doForAllResourcesInBundle(Bundle bundle, Consumer<Resource> consumer) {
		// Resources are passed in entry order.
		List<Bundle.BundleEntryComponent> list = bundle.getEntry();
		for (Bundle.BundleEntryComponent bec : list) {
			var res = bec.getResource();
			consumer.accept(res);
		}
	}
		
	/**
	 * Sanity Check for the method
	 * @param resource - Method parameter to be checked
	 */
	protected void sanityCheckResource(Resource resource) {
		// A profile is accepted if it starts with this prefix or with the Base prefix below.
		var start = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW";
		var profile = AwsstProfileWrapper.fromResource(resource).getProfile();
		
		// A null profile throws NullPointerException at startsWith.
		if (!NullOrEmptyUtil.isNullOrEmpty(start) && !profile.startsWith(start)
				&& !profile.startsWith("https://fhir.kbv.de/StructureDefinition/KBV_PR_Base")) {
			LOG.error("Every profile in this project has to start with ({}), but instead this starts with ({})!", start,
					profile);
			// Unchecked and without a message; the details appear only in the log.
			throw new RuntimeException();
		}
	}

	/**
	 * Sanitycheck if bundle actually exists
	 * @return boolean
	 */
	protected boolean sanityCheckBundle() {

		// A null or empty bundle makes callers do nothing and return normally.
		if (NullOrEmptyUtil.isNullOrEmpty(bundle)) {
			LOG.info("Cannot find bundle, so nothing is done");
			return false;
		}

		return true;
	}

	private final static Logger LOG = LoggerFactory.getLogger(BaseWrapper.class);

}
