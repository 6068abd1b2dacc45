/*
 * Fills a FHIR R4 ServiceRequest for a referral or hospital admission form from values read
 * through a ConvertUeberweisungKhEinweisung. convertSpecific runs a fixed sequence of steps. Each
 * step reads from the converter and writes into the serviceRequest inherited from
 * ServiceRequestBaseFiller; the base class supplies the shared steps such as status, subject and
 * encounter. Category collects three kinds of codings in a set order. Supporting info collects
 * references that carry no target resource type and are told apart only by a code in their
 * identifier type. The narrative is built separately from the same converter.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWLeistungsart;
import constants.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;

import conversion.convertinterface.Patientenakte.muster.ConvertUeberweisungKhEinweisung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillUeberweisungKhEinweisung extends ServiceRequestBaseFiller {

	/**
	 * Kept with its specific type so the referral getters can be called; the base class gets the
	 * same object through super.
	 */
	private ConvertUeberweisungKhEinweisung converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillUeberweisungKhEinweisung.class);

	public FillUeberweisungKhEinweisung(ConvertUeberweisungKhEinweisung converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.UEBERWEISUNG_KH_EINWEISUNG;
	}

	@Override
	public ServiceRequest convertSpecific() {

		// Steps write to different ServiceRequest fields, so only the order inside convertCategory
		// and convertSupportingInfo affects the resulting list order.
		convertStatus();
		convertIntent();
		convertCategory();
		convertCode();
		convertSubject();
		convertEncounter();
		convertAuthoredOn();
		convertPerformer();
		convertReasonCode();
		convertReasonReference();
		convertSupportingInfo();
		convertNote();
		convertExtension();

		LOG.debug("Finished converting Krankenhaus Ueberweisung");
		return serviceRequest;
	}

	/**
	 * Converts category
	 */
	private void convertCategory() {

		// Category list order is: all Auftrag_Fragestellung entries first, then one Leistungsart
		// coding, then one form-type coding.
		convertAuftragFragestellung();
		convertLeistungsart();
		convertUeberweisungKhEinweisung();
	}

	/**
	 * Converts auftragFragestellung
	 */
	private void convertAuftragFragestellung() {

		List<String> auftrag = converter.convertAuftragOderFragestellung();

		// A null or empty list adds no category; each string adds its own category, so duplicates
		// produce repeated entries.
		if (!NullOrEmptyUtil.isNullOrEmpty(auftrag)) {
			for (String entry : auftrag) {
				serviceRequest.addCategory(HapiUtil.prepareCodeableConcept(
						"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien",
						"Auftrag_Fragestellung", entry));
			}
		}
	}

	/**
	 * Converts leistungsart
	 */
	private void convertLeistungsart() {

		KBVVSAWLeistungsart art = converter.convertLeistungsart();

		// Added without a null check, unlike the list-based categories.
		serviceRequest.addCategory(HapiUtil.prepareCodeableConcept(art));
	}

	/**
	 * Converts ueberweisungKhEinweisung
	 */
	private void convertUeberweisungKhEinweisung() {

		// The flag picks the form-type code: true gives "Ueberweisung_Muster_6", false gives
		// "KH-Einweisung_Muster_2". The empty initial value is always overwritten.
		boolean istMuster6 = converter.convertIstMuster6();
		String code = "";

		if (istMuster6) {
			code = "Ueberweisung_Muster_6";
		} else {
			code = "KH-Einweisung_Muster_2";
		}

		serviceRequest.addCategory(HapiUtil.prepareCodeableConcept(
				"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Typ", code));
	}

	/**
	 * Converts code
	 */
	private void convertCode() {

		KBVVSAWUeberweisungAuftragsart art = converter.convertAuftragsart();

		serviceRequest.setCode(HapiUtil.prepareCodeableConcept(art));
	}

	/**
	 * Converts performer
	 */
	private void convertPerformer() {

		// Mögliche Performer
		String behandelnderFunktion = converter.convertUeberweisungAnBehandelnderId();
		String organisation = converter.convertUeberweisungAnOrganisationId();
		String betriebsstaette = converter.convertUeberweisungAnBetriebsstaetteId();
		String fachrichtung = converter.convertUeberweisungAnFachrichtung();

		// Only the first non-empty candidate becomes the performer, in this precedence. For
		// example, with an empty treating-function id and both an organisation and a
		// Betriebsstaette id set, only the organisation reference is added.
		if (!NullOrEmptyUtil.isNullOrEmpty(behandelnderFunktion)) {
			serviceRequest.addPerformer(
					AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, behandelnderFunktion).obtainReference());
		} else if (!NullOrEmptyUtil.isNullOrEmpty(organisation)) {
			serviceRequest.addPerformer(
					AwsstReference.fromId(AwsstProfile.ORGANISATION, organisation).obtainReference());
		} else if (!NullOrEmptyUtil.isNullOrEmpty(betriebsstaette)) {
			serviceRequest.addPerformer(
					AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, betriebsstaette).obtainReference());
		} else if (!NullOrEmptyUtil.isNullOrEmpty(fachrichtung)) {
			// A Fachrichtung has no resource to point to, so it becomes a display-only reference.
			serviceRequest.addPerformer(new Reference().setDisplay(fachrichtung));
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

		String diagnose = converter.convertDiagnoseFreitext();

		// One reasonCode is added on every call, even when the free text is null or empty. System
		// and code are passed as null, so only the diagnosis text is supplied.
		serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(null, null, diagnose));
	}

	/**
	 * Converts reasonReference
	 */
	private void convertReasonReference() {

		Collection<String> coll = converter.convertDiagnosen();

		// Each diagnosis id becomes a reference built through AwsstReference with the DIAGNOSE
		// profile; ids are not deduplicated.
		if (!NullOrEmptyUtil.isNullOrEmpty(coll)) {
			for (String entry : coll) {
				serviceRequest.addReasonReference(
						AwsstReference.fromId(AwsstProfile.DIAGNOSE, entry).obtainReference());
			}
		}
	}

	/**
	 * Converts note
	 */
	private void convertNote() {

		String note = converter.convertErlaeuterung();

		if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
			serviceRequest.addNote(new Annotation().setText(note));
		}
	}

	private void convertSupportingInfo() {

		// Supporting info list order is: Befund references, Befund texts, examination results,
		// then previous measures.
		convertBefund();
		convertUntersuchungsergebnisse();
		convertBisherigeMassnahmen();
	}

	/**
	 * Converts befund
	 */
	private void convertBefund() {

		// Befunde arrive in two lists. Reference strings go into Reference.reference and plain
		// texts into Reference.display, but both are tagged "Befund_Medikation".
		List<String> befundeRef = converter.convertBefundeRef();
		if (!NullOrEmptyUtil.isNullOrEmpty(befundeRef)) {
			for (String entry : befundeRef) {
				Reference ref = new Reference();
				Identifier identifier = new Identifier();
				identifier.setType(HapiUtil.prepareCodeableConcept(
						"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien",
						"Befund_Medikation"));
				ref.setIdentifier(identifier);
				// The entry is set as the literal reference string, not passed through
				// AwsstReference like the diagnosis ids.
				ref.setReference(entry);
				serviceRequest.addSupportingInfo(ref);
			}
		}

		List<String> befundeText = converter.convertBefundeText();
		if (!NullOrEmptyUtil.isNullOrEmpty(befundeText)) {
			for (String entry : befundeText) {
				Reference ref = new Reference();
				Identifier identifier = new Identifier();
				identifier.setType(HapiUtil.prepareCodeableConcept(
						"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien",
						"Befund_Medikation"));
				ref.setIdentifier(identifier);
				ref.setDisplay(entry);
				serviceRequest.addSupportingInfo(ref);
			}
		}
	}

	/**
	 * Converts untersuchungsergebnisse
	 */
	private void convertUntersuchungsergebnisse() {

		List<String> list = converter.convertUntersuchungsergebnisse();

		if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
			for (String entry : list) {
				// Same pattern as the Befund texts, with the "Untersuchungsergebnisse" code in the
				// identifier type.
				Reference ref = new Reference();
				Identifier identifier = new Identifier();
				identifier.setType(HapiUtil.prepareCodeableConcept(
						"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien",
						"Untersuchungsergebnisse"));
				ref.setIdentifier(identifier);
				ref.setDisplay(entry);
				serviceRequest.addSupportingInfo(ref);
			}
		}
	}

	/**
	 * Converts bisherigeMassnahmen
	 */
	private void convertBisherigeMassnahmen() {

		List<String> list = converter.convertBisherigeMassnahmen();

		if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
			for (String entry : list) {
				// Same pattern again, tagged "Bisherige_Massnahmen".
				Reference ref = new Reference();
				Identifier identifier = new Identifier();
				identifier.setType(HapiUtil.prepareCodeableConcept(
						"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien",
						"Bisherige_Massnahmen"));
				ref.setIdentifier(identifier);
				ref.setDisplay(entry);
				serviceRequest.addSupportingInfo(ref);
			}
		}
	}

	/**
	 * Converts extension
	 */
	private void convertExtension() {

		Date date = converter.convertArbeitsunfaehigBis();

		// Both date extensions are requested on every call; the dates are passed on without a null
		// check here.
		ExtensionUtil.addDateExtension(serviceRequest,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_AU_bis", date);

		Date opDate = converter.convertOperationsdatum();

		ExtensionUtil.addDateExtension(serviceRequest,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation", opDate);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainUeberweisungKhEinweisung(converter);
	}
}
