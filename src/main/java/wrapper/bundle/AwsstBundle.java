package wrapper.bundle;

import java.util.Collection;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Resource;

import util.idprofile.AwsstProfileWrapper;

/**
 * Der Bundle Wrapper.
 *
 */
public class AwsstBundle extends AwsstResource {

	private Bundle bundle;
	private BundleArt bundleArt;
	
	/**
	 * Base of every entry fullUrl. It must keep its trailing slash, because the type and id are
	 * appended directly.
	 */
	private static final String SERVER_ADDRESS = "http://pvs-server.example/fhir/";
	
	/**
	 * die verschiedenen bundle Arten, ihre Profiles und ihre preId
	 *
	 */
	public enum BundleArt {
		/**
		 * preId is prepended unchanged to the bundle id, e.g. id "123" gives "Patientenakte123".
		 * The text after "|" in each profile is its version.
		 */
		PATIENTENAKTE("Patientenakte", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Patientenakte|1.2.0"),
		ADRESSBUCH("Adressbuch", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Adressbuch|1.2.0"),
		BEHANDLUNGSBAUSTEIN("Behandlungsbaustein",
				"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Behandlungsbaustein|1.2.0"),
		SPRECHSTUNDENBEDARF("Sprechstundenbedarf",
				"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Sprechstundenbedarf|1.2.0"),
		TERMIN("Termin", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Termin|1.2.0");

		private final String preId;
		private final String profile;

		private BundleArt(String preId, String profile) {
			this.profile = profile;
			this.preId = preId;
		}

		/**
		 * @return das Profile
		 */
		public String getProfile() {
			return profile;
		}

		/**
		 * @return die preId, die der Bundle-ID vorangestellt wird
		 */
		public String getPreId() {
			return preId;
		}

	}

	/**
	 * @param id
	 *            die ID des Bundle
	 * @param bundleArt
	 *            die Bundle Art
	 */
	public AwsstBundle(String id, BundleArt bundleArt) {
		// The superclass stores the new Bundle and this constructor reads it back, so both fields
		// refer to the same object.
		super(new Bundle());
		this.bundleArt = bundleArt;
		bundle = (Bundle) super.getResource();
		addIdMetaType(id, bundleArt);
	}

	/**
	 * @param bundle
	 *            das Bundle, das benutzt wird
	 * @param bundleArt
	 *            die Bundle Art
	 */
	public AwsstBundle(Bundle bundle, BundleArt bundleArt) {
		// Unlike the id constructor, this one sets no id, meta or type; the given bundle is used
		// as is.
		super(bundle);
		this.bundle = bundle;
		this.bundleArt = bundleArt;
	}

	/**
	 * Setzt das bundle.
	 * 
	 * @param bundle
	 *            neues Bundle
	 */
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * @return das Bundle
	 */
	public Bundle getBundle() {
		return bundle;
	}

	/**
	 * @return die Bundle Art
	 */
	public BundleArt getBundleArt() {
		return bundleArt;
	}

	/**
	 * @return das Profile des Bundle Objektes
	 */
	public String findBundleProfile() {
		return super.findResourceProfile();
	}

	/**
	 * Fügt eine Ressource dem Bundle hinzu.
	 * 
	 * @param res
	 *            die Ressource, die es hinzuzufügen gilt
	 */
	public void addResource(Resource res) {
		// Every entry gets a fullUrl, a PUT request and a fixed 201 response. Entries are appended
		// without any duplicate check.
		Bundle.BundleEntryComponent bec = new Bundle.BundleEntryComponent();
		bec.setFullUrl(obtainFullUrl(res));

		bec.setResource(res);
		bec.setRequest(createRequestComponent(res));
		bec.setResponse(createResponceComponent());

		this.bundle.addEntry(bec);
	}
	
	/**
	 * Erzeugt ein full URL zu einer Ressource.
	 * @param res die Ressource
	 * @return die full URL aus Serveradresse, Ressourcentyp und Id
	 */
	private String obtainFullUrl(Resource res) {
		// The Java simple class name serves as the resource type, e.g. a Patient whose getId() is
		// "42" gives SERVER_ADDRESS + "Patient/42".
		String name = res.getClass().getSimpleName();
		
		return  SERVER_ADDRESS + name + "/" + res.getId();
	}

	/**
	 * Erstellt die Bundle Entry Request Komponente.
	 * 
	 * @param res
	 *            die Ressource, für die es die Komponente zu erstellen gilt
	 * @return die erzeugte Komponente
	 */
	private Bundle.BundleEntryRequestComponent createRequestComponent(Resource res) {
		Bundle.BundleEntryRequestComponent request = new Bundle.BundleEntryRequestComponent();
		request.setMethod(Bundle.HTTPVerb.PUT);
		// Same type/id form as the fullUrl without the server part, e.g. "Patient/42".
		request.setUrl(res.getClass().getSimpleName() + "/" + res.getId());

		return request;
	}

	/**
	 * Erzeugt die Bundle Entry Response Komponente.
	 * 
	 * @return die erzeugte Komponente
	 */
	private Bundle.BundleEntryResponseComponent createResponceComponent() {
		Bundle.BundleEntryResponseComponent berc = new Bundle.BundleEntryResponseComponent();
		// The status is always 201, whatever the resource.
		berc.setStatus("201");
		return berc;
	}

	/**
	 * Fügt Ressourcen einer Collection hinzu.
	 * 
	 * @param collection
	 *            die Colection, wo die Ressourcen drin sind
	 */
	public void addResourceCollection(Collection<? extends Resource> collection) {
		// Adds the resources in iteration order. A null collection throws.
		for (Resource resource : collection) {
			this.addResource(resource);
		}
	}
	
	/**
	 * Fügt die Id und den Meta Tag einem Bundle hinzu.
	 * 
	 * @param id
	 *            die ID
	 * @param bundleArt
	 *            die Bundle Art
	 */
	private void addIdMetaType(String id, BundleArt bundleArt) {
		// The history type is why each entry carries both a request and a response.
		this.bundle.setId(bundleArt.getPreId() + id);
		AwsstProfileWrapper.of(bundleArt.getProfile()).addMeta(this.bundle);
		this.bundle.setType(Bundle.BundleType.HISTORY);
	}
}
