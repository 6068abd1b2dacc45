/*
 * Builds a FHIR R4 Observation for the OBSERVATION_BAUCHUMFANG profile. The code is always the
 * same two codings, and the only input is a single measurement in centimetres. convertSpecific
 * fills status, code, subject, encounter and effective, then the value. A null or zero measurement
 * throws a RuntimeException.
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBauchumfang;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillObservationBauchumfang extends ObservationBaseFiller {
    private ConvertObservationBauchumfang converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillObservationBauchumfang.class);

    /**
     * Fill for ObservationBauchumfang
     *
     * @param converter
     */
    public FillObservationBauchumfang(ConvertObservationBauchumfang converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.OBSERVATION_BAUCHUMFANG;
    }

    /*
     * Semi Mandatory Hauptmethode
     */

    @Override
    public Observation convertSpecific() {
        // There is no category or component step. The single measurement is stored as
        // valueQuantity.
        convertStatus();
        convertCode();
        convertSubject();
        convertEncounter();
        convertEffective();
        convertValue();
        return this.observation;
    }

    /*
     * Hauptmethoden (Reihenfolge bei convertSpecific)
     */

    private void convertCode() {
        CodeableConcept cc = new CodeableConcept();
        // Both codings are fixed: the LOINC coding comes first, then the KBV Koerperkenngroessen
        // coding "Bauchumfang".
        cc.addCoding(HapiUtil.prepareCoding("http://loinc.org", "8280-0"));
        cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Koerperkenngroessen", "Bauchumfang"));
        this.observation.setCode(cc);
    }

    private void convertValue() {
        Double value = converter.convertBauchumfangInCm();
        // Both null and 0.0 are rejected. For example, 94.0 becomes a Quantity of 94.0 with "cm"
        // passed for both unit strings.
        if (NullOrEmptyUtil.isNullOrZero(value)) {
            LOG.error("Value is requried");
            throw new RuntimeException();
        } else {
            this.observation.setValue(HapiUtil.prepareQuantity(value, "cm", "cm"));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter's data.
        return NarrativeHelper.obtainObservationBauchumfang(converter);
    }
}
