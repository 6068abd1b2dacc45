/*
 * Fills a FHIR R4 ServiceRequest for a Heilmittel prescription from a ConvertVerordnungHeilmittel.
 * convertSpecific writes code, authoredOn, reason and notes into the inherited serviceRequest, and
 * adds no category or extension. The Heilmittel name is required: if it is null or empty, an error
 * is logged and a RuntimeException stops the conversion before subject, encounter and the later
 * steps run.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;

import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungHeilmittel;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillVerordnungHeilmittel extends ServiceRequestBaseFiller {

	private ConvertVerordnungHeilmittel converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillVerordnungHeilmittel.class);

	public FillVerordnungHeilmittel(ConvertVerordnungHeilmittel converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.VERORDNUNG_HEILMITTEL;
	}

	@Override
	public ServiceRequest convertSpecific() {

		convertStatus();
		convertIntent();
		convertCode();
		convertSubject();
		convertEncounter();
		convertAuthoredOn();
		convertReasonCode();
		convertReasonReference();
		convertNote();

		return serviceRequest;
	}

	/**
	 * Converts code
	 */
	private void convertCode() {

		String bezeichnung = converter.convertBezeichnung();

		// The RuntimeException has no message; the log line carries the reason.
		if (NullOrEmptyUtil.isNullOrEmpty(bezeichnung)) {
			LOG.error("Bezeichnung des Heilmittels may not be null or empty");
			throw new RuntimeException();
		}

		// The code combines the fixed resource-type coding with the name as the second argument.
		serviceRequest.setCode(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.VERORDNUNG_HEILMITTEL,
				bezeichnung));

	}

	/**
	 * Converts authoredOn
	 */
	private void convertAuthoredOn() {

		Date date = converter.convertAuthoredOn();

		serviceRequest.setAuthoredOn(date);
	}

	/**
	 * Converts reasonCode
	 */
	private void convertReasonCode() {

		Set<String> icd = converter.convertIcd10gm();
		String grund = converter.convertGrund();

		// A single reasonCode is always added. It holds every ICD-10-GM code as a coding and the
		// reason as its text, even when both are empty.
		CodeableConcept cc = serviceRequest.addReasonCode();

		if (!NullOrEmptyUtil.isNullOrEmpty(icd)) {
			for (String entry : icd) {
				cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/dimdi/icd-10-gm", entry));
			}
		}

		cc.setText(grund);
	}

	/**
	 * Converts reasonRef
	 */
	private void convertReasonReference() {

		String ref = converter.convertDiagnoseRef();

		// Exactly one diagnosis reference is added, built from the single id with the DIAGNOSE
		// profile.
		serviceRequest.addReasonReference(AwsstReference.fromId(AwsstProfile.DIAGNOSE, ref).obtainReference());
	}

	/**
	 * Converts note
	 */
	private void convertNote() {

		List<String> note = converter.convertErlaeuterung();

		// Each explanation entry becomes a separate note; a null or empty list adds none.
		if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
			for (String entry : note) {
				serviceRequest.addNote(new Annotation().setText(entry));
			}
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainVerordnungHeilmittel(converter);
	}
}
