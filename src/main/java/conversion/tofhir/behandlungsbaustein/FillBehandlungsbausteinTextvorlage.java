package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;

import container.FhirAttachment;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinTextvorlage;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.RelatedArtifact;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Constructs a FHIR representation of a AWSST Behandlungsbaustein Textvorlage resource.
 * This resource represents a group of treatment within the treatment plan documentation.
 */
public class FillBehandlungsbausteinTextvorlage extends FillBehandlungsbausteinElement<ActivityDefinition> {

	/**
	 * Each instance fills this one ActivityDefinition in place, so an instance builds a single
	 * resource.
	 */
	private ActivityDefinition activityDefinition = new ActivityDefinition();
	private ConvertBehandlungsbausteinTextvorlage converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinTextvorlage.class);

	/**
	 * Constructs a Behandlungsbaustein.Textvorlage based on the given converter.
	 *
	 * @param converter The converter used to transform a java class representation to a FHIR representation of a AWSST Behandlungsbaustein Textvorlage class.
	 */
	public FillBehandlungsbausteinTextvorlage(ConvertBehandlungsbausteinTextvorlage converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Returns the enum representation of a Behandlungsbaustein Textvorlage.
	 *
	 * @return The enum representation of a Behandlungsbaustein Textvorlage.
	 */
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE;
	}

	/**
	 * Executes the conversion of a plain java class representing a AWSST Behandlungsbaustein Textvorlage into FHIR.
	 *
	 * @return The FHIR representation of a AWSST Behandlungsbaustein Textvorlage.
	 */
	@Override
	public ActivityDefinition convertSpecific() {
		// Only the title is required here. The related artifact and the contributor extension are
		// skipped when their source is null or empty, and no description or code is set.
		convertTitle();
		convertStatus();
		convertPurpose();
		convertRelatedArtifact();
		convertExtension();

		return activityDefinition;
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Textvorlage Bezeichnung into an "title" element.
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
	 * Sets the purpose to "Textvorlage".
	 */
	private void convertPurpose() {
		// A fixed purpose string marks this as the Textvorlage kind of Behandlungsbaustein.
		activityDefinition.setPurpose("Textvorlage");
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Textvorlage Intern und Dokument Vorlage
	 * into an "relatedArtifact" element.
	 */
	private void convertRelatedArtifact() {
		String vorlage = converter.convertInterneVorlage();
		// The document attachment is read only when an internal template name exists. A
		// DokumentVorlage without an InterneVorlage is not written, because no RelatedArtifact is
		// created to hold it.
		if (!NullOrEmptyUtil.isNullOrEmpty(vorlage)) {
			var ra = activityDefinition.addRelatedArtifact();
			// At most one relatedArtifact is added per conversion, of type DOCUMENTATION, with the
			// template name as its display.
			ra.setType(RelatedArtifact.RelatedArtifactType.DOCUMENTATION);
			ra.setDisplay(vorlage);

			FhirAttachment dok = converter.convertDokumentVorlage();
			// A null attachment leaves the artifact with its display only.
			if(dok != null) {
				ra.setDocument(dok.toAttachment());
			}
		}
	}

	/**
	 * Converts the AWSST Behandlungsbaustein Textvorlage Behandelnder Ref into an "extension" element.
	 */
	private void convertExtension() {
		String ref = converter.convertBehandelnderRef();
		// The contributor is optional: a null or empty ref adds no extension.
		if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
			ExtensionUtil.addExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinTextvorlage.CONTRIBUTOR, AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainBehandlungsbausteinTextvorlage(converter);
	}

}
