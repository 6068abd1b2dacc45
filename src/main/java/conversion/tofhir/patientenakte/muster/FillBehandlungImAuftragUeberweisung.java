/*
 * Builds the ServiceRequest for a referral under the treatment-on-order profile. convertSpecific
 * runs a fixed sequence of steps on the base class's serviceRequest. Each step reads from the
 * converter and writes one part of the request. Some parts are required and make the conversion
 * fail, such as the Leistungsart when a description exists and the issue date. Optional parts are
 * skipped when null or empty. One step depends on state from an earlier one: the order detail
 * reads the description stored by convertCode.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWLeistungsart;

import conversion.convertinterface.Patientenakte.muster.ConvertBehandlungImAuftragUeberweisung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * This class is responsible to fill and transform the fhir resource BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG
 */
public class FillBehandlungImAuftragUeberweisung extends ServiceRequestBaseFiller
{

	private ConvertBehandlungImAuftragUeberweisung converter;
	/**
	 * Set by convertCode and read by convertOrderDetail, which is why convertCode must run first.
	 */
	private String auftragsbeschreibung;

	private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungImAuftragUeberweisung.class);


	public FillBehandlungImAuftragUeberweisung(ConvertBehandlungImAuftragUeberweisung converter)
	{
		super(converter);
		this.converter = converter;
	}


	@Override
	public AwsstProfile getResourceProfile()
	{
		return AwsstProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG;
	}


	@Override
	public ServiceRequest convertSpecific()
	{
		convertStatus();
		convertIntent();
		// Must precede convertOrderDetail, or auftragsbeschreibung is still null and no order
		// detail is added.
		convertCode();
		convertOrderDetail();
		convertSubject();
		convertEncounter();
		convertAuthoredOn();
		convertRequester();
		convertPerformer();
		convertReasonCode();
		convertReasonReference();
		convertSupportingInfo();
		convertExtension();

		LOG.debug("Finished");
		return serviceRequest;
	}


	/**
	 * Overrides the intent of the ServiceRequestBaseFiller
	 */
	@Override
	protected void convertIntent()
	{
		// fixed intent: proposal
		serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.PROPOSAL);
	}

	private void convertCode()
	{
		auftragsbeschreibung = converter.convertAuftragsbeschreibung();
		serviceRequest.setCode(HapiUtil.prepareCodeableConceptText(auftragsbeschreibung));
	}

	private void convertOrderDetail()
	{
		// The Leistungsart is added only when a description exists. In that case it is required,
		// and a null value throws NullPointerException with this message.
		if (!NullOrEmptyUtil.isNullOrEmpty(auftragsbeschreibung))
		{
			KBVVSAWLeistungsart art = converter.convertLeistungsart();
			Objects.requireNonNull(art, "Leistungsart darf nicht null sein");
			serviceRequest.addOrderDetail(HapiUtil.prepareCodeableConcept(art));
		}

	}

	private void convertAuthoredOn()
	{
		final Date date = converter.convertAusstellungsdatum();
		// A missing issue date throws, so no request is built without authoredOn.
		Objects.requireNonNull(date, "Authored on element is required");
		serviceRequest.setAuthoredOn(date);
	}

	private void convertRequester()
	{
		final String id = converter.convertUeberweiserId();
		final String lanr = converter.convertUeberweiserLanr();
		final String info = converter.convertUeberweiserInfo();

		// The referrer is referenced by id together with its LANR and a free-text info.
		serviceRequest.setRequester(AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, id)
			.obtainReferenceLanr(lanr, info));
	}

	private void convertPerformer()
	{
		final String ref = converter.convertUeberweisungAnRef();
		final String display = converter.convertUeberweisungAnInfo();

		// Exactly one performer is added, pointing to the treating person given by the referral
		// target id, with its display text.
		serviceRequest.addPerformer(AwsstReference.fromId(AwsstProfile.BEHANDELNDER, ref)
			.obtainReference(display));
	}

	private void convertReasonCode()
	{
		final String text = converter.convertDiagnoseInTextform();

		// The free-text diagnosis goes into reasonCode only when it is non-empty.
		if (!NullOrEmptyUtil.isNullOrEmpty(text))
		{
			serviceRequest.addReasonCode(HapiUtil.prepareCodeableConceptText(text));
		}
	}

	private void convertReasonReference()
	{
		final Set<String> set = converter.convertDiagnosenRef();

		if (!NullOrEmptyUtil.isNullOrEmpty(set))
		{
			// Each diagnosis id becomes its own reasonReference, in the set's iteration order.
			for (String string : set)
			{
				serviceRequest.addReasonReference(AwsstReference.fromId(AwsstProfile.DIAGNOSE, string)
					.obtainReference());
			}
		}
	}

	private void convertSupportingInfo()
	{
		convertBefundMedikation();
		convertAusnahmeindikation();
	}

	private void convertBefundMedikation()
	{

		final Set<String> befundSet = converter.convertBefundRef();
		final Set<String> medikamentSet = converter.convertMedikationRef();
		final Set<String> befundMedikationSet = converter.convertBefundOderMedikation();

		// The category identifier is built only when at least one of the three sets has entries.
		if (!NullOrEmptyUtil
			.isNullOrEmpty(befundSet) || !NullOrEmptyUtil.isNullOrEmpty(medikamentSet) || !NullOrEmptyUtil.isNullOrEmpty(
				befundMedikationSet))
		{
			// This single Identifier object is attached to every reference added below, which tags
			// each one with the category.
			final Identifier id = HapiUtil.prepareIdentifierOnlyType(
				"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien", "Befund_Medikation");

			if (!NullOrEmptyUtil.isNullOrEmpty(befundSet))
			{

				for (String string : befundSet)
				{
					final Reference ref = AwsstReference.fromId(AwsstProfile.OBSERVATION_BEFUND, string)
						.obtainReference();
					// Results and medications become real references with the shared category
					// identifier attached.
					ref.setIdentifier(id);

					serviceRequest.addSupportingInfo(ref);
				}
			}

			if (!NullOrEmptyUtil.isNullOrEmpty(medikamentSet))
			{

				for (String string : medikamentSet)
				{
					final Reference ref = AwsstReference.fromId(AwsstProfile.MEDIKAMENT, string).obtainReference();
					ref.setIdentifier(id);

					serviceRequest.addSupportingInfo(ref);
				}
			}

			if (!NullOrEmptyUtil.isNullOrEmpty(befundMedikationSet))
			{

				for (String string : befundMedikationSet)
				{
					// Entries that can be either a result or a medication have no target. They are
					// added as references that carry only the category identifier and the text as
					// display.
					final Reference ref = serviceRequest.addSupportingInfo();
					ref.setIdentifier(id);
					ref.setDisplay(string);

				}
			}
		}
	}

	private void convertAusnahmeindikation()
	{
		final Set<String> set = converter.convertAusnahmekennziffern();

		if (!NullOrEmptyUtil.isNullOrEmpty(set))
		{
			// The category is encoded in the identifier's type, with no system or value.
			final Identifier identifier = HapiUtil.prepareIdentifier(
				HapiUtil.prepareCodeableConcept(
					"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien",
					"Ausnahmeindikation"), null, null);

			for (String string : set)
			{
				// Each exception code produces its own supportingInfo entry that shares this
				// identifier. For example, two codes give two entries.
				serviceRequest.addSupportingInfo(HapiUtil.prepareReference(null, null, identifier,
					string));
			}
		}
	}

	private void convertExtension()
	{
		// The billing-relevance flag is written as a top-level boolean extension on the request.
		final Boolean bool = converter.convertIstAbrechnungsrelevant();

		ExtensionUtil.addBooleanExtension(serviceRequest,
			"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant", bool);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative()
	{
		return NarrativeHelper.obtainBehandlungImAuftragUeberweisung(converter);
	}
}
