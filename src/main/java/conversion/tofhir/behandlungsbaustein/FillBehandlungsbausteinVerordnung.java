package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinVerordnung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Constructs a FHIR representation of a AWSST Behandlungsbaustein Verordnung resource.
 * This resource represents a group of treatment within the treatment plan documentation.
 */
public class FillBehandlungsbausteinVerordnung extends FillBehandlungsbausteinElement<ActivityDefinition> {

	/**
	 * Each instance fills this one ActivityDefinition in place, so an instance builds a single
	 * resource.
	 */
	private ActivityDefinition activityDefinition = new ActivityDefinition();
	private ConvertBehandlungsbausteinVerordnung converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinVerordnung.class);

	/**
	 * Constructs a Behandlungsbaustein.Verordnung based on the given converter.
	 *
	 * @param converter The converter used to transform a java class representation to a FHIR representation of a AWSST Behandlungsbaustein Verordnung class.
	 */
	public FillBehandlungsbausteinVerordnung(ConvertBehandlungsbausteinVerordnung converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Returns the enum representation of a Behandlungsbaustein Verordnung.
	 *
	 * @return The enum representation of a Behandlungsbaustein Verordnung.
	 */
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.BEHANDLUNGSBAUSTEIN_VERORDNUNG;
	}

	/**
	 * Executes the conversion of a plain java class representing a AWSST Behandlungsbaustein Verordnung into FHIR.
	 *
	 * @return The FHIR representation of a AWSST Behandlungsbaustein Verordnung.
	 */
	@Override
	public ActivityDefinition convertSpecific() {
		// Only the title is mandatory. Code, product and both extensions are set only when the
		// converter supplies a value.
		convertTitle();
		convertStatus();
		convertPurpose();
		convertCode();
		convertProduct();

		convertExtension();
		return activityDefinition;
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Verordnung Bezeichnung into an "title" element.
	 * Throws a {@link RuntimeException} if not set.
	 */
	private void convertTitle() {
		String title = converter.convertBezeichnung();
		if (NullOrEmptyUtil.isNullOrEmpty(title)) {
			LOG.error("Titel is required");
			throw new RuntimeException();
		}
		activityDefinition.setTitle(title);
	}

	/**
	 * Sets the status to "active".
	 */
	private void convertStatus() {
		activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	/**
	 * Sets the purpose to "Verordnung".
	 */
	private void convertPurpose() {
		// A fixed purpose string marks this as the Verordnung kind of Behandlungsbaustein.
		activityDefinition.setPurpose("Verordnung");
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Verordnung Verordnung into an "code" element.
	 */
	private void convertCode() {
		String code = converter.convertVerordnung();
		// Unlike the Sonstige variant, a null or empty Verordnung is not an error; the code
		// element is simply left unset.
		if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
			activityDefinition.setCode(HapiUtil.prepareCodeableConceptText(code));
		}
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Verordnung Medikament Ref into an "product" element.
	 */
	private void convertProduct() {
		String ref = converter.convertMedikamentRef();
		if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
			// The product is a reference to a MEDIKAMENT resource built from the given id, and is
			// omitted when the id is null or empty.
			activityDefinition.setProduct(AwsstReference.fromId(AwsstProfile.MEDIKAMENT, ref).obtainReference());
		}
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Verordnung Verordnungstyp und Behandelnder Ref into an "extension" element.
	 */
	private void convertExtension() {
		// The two extensions are independent, so either may appear without the other. The
		// Verordnungstyp is added as a CodeableConcept extension only when it is non-null.
		KBVVSAWBehandlungsbausteinVerordnungTyp typ = converter.convertVerordnungstyp();
		if (typ != null) {
			ExtensionUtil.addCodeableConceptExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinVerordnung.VERORDNUNGSTYP, typ);
		}

		String ref = converter.convertBehandelnderRef();
		// The contributor is optional: a null or empty ref adds no extension.
		if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
			ExtensionUtil.addExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinVerordnung.CONTRIBUTOR, AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainBehandlungsbausteinVerordnung(converter);
	}

}
