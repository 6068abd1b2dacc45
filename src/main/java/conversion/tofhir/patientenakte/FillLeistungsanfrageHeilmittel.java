/*
 * Builds a FHIR CoverageEligibilityRequest for the Leistungsanfrage_Heilmittel profile from a
 * ConvertLeistungsanfrageHeilmittel converter. convertSpecific fills one request with a fixed
 * ACTIVE status and purpose, the patient, a created date, the insurer and one detail item, then
 * returns it. Only the insurer step can throw: when IKNR or name is missing, it logs and raises a
 * RuntimeException. Unlike FillKurAntrag, a missing date is replaced rather than left out, and the
 * item carries only a category.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertLeistungsanfrageHeilmittel;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.idprofile.AwsstReference;

public class FillLeistungsanfrageHeilmittel extends FillResource<CoverageEligibilityRequest> {

    /**
     * Shared by all steps and returned by convertSpecific. Repeated calls append extra purposes
     * and items.
     */
    private CoverageEligibilityRequest coverageEligibilityRequest = new CoverageEligibilityRequest();
    private ConvertLeistungsanfrageHeilmittel converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillLeistungsanfrageHeilmittel.class);

    public FillLeistungsanfrageHeilmittel(ConvertLeistungsanfrageHeilmittel converter) {
        super(converter);
        this.converter = converter;
    }
    
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.LEISTUNGSANFRAGE_HEILMITTEL;
	}

	/**
	 * The insurer step is the only one that throws, and it runs after status, purpose, patient and
	 * created are set.
	 */
	@Override
    public CoverageEligibilityRequest convertSpecific() {
        convertStatus();
        convertPurpose();
        convertPatient();
        convertCreated();
        convertInsurer();
        convertItem();
        LOG.debug("Everything Kurantrag related converted!");
        return coverageEligibilityRequest;
    }

    /**
     * Status is always ACTIVE here, with no converter input involved.
     */
    private void convertStatus() {
        coverageEligibilityRequest.setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE);
    }

    private void convertPurpose() {
        coverageEligibilityRequest.addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
    }

    private void convertPatient() {
        String id =   converter.convertPatientId();
        coverageEligibilityRequest.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /**
     * Requires IKNR and name. The optional id becomes "Krankenversicherung"+id with no separator,
     * for example "Krankenversicherung9".
     */
    private void convertInsurer() {
        String id = converter.convertVersichererId();
        String iknr = converter.convertVersichererIknr();
        String name = converter.convertVersichererName();
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }
        Reference ref = new Reference();
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            ref.setReference("Krankenversicherung" + id);
        }
        ref.setIdentifier(HapiUtil.prepareIdentifier("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
        ref.setDisplay(name);
        coverageEligibilityRequest.setInsurer(ref);
    }

    /**
     * When the Antragsdatum is missing, UnknownUtil's replacement date is used, so setCreated is
     * called in every case.
     */
    private void convertCreated() {
    	Date date = converter.convertAntragsdatum();
    	if (NullOrEmptyUtil.isNullOrEmpty(date)) {
    		date = UnknownUtil.generateUnknownDateReplacement();
    	}
    	coverageEligibilityRequest.setCreated(date);
    }

    /**
     * A single detail is added whose only content is the category code
     * Leistungsanfrage_Heilmittel; no productOrService is set.
     */
    private void convertItem() {
    	CoverageEligibilityRequest.DetailsComponent db = new CoverageEligibilityRequest.DetailsComponent();
		db.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
				"Leistungsanfrage_Heilmittel"));
		coverageEligibilityRequest.addItem(db);
    }
	
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainLeistungsanfrageHeilmittel(converter);
    }
}
