/*
 * Builds the ServiceRequest for the men's cancer-screening order profile. The base constructor
 * creates the ServiceRequest, and the base supplies status, intent and subject. convertSpecific
 * fills those, then the fixed code and a nested extension, and returns that one instance. All data
 * comes from the injected converter, which also feeds the structured narrative.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerAuftrag;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;

public class FillKrebsfrueherkennungMaennerAuftrag extends FillServiceRequestKrebsfrueherkennungBase
{

	private ConvertKrebsfrueherkennungMaennerAuftrag converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungMaennerAuftrag.class);


	/**
	 * The base also keeps this converter for the patient id; here it is held under its specific
	 * type so the extension getters can be called.
	 */
	public FillKrebsfrueherkennungMaennerAuftrag(ConvertKrebsfrueherkennungMaennerAuftrag converter)
	{
		super(converter);
		this.converter = converter;
	}


	@Override
	public AwsstProfile getResourceProfile()
	{
		return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG;
	}


	@Override
	public ServiceRequest convertSpecific()
	{

		// Each step writes to the same ServiceRequest. convertSubject throws a RuntimeException on
		// a null or empty patient id, which ends the whole conversion.
		convertStatus();
		convertIntent();
		convertCode();
		convertSubject();
		convertExtension();


		LOG.debug("here");
		return serviceRequest;
	}

	private void convertCode()
	{
		// The code is a constant concept, not taken from the converter.
		serviceRequest.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.KREBSFRUEHERKENNUNGMAENNERAUFTRAG));
	}

	private void convertExtension()
	{
		// All five values become sub-extensions of this single parent, keyed by the relative names
		// below.
		var ext = ExtensionUtil.addExtensionExtension(
			serviceRequest, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation");

		var uNummer = converter.convertUntersuchungsnummer();
		ExtensionUtil.addStringExtension(ext, "untersuchungsnummer", uNummer);

		var bool = converter.convertIstWiederholungsuntersuchung();
		ExtensionUtil.addBooleanExtension(ext, "wiederholungsuntersuchung", bool);

		var jahr = converter.convertJahrDerLetztenUntersuchung();
		// The year arrives as an integer and is converted to a date before being stored as a year
		// extension.
		ExtensionUtil.addYearExtension(ext, "jahr_der_letzten_Untersuchung", HapiUtil.convertIntegerToDate(jahr));

		var nummer = converter.convertNummerLetzterZytologischerBefund();
		ExtensionUtil.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", nummer);

		var gruppe = converter.convertGruppeDesLetztenBefundes();
		ExtensionUtil.addStringExtension(ext, "gruppe_des_letzten_Befundes", gruppe);
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative()
	{
		return NarrativeHelper.obtainKrebsfrueherkennungMaennerAuftrag(converter);
	}
}
