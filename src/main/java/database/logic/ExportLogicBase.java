/*
 * Base class for exports that build a FHIR bundle. createAndFillBundle makes a bundle stamped with
 * the subclass's id, profile and resource type, then hands it to fillBundle for its content.
 * getCurrentBundle looks up a bundle by thread id in a map that callers fill, and it fails loudly
 * when no bundle is found.
 */
package database.logic;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.SqlMethods;
import util.idprofile.AwsstProfileWrapper;

public abstract class ExportLogicBase extends SqlMethods {

	private static final Logger LOG = LoggerFactory.getLogger(ExportLogicBase.class);

	abstract protected String getBundleName();

	abstract protected String getBundleProfile();

	abstract protected String getBundleType();

	/**
	 *
	 * @param bundle the bundle to be filled
	 */
	abstract protected void fillBundle(Bundle bundle);

	/**
	 *
	 * @param bundles a collection of bundles
	 */
	abstract protected void fillAllBundles(Map<Integer, Bundle> bundles);

	/**
	 * Creates a new bundle and fills it.
	 *
	 * @return the created and filled bundle
	 */
	public Bundle createAndFillBundle() {
		Bundle bundle = createBundle();
		fillBundle(bundle);
		return bundle;
	}

	/**
	 * Returns an empty list unless a subclass overrides it. Collections.emptyList is immutable, so
	 * callers cannot add to it.
	 */
	public List<Bundle> createAndFillAllBundles() {
		return Collections.emptyList();
	}

	protected Bundle createBundle() {
		Bundle bundle = new Bundle();
		addIdMetaType(bundle, getBundleName(), getBundleProfile(), getBundleType());
		return bundle;
	}

	private void addIdMetaType(Bundle bundle, String idName, String bundleProfileName,
			String bundleTypeName) {
		addId(bundle, idName);
		addMeta(bundle, bundleProfileName);
		addTypeElement(bundle, bundleTypeName);
	}

	private void addMeta(Bundle bundle, String profileName) {
		AwsstProfileWrapper wrapper = AwsstProfileWrapper.of(profileName);
		wrapper.addMeta(bundle);
	}

	private void addId(Bundle bundle, String name) {
		bundle.setId(name);
	}

	private void addTypeElement(Bundle bundle, String bundleTypeName) {
		Extension typeOfResource = new Extension();
		typeOfResource.setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Bundle_Type");
		typeOfResource.setValue((Type) prepareCodeableConcept(
				"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
				bundleTypeName));
		// The bundle type is always HISTORY. The subclass's resource type is carried only by the
		// extension attached to the type element below.
		bundle.setType(Bundle.BundleType.HISTORY);
		bundle.getTypeElement().addExtension(typeOfResource);
	}

	protected Bundle getCurrentBundle(Long threadId, Map<Integer, Bundle> map) {
		if (!NullOrEmptyUtil.isNullOrEmpty(map)) {
			// The thread id is narrowed with intValue, so ids beyond int range wrap: for example,
			// 4294967297 looks up key 1.
			Bundle bundle = map.get(threadId.intValue());
			if (bundle == null) {
				LOG.error("Current bundle is null. Something went wrong! Maybe the key {} is wrong?", threadId);
				throw new RuntimeException();
			} else {
				return bundle;
			}
		}
		// Reached when the map is null or empty. Both failure paths log the key and then throw a
		// bare RuntimeException.
		LOG.error("Looking for a non-existing bundle! Maybe the key {} is wrong?", threadId);
		throw new RuntimeException();
	}

}
