package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinSonstige;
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
 * Constructs a FHIR representation of a AWSST Behandlungsbaustein Sonstige resource.
 * This resource represents a group of treatment within the treatment plan documentation.
 */
public class FillBehandlungsbausteinSonstige extends FillBehandlungsbausteinElement<ActivityDefinition> {

	/**
	 * Each instance fills this one ActivityDefinition in place, so an instance builds a single
	 * resource.
	 */
	private ActivityDefinition activityDefinition = new ActivityDefinition();
	private ConvertBehandlungsbausteinSonstige converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinSonstige.class);

	/**
	 * Constructs a Behandlungsbaustein.Sonstige based on the given converter.
	 *
	 * @param converter The converter used to transform a java class representation to a FHIR representation of a AWSST Behandlungsbaustein Sonstige class.
	 */
	public FillBehandlungsbausteinSonstige(ConvertBehandlungsbausteinSonstige converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Returns the enum representation of a Behandlungsbaustein Sonstige.
	 *
	 * @return The enum representation of a Behandlungsbaustein Sonstige.
	 */
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.BEHANDLUNGSBAUSTEIN_SONSTIGE;
	}

	/**
	 * Executes the conversion of a plain java class representing a AWSST Behandlungsbaustein Sonstige into FHIR.
	 *
	 * @return The FHIR representation of a AWSST Behandlungsbaustein Sonstige.
	 */
	@Override
	public ActivityDefinition convertSpecific() {
		// Title, description and code are required. Each of those steps logs and throws a
		// RuntimeException on null or empty input, which aborts the conversion before anything is
		// returned.
		convertTitle();
		convertStatus();
		convertDescription();
		convertPurpose();
		convertCode();
		convertExtension();

		return activityDefinition;
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Sonstige Bezeichnung into an "title" element.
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
	 * Converts the AWSST Behandlungsbaustein Sonstige Inhalt into an "description" element.
	 */
	private void convertDescription() {
		String inhalt = converter.convertInhalt();
		if (NullOrEmptyUtil.isNullOrEmpty(inhalt)) {
			LOG.error("Inhalt is required");
			throw new RuntimeException();
		}
		activityDefinition.setDescription(inhalt);
	}

	/**
	 * Sets the purpose to "Sonstige".
	 */
	private void convertPurpose() {
		// A fixed purpose string marks this kind of Behandlungsbaustein. The Textvorlage and
		// Verordnung builders each set their own value.
		activityDefinition.setPurpose("Sonstige");
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Sonstige Bezeichner oder Kategory into an "code" element.
	 * Throws a {@link RuntimeException} if not set.
	 */
	private void convertCode() {
		String pos = converter.convertBezeichnerOderKategory();
		// Unlike the Verordnung variant, an empty Bezeichner oder Kategorie is an error here
		// rather than an omitted element.
		if (NullOrEmptyUtil.isNullOrEmpty(pos)) {
			LOG.error("Bezeicher oder Kategory is required");
			throw new RuntimeException();
		}
		activityDefinition.setCode(HapiUtil.prepareCodeableConceptText(pos));
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Sonstige Behandelnder Ref into an "extension" element.
	 */
	private void convertExtension() {
		String ref = converter.convertBehandelnderRef();
		// The contributor extension is optional. A null or empty ref adds nothing; otherwise the
		// ref becomes a reference to a BEHANDELNDERFUNKTION resource.
		if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
			ExtensionUtil.addExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinSonstige.CONTRIBUTOR, AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
		}
	}

	/**
	 * The narrative elements are read from the converter, not from the filled ActivityDefinition.
	 */
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainBehandlungsbausteinSonstige(converter);
	}

}
