/*
 * Fills a FHIR R4 ServiceRequest for a certificate of incapacity for work from a
 * ConvertVerordnungArbeitsunfaehigkeit. convertSpecific runs a fixed sequence that writes into the
 * inherited serviceRequest. The AU type code and a full start/end period are required: a missing
 * value logs an error and throws a RuntimeException, so later steps such as reason, notes and the
 * Feststellungsdatum extension are never reached. Category is a fixed resource-type coding.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;

import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungArbeitsunfaehigkeit;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillVerordnungArbeitsunfaehigkeit extends ServiceRequestBaseFiller {
	private ConvertVerordnungArbeitsunfaehigkeit converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillVerordnungArbeitsunfaehigkeit.class);

	public FillVerordnungArbeitsunfaehigkeit(ConvertVerordnungArbeitsunfaehigkeit converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT;
	}

	@Override
	public ServiceRequest convertSpecific() {
		convertStatus();
		convertIntent();
		convertCategory();
		convertCode();
		convertSubject();
		convertEncounter();
		// Runs after convertCode. If either of the two throws, the steps below it are never
		// reached.
		convertOccurrence();
		convertAuthoredOn();
		convertReasonCode();
		convertNote();
		convertExtension();
		return serviceRequest;
	}

	private void convertCategory() {
		// A constant category that does not depend on converter input.
		serviceRequest.addCategory(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.VERORDNUNG_ARBEITSUNFAEHIGKEIT));
	}

	/**
	 * Converts code
	 */
	private void convertCode() {
		KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art = converter.convertArt();
		// A null type aborts the whole conversion. The RuntimeException carries no message, so the
		// logged error is the only detail.
		if (art == null) {
			LOG.error("Error code a code is required");
			throw new RuntimeException();
		}
		serviceRequest.setCode(HapiUtil.prepareCodeableConcept(art));
	}

	/**
	 * Converts occurrence
	 */
	private void convertOccurrence() {
		Date start = converter.convertStart();
		Date end = converter.convertEnde();
		// Both dates must be present. For example, a start date with a null end logs both values
		// and throws. The order of start and end is not checked.
		if (!NullOrEmptyUtil.isNullOrEmpty(start) && !NullOrEmptyUtil.isNullOrEmpty(end)) {
			Period period = new Period();
			period.setStart(start).setEnd(end);
			serviceRequest.setOccurrence(period);
		} else {
			LOG.error("A period with start date and end date is required!! Either start {} or end {} is not valid",
					start, end);
			throw new RuntimeException();
		}
	}

	/**
	 * Converts authoredOn
	 */
	private void convertAuthoredOn() {
		Date date = converter.convertAusstellungsdatum();
		serviceRequest.setAuthoredOn(date);
	}

	/**
	 * Converts reasonCode
	 */
	private void convertReasonCode() {
		Set<String> icd = converter.convertIcd10gm();
		String grund = converter.convertGrund();
		// One reasonCode is always added, even if both the ICD set and the reason text are empty.
		// All ICD-10-GM codes become codings of that single concept, with the reason as its text.
		CodeableConcept cc = serviceRequest.addReasonCode();
		if (!NullOrEmptyUtil.isNullOrEmpty(icd)) {
			for (String entry : icd) {
				cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/dimdi/icd-10-gm", entry));
			}
		}
		cc.setText(grund);
	}

	/**
	 * Converts note
	 */
	private void convertNote() {
		// Each text entry becomes its own Annotation; a null or empty list adds none.
		List<String> text = converter.convertText();
		if (!NullOrEmptyUtil.isNullOrEmpty(text)) {
			for (String entry : text) {
				serviceRequest.addNote(new Annotation().setText(entry));
			}
		}
	}

	/**
	 * Converts extension
	 */
	private void convertExtension() {
		Date date = converter.convertFeststelldatum();
		ExtensionUtil.addDateExtension(serviceRequest,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Verordnung_Arbeitsunfaehigkeit_Feststellungsdatum",
				date);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainVerordnungArbeitsunfaehigkeit(converter);
	}

}
