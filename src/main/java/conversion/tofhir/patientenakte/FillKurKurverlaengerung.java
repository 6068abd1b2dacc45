/*
 * Builds a FHIR CoverageEligibilityResponse for the Kurverlaengerung profile from a
 * ConvertKurKurverlaengerung converter. convertSpecific fills one response instance in a fixed
 * order and returns it. The steps set an optional status, a fixed purpose and outcome, the
 * patient, a created date with a replacement when missing, the insurer, and one insurance entry
 * whose benefit holds the extension length in weeks. Each of these logs an error and throws a
 * RuntimeException: a missing insurer IKNR or name, a missing Krankenversicherungsverhaeltnis id
 * or extension length, or a negative length. Unlike FillKurKurgenehmigung, no request reference is
 * set.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertKurKurverlaengerung;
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

public class FillKurKurverlaengerung extends FillResource<CoverageEligibilityResponse> {

    /**
     * This one instance is filled by every step and returned. Its purpose and insurance lists grow
     * with each call to convertSpecific.
     */
    private CoverageEligibilityResponse coverageEligibilityResponse = new CoverageEligibilityResponse();
    private ConvertKurKurverlaengerung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKurKurverlaengerung.class);

    public FillKurKurverlaengerung(ConvertKurKurverlaengerung converter) {
        super(converter);
        this.converter = converter;
    }

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KUR_KURVERLAENGERUNG;
	}
	
    /**
     * Insurer and insurance come last, so a failure there happens after status, purpose, patient,
     * created and outcome are set.
     */
    @Override
    public CoverageEligibilityResponse convertSpecific() {
        convertStatus();
        convertPurpose();
        convertPatient();
        convertCreated();
        convertOutcome();
        convertInsurer();
        convertInsurance();
        return coverageEligibilityResponse;
    }

    /**
     * true maps to ACTIVE and false maps to CANCELLED. When the converter yields no value, status
     * stays unset.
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
     * IKNR and name are mandatory; the id only adds a "Krankenversicherung"+id reference, for
     * example "Krankenversicherung3" for id "3".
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
     * The structure matches the Kurgenehmigung insurance entry, except that the category and
     * benefit type use the code Kurverlaengerung_in_Wochen and the value comes from
     * convertVerlaengerungInWochen.
     */
    private void convertInsurance() {
        String id = converter.convertKrankenversicherungsverhaeltnisId();
        int number = converter.convertVerlaengerungInWochen();
        if (NullOrEmptyUtil.isNullOrEmpty(id) || NullOrEmptyUtil.isNullOrEmpty(number)) {
            LOG.error("Referenz zu Krankenversicherungsverhaeltnis ({}) und Angabe der Kurdauer ({}) sind Pflichtelemente", id, number);
            throw new RuntimeException();
        }
        CoverageEligibilityResponse.InsuranceComponent ic = coverageEligibilityResponse.addInsurance();
        ic.setCoverage(AwsstReference.fromId(AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id).obtainReference());
        CoverageEligibilityResponse.ItemsComponent item = ic.addItem();
        item.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Eligibility_Kategorie",
                "Kurverlaengerung_in_Wochen"));
        CoverageEligibilityResponse.BenefitComponent bc = item.addBenefit();
        bc.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Eligibility_Kategorie",
                "Kurverlaengerung_in_Wochen"));
        // Checked only after the insurance, item and benefit are attached, so a negative length
        // throws with them already on the instance. A length of 2 gives allowed 2.
        if (number < 0) {
            LOG.error("Verlaengerte Wochendauer kann nicht kleiner als 0 sein, aber ist {}", number);
            throw new RuntimeException();
        }
        bc.setAllowed(new UnsignedIntType(number));
    }

    /**
     * Uses the Bewilligungsdatum when present; otherwise it uses UnknownUtil's replacement, so
     * created is set either way.
     */
    private void convertCreated() {
        Date date = converter.convertBewilligungsdatum();
        if (NullOrEmptyUtil.isNullOrEmpty(date)) {
            date = UnknownUtil.generateUnknownDateReplacement();
        }
        coverageEligibilityResponse.setCreated(date);
    }

    /**
     * COMPLETE is set unconditionally, independent of the status step.
     */
    private void convertOutcome() {
        coverageEligibilityResponse.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }


    /**
     * The narrative comes from NarrativeHelper reading the converter, not from the built resource.
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainKurKurverlaengerung(converter);
    }
}
