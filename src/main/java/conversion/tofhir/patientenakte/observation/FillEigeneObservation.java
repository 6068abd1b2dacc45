/*
 * Builds a FHIR R4 Observation for the OBSERVATION_BEFUND profile from a single numeric value with
 * a unit and a LOINC code. The value is written twice: as a valueString of the form "value unit",
 * and as a component whose Quantity is coded with the LOINC code. convertValue and
 * convertComponent each read the value from the converter again, and each throws when it is null
 * or zero. The category is always EIGENBEFUND, and the code is the fixed resource-type coding
 * "Befund".
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import conversion.convertinterface.Patientenakte.ConvertEigeneObservation;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillEigeneObservation extends ObservationBaseFiller {
    private ConvertEigeneObservation converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillEigeneObservation.class);

    /**
     * Fill for Observation
     *
     * @param converter
     */
    public FillEigeneObservation(ConvertEigeneObservation converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        // Uses the same profile as FillObservationBefund and FillEigeneObservationSpeziell. Only
        // the content of the fields differs.
        return AwsstProfile.OBSERVATION_BEFUND;
    }

    /*
     * Mandatory Hauptmethode
     */

    @Override
    public Observation convertSpecific() {
        // convertValue runs before convertComponent, so its null-or-zero check is the first to
        // reject a missing value.
        convertStatus();
        convertCategory();
        convertCode();
        convertSubject();
        convertEncounter();
        convertEffective();
        convertValue();
        convertComponent();
        return this.observation;
    }

    /*
     * Hauptmethoden (Reihenfolge bei convertSpecific)
     */

    /*
     * category 1..1
     * 1 coding
     */
    private void convertCategory() {
        // The category is fixed to EIGENBEFUND and is not read from the converter.
        this.observation.addCategory(HapiUtil.prepareCodeableConcept(KBVVSAWBefundart.EIGENBEFUND));
    }

    /*
     * code [1..1]
     */
    private void convertCode() {
        CodeableConcept cc = new CodeableConcept();
        cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Befund"));
        this.observation.setCode(cc);
    }

    /*
     * valueString [0..1]
     * optional wenn component vorhanden ist
     */
    private void convertValue() {
        Double value = converter.convertValue();
        // isNullOrZero rejects both null and 0.0. For example, a value of 72.5 with the unit "kg"
        // gives the string "72.5 kg", and 80.0 keeps its decimal, giving "80.0 kg".
        if (NullOrEmptyUtil.isNullOrZero(value)) {
            LOG.error("Value is requried");
            throw new RuntimeException();
        } else {
            this.observation.setValue(new StringType(String.valueOf(value) + " " + converter.convertEinheit()));
        }
    }

    /*
     * component [0..*]
     */
    private void convertComponent() {
        // Reads the same value again, so the check below repeats the one in convertValue.
        Double value = converter.convertValue();
        String einheit = converter.convertEinheit();
        String loinc = converter.convertLoinc();
        if (NullOrEmptyUtil.isNullOrZero(value)) {
            LOG.error("Value is requried");
            throw new RuntimeException();
        }
        Observation.ObservationComponentComponent occ = this.observation.addComponent();
        occ.setCode(HapiUtil.prepareCodeableConcept("http://loinc.org", loinc));
        // Only null is checked here, so an empty unit string still passes.
        if (einheit == null) {
            LOG.error("No unit");
            throw new RuntimeException();
        }
        // The converter's unit string is passed for both unit arguments of the quantity.
        occ.setValue(HapiUtil.prepareQuantity(value, einheit, einheit));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative comes from the converter's data, not from the built Observation.
        return NarrativeHelper.obtainEigeneObservation(converter);
    }
}
