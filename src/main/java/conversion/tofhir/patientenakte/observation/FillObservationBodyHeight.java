/*
 * Builds a FHIR R4 Observation for the OBSERVATION_BODY_HEIGHT profile. The code is a fixed SNOMED
 * coding and a fixed LOINC coding, and the value is a single measurement in centimetres.
 * convertSpecific fills status, code, subject, encounter and effective, then the value. Only a
 * null measurement throws a RuntimeException.
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBodyHeight;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

public class FillObservationBodyHeight extends ObservationBaseFiller {
    private ConvertObservationBodyHeight converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillObservationBodyHeight.class);

    /**
     * Fill for ObservationKoerperGroessen
     *
     * @param converter
     */
    public FillObservationBodyHeight(ConvertObservationBodyHeight converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.OBSERVATION_BODY_HEIGHT;
    }

    /*
     * Semi Mandatory Hauptmethode
     */

    @Override
    public Observation convertSpecific() {
        convertStatus();
        // There is no category or component step, unlike the Befund fillers.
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
        // The SNOMED coding comes first and the LOINC coding second. Both get the display text
        // "Koerpergroesse", and their codes and version strings are passed exactly as written.
        cc.addCoding(HapiUtil.prepareSnomedCoding("169886007", "http://snomed.info/sct/900000000000207008/version/20200731", "Birth length (observable entity)", "Koerpergroesse"));
        cc.addCoding(HapiUtil.prepareLoincCoding("8302-2", "2.68", "Body height", "Koerpergroesse"));
        this.observation.setCode(cc);
    }

    private void convertValue() {
        Double value = converter.convertKoerpergroesseInCm();
        // Only null is rejected here, unlike the isNullOrZero checks in the other fillers. A value
        // of 0.0 therefore still produces a Quantity of 0 cm.
        if (value == null) {
            LOG.error("Value is requried");
            throw new RuntimeException();
        } else {
            this.observation.setValue(HapiUtil.prepareQuantity(value, "cm", "cm"));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter's data.
        return NarrativeHelper.obtainObservationBodyHeight(converter);
    }
}
