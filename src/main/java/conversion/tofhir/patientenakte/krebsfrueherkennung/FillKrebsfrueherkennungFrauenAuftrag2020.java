/*
 * Builds a FHIR R4 ServiceRequest for a women's cancer screening order from values read through
 * the converter. convertSpecific runs the inherited status, intent and subject steps and this
 * class's code, occurrence and extension steps in a fixed order. Each step writes into the
 * serviceRequest held by the base class, and that same object is returned at the end. The
 * narrative is built separately from the same converter.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenAuftragAlterskategorie;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAuftrag2020;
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

public class FillKrebsfrueherkennungFrauenAuftrag2020 extends FillServiceRequestKrebsfrueherkennungBase {

	/**
	 * Kept as the specific converter type so the order-only getters can be called; the base class
	 * receives the same instance through super.
	 */
	private ConvertKrebsfrueherkennungFrauenAuftrag2020 converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenAuftrag2020.class);

	public FillKrebsfrueherkennungFrauenAuftrag2020(ConvertKrebsfrueherkennungFrauenAuftrag2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020;
	}

	@Override
	public ServiceRequest convertSpecific() {
		// Every step mutates the shared serviceRequest, which is returned only after all six have
		// run.
		convertStatus();
		convertIntent();
		convertCode();
		convertSubject();
		convertOccurrence();
		convertExtension();
		LOG.debug("here");

		return serviceRequest;
	}

	private void convertCode() {
		// The code is a fixed resource-type constant, not taken from input.
		serviceRequest.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.KREBSFRUEHERKENNUNGFRAUENAUFTRAG2020));
	}

	/**
	 * Fehlende Start- oder Endzeitpunkte werden durch einen Unknown-Ersatz
	 * ersetzt, bevor die Periode gesetzt wird.
	 */
	private void convertOccurrence() {
		Date start = converter.convertEingangsdatum();
		Date end = converter.convertAusgangsdatum();
		// Each bound is replaced on its own, so a known start with a missing end still gives a
		// period whose end is the unknown replacement.
		if (NullOrEmptyUtil.isNullOrEmpty(start)) {
			start = UnknownUtil.generateUnknownDateReplacement();
		}
		if (NullOrEmptyUtil.isNullOrEmpty(end)) {
			end = UnknownUtil.generateUnknownDateReplacement();
		}
		serviceRequest.setOccurrence(PeriodWrapper.of(start, end).getPeriod());
	}

	private void convertExtension() {
		// All following values become sub-extensions of this one parent extension, added in the
		// order shown. Values are passed on as the converter returns them, so how a null is
		// handled is left to ExtensionUtil.
		Extension ext = ExtensionUtil.addExtensionExtension(serviceRequest, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation_2020");

		String uNummer = converter.convertUntersuchungsnummer();
		ExtensionUtil.addStringExtension(ext, "untersuchungsnummer", uNummer);

		Boolean bool = converter.convertIstWiederholungsuntersuchung();
		ExtensionUtil.addBooleanExtension(ext, "wiederholungsuntersuchung", bool);

		Integer jahr = converter.convertJahrDerLetztenUntersuchung();
		// The integer year is first turned into a Date, because the extension is added as a year
		// value.
		ExtensionUtil.addYearExtension(ext, "jahr_der_letzten_Untersuchung", HapiUtil.convertIntegerToDate(jahr));

		String nummer = converter.convertNummerLetzterZytologischerBefund();
		ExtensionUtil.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", nummer);

		String gruppe = converter.convertGruppeDesLetztenBefundes();
		ExtensionUtil.addStringExtension(ext, "gruppe_des_letzten_Befundes", gruppe);

		KrebsfrueherkennungFrauenAuftragAlterskategorie alter = converter.convertAlterskategorie();
		ExtensionUtil.addCodeableConceptExtension(ext, "alterskategorie", alter);
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenAuftrag2020(converter);
	}
}
