/*
 * Builds a FHIR CoverageEligibilityResponse for the Kurgenehmigung profile from a
 * ConvertKurKurgenehmigung converter. convertSpecific fills one response instance in a fixed order
 * and returns it. The steps set an optional status, a fixed purpose and outcome, the patient, a
 * created date (with a replacement when missing), a reference back to the KurAntrag, the insurer,
 * and one insurance entry holding the approved duration in weeks. Each of these logs an error and
 * throws a RuntimeException: a missing KurAntrag reference, a missing insurer IKNR or name, a
 * missing Krankenversicherungsverhaeltnis id or duration, or a negative duration.
 * FillKurKurverlaengerung follows the same pattern but sets no request and uses a different
 * duration getter and category code.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertKurKurgenehmigung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.UnsignedIntType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.idprofile.AwsstReference;

public class FillKurKurgenehmigung extends FillResource<CoverageEligibilityResponse> {

    /**
     * All steps write into this one instance, which convertSpecific returns. addPurpose and
     * addInsurance append, so reusing the filler would duplicate those entries.
     */
    private CoverageEligibilityResponse coverageEligibilityResponse = new CoverageEligibilityResponse();
    private ConvertKurKurgenehmigung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKurKurgenehmigung.class);

    public FillKurKurgenehmigung(ConvertKurKurgenehmigung converter) {
        super(converter);
        this.converter = converter;
    }
    
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KUR_KURGENEHMIGUNG;
	}

	/**
	 * The steps that may throw (convertRequest, convertInsurer, convertInsurance) run after
	 * status, purpose, patient and created have already been set on the instance.
	 */
	@Override
    public CoverageEligibilityResponse convertSpecific() {
        convertStatus();
        convertPurpose();
        convertPatient();
        convertCreated();
        convertRequest();
        convertOutcome();
        convertInsurer();
        convertInsurance();
        LOG.debug("Everything Kurantrag related converted!");
        return coverageEligibilityResponse;
    }

    /**
     * There are three cases. true gives ACTIVE, false gives CANCELLED, and an absent value leaves
     * status unset.
     */
    private void convertStatus() {
        Boolean bool = converter.convertIstStatusAktiv();
        if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
            if (bool) {
                coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
            } else {
                coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
            }
        }
    }

    private void convertPurpose() {
        coverageEligibilityResponse.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
    }

    private void convertPatient() {
        String id = converter.convertPatientId();
        coverageEligibilityResponse.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /**
     * The request link is mandatory and is formed by concatenation: ref "7" yields "KurAntrag7".
     */
    private void convertRequest() {
        String ref = converter.convertKurAntragRef();
        if (NullOrEmptyUtil.isNullOrEmpty(ref)) {
            LOG.error("Reference to Kur Antrag is required");
            throw new RuntimeException();
        }
        coverageEligibilityResponse.setRequest(new Reference().setReference("KurAntrag" + ref));
    }

    /**
     * Follows the same rules as the request fillers: IKNR and name are required, and the optional
     * id is appended directly to "Krankenversicherung".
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
        coverageEligibilityResponse.setInsurer(ref);
    }

    /**
     * Builds a chain of insurance, item and benefit. The coverage points at the
     * Krankenversicherungsverhaeltnis, and both the item category and the benefit type use the
     * code Genehmigte_Kurdauer_in_Wochen.
     */
    private void convertInsurance() {
        String id = converter.convertKrankenversicherungsverhaeltnisId();
        int number = converter.convertGenehmigteDauerInWochen();
        if (NullOrEmptyUtil.isNullOrEmpty(id) || NullOrEmptyUtil.isNullOrEmpty(number)) {
            LOG.error("Referenz zu Krankenversicherungsverhaeltnis ({}) und Angabe der Kurdauer ({}) sind Pflichtelemente", id, number);
            throw new RuntimeException();
        }
        CoverageEligibilityResponse.InsuranceComponent ic = coverageEligibilityResponse.addInsurance();
        ic.setCoverage(AwsstReference.fromId(AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id).obtainReference());
        CoverageEligibilityResponse.ItemsComponent item = ic.addItem();
        item.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Eligibility_Kategorie",
                "Genehmigte_Kurdauer_in_Wochen"));
        CoverageEligibilityResponse.BenefitComponent bc = item.addBenefit();
        bc.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Eligibility_Kategorie",
                "Genehmigte_Kurdauer_in_Wochen"));
        // This check runs after the insurance, item and benefit have been appended, so a negative
        // value throws with that entry already on the instance. A value of 6 becomes allowed 6,
        // while -1 throws.
        if (number < 0) {
            LOG.error("Genehmigte Wochendauer kann nicht kleiner als 0 sein, aber ist {}", number);
            throw new RuntimeException();
        }
        bc.setAllowed(new UnsignedIntType(number));
    }

    /**
     * A missing Bewilligungsdatum is replaced by UnknownUtil's replacement date, so setCreated is
     * called in both cases.
     */
    private void convertCreated() {
        Date date = converter.convertBewilligungsdatum();
        if (NullOrEmptyUtil.isNullOrEmpty(date)) {
            date = UnknownUtil.generateUnknownDateReplacement();
        }
        coverageEligibilityResponse.setCreated(date);
    }

    /**
     * Outcome is fixed to COMPLETE whatever status convertStatus chose, so a CANCELLED response
     * still reports COMPLETE.
     */
    private void convertOutcome() {
        coverageEligibilityResponse.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainKurKurgenehmigung(converter);
    }
}
