/*
 * Builds a FHIR R4 Observation for the OBSERVATION_BLUTDRUCK profile, where the readings are
 * stored only as components and no value is set. The code is fixed to a LOINC coding and a KBV
 * Koerperkenngroessen coding. Each of the systolic and diastolic readings that is non-null and
 * non-zero becomes its own component. When neither reading is present, a RuntimeException is
 * thrown.
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBlutdruck;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillObservationBlutdruck extends ObservationBaseFiller {
    private ConvertObservationBlutdruck converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillObservationBlutdruck.class);

    /**
     * Fill for ObservationBlutdruck
     *
     * @param converter
     */
    public FillObservationBlutdruck(ConvertObservationBlutdruck converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.OBSERVATION_BLUTDRUCK;
    }

    /*
     * Semi Mandatory Hauptmethode
     */

    @Override
    public Observation convertSpecific() {
        convertStatus();
        convertCode();
        convertSubject();
        convertEncounter();
        convertEffective();
        // There is no value step. The readings exist only as components.
        convertComponent();
        return this.observation;
    }

    /*
     * Hauptmethoden (Reihenfolge bei convertSpecific)
     */

    private void convertCode() {
        CodeableConcept cc = new CodeableConcept();
        cc.addCoding(HapiUtil.prepareCoding("http://loinc.org", "85354-9"));
        cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Koerperkenngroessen", "Blutdruck"));
        this.observation.setCode(cc);
    }

    private void convertComponent() {
        Double sys = converter.convertSystolischerBlutdruck();
        Double dia = converter.convertDiastolischerBlutdruck();
        // The conversion fails only when both readings are null or zero, so one reading is enough.
        if (NullOrEmptyUtil.isNullOrZero(sys) && NullOrEmptyUtil.isNullOrZero(dia)) {
            LOG.error("Mindestens systolischer Wert oder diastolischer Wert m\u00fcssen angegeben werden");
            throw new RuntimeException();
        }
        // For example, a systolic value of 120 and a diastolic value of null give a single
        // "systolisch" component of 120. A systolic value of 120 and a diastolic value of 80 give
        // two components, with the systolic one first.
        if (!NullOrEmptyUtil.isNullOrZero(sys)) {
            Observation.ObservationComponentComponent occ = this.observation.addComponent();
            occ.setCode(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Blutdruck_Typen", "systolisch"));
            // "mmHg" and "mm[Hg]" are passed as the quantity's two unit strings, and the diastolic
            // component below uses the same pair.
            occ.setValue(HapiUtil.prepareQuantity(sys, "mmHg", "mm[Hg]"));
        }
        if (!NullOrEmptyUtil.isNullOrZero(dia)) {
            Observation.ObservationComponentComponent occ = this.observation.addComponent();
            occ.setCode(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Blutdruck_Typen", "diastolisch"));
            occ.setValue(HapiUtil.prepareQuantity(dia, "mmHg", "mm[Hg]"));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter's data.
        return NarrativeHelper.obtainObservationBlutdruck(converter);
    }
}
