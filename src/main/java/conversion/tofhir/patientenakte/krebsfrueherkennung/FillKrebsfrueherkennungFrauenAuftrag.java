/*
 * Builds the ServiceRequest for the women's screening order. convertSpecific sets status, intent,
 * a fixed code and the subject. It then sets an occurrence period from the receipt and dispatch
 * dates, and finally one parent extension holding five sub-extensions with order details. Missing
 * dates do not fail the conversion; they are replaced with the unknown-date replacement instead.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAuftrag;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;

import wrapper.type.PeriodWrapper;

public class FillKrebsfrueherkennungFrauenAuftrag extends FillServiceRequestKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenAuftrag converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenAuftrag.class);

	public FillKrebsfrueherkennungFrauenAuftrag(ConvertKrebsfrueherkennungFrauenAuftrag converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG;
	}

	@Override
	public ServiceRequest convertSpecific() {
		// Status and intent come first, then code and subject, the period, and finally the
		// extensions.
		convertStatus();
		convertIntent();

		convertCode();
		convertSubject();

		convertOccurrence();

		// Extension
		convertExtension();

		LOG.debug("here");

		return serviceRequest;
	}

	//1..1    Required  Pattern: At least one Coding SHALL match a slicing definition for  KBV_CS_AW_Ressourcentyp:https://fhir.kbv.de/CodeSystem/KBV_CS_AW_RessourcentypInformationstyp `COD`  service request order:code and entry composition:type has same display
	private void convertCode() {
		// A fixed code; it must share its display with the type of the women's Composition.
		serviceRequest.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.KREBSFRUEHERKENNUNGFRAUENAUFTRAG));
	}

	/**
	 * Period from Eingangsdatum to Ausgangsdatum; a missing date is replaced
	 * by the replacement for unknown dates.
	 */
	private void convertOccurrence() {
		Date start = converter.convertEingangsdatum();
		Date end = converter.convertAusgangsdatum();

		// Each date is replaced on its own. If only the end is missing, the period runs from the
		// real start to the replacement date.
		if (NullOrEmptyUtil.isNullOrEmpty(start)) {
			start = UnknownUtil.generateUnknownDateReplacement();
		}

		if (NullOrEmptyUtil.isNullOrEmpty(end)) {
			end = UnknownUtil.generateUnknownDateReplacement();
		}

		// The start and end dates become the ServiceRequest's occurrence period, built through
		// PeriodWrapper.
		serviceRequest.setOccurrence(PeriodWrapper.of(start, end).getPeriod());
	}

	private void convertExtension() {
		// Creates a single parent extension; all values below are added as its sub-extensions, not
		// directly on the ServiceRequest.
		Extension ext = ExtensionUtil.addExtensionExtension(serviceRequest,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation");

		// Untersuchungsnummer
		ExtensionUtil.addStringExtension(ext, "untersuchungsnummer", converter.convertUntersuchungsnummer());

		// Ist Wiederholungsuntersuchung
		ExtensionUtil.addBooleanExtension(ext, "wiederholungsuntersuchung",
				converter.convertIstWiederholungsuntersuchung());

		// Jahr der letzten Untersuchung
		ExtensionUtil.addYearExtension(ext, "jahr_der_letzten_Untersuchung",
				HapiUtil.convertIntegerToDate(converter.convertJahrDerLetztenUntersuchung()));

		// Nummer letzter zytologischer Befund
		ExtensionUtil.addStringExtension(ext, "nummer_letzter_zytologischer_Befund",
				converter.convertNummerLetzterZytologischerBefund());

		// Gruppe des letzten Befundes
		ExtensionUtil.addStringExtension(ext, "gruppe_des_letzten_Befundes",
				converter.convertGruppeDesLetztenBefundes());
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		// The narrative uses the same converter as the structured fields.
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenAuftrag(converter);
	}
}
