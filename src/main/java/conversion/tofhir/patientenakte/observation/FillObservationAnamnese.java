/*
 * Builds a FHIR R4 Observation for the OBSERVATION_ANAMNESE profile, where the anamnesis text is
 * stored as valueString. Unlike the Befund fillers, it adds no category and no components. The
 * code always has the resource-type coding "Anamnese" and gains a LOINC coding only when the
 * converter supplies one. Empty anamnesis text throws a RuntimeException.
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Observation.ConvertObservationAnamnese;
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

public class FillObservationAnamnese extends ObservationBaseFiller {
    private ConvertObservationAnamnese converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillObservationAnamnese.class);

    /**
     * Fill for ObservationAnamnese
     *
     * @param converter
     */
    public FillObservationAnamnese(ConvertObservationAnamnese converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.OBSERVATION_ANAMNESE;
    }

    /*
     * Semi Mandatory Hauptmethode
     */

    @Override
    public Observation convertSpecific() {
        // There is no category step and no component step. The content is carried entirely by code
        // and value.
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
        // The resource-type coding always comes first. When a LOINC code is present the code has
        // two codings, and otherwise it has only this one.
        cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Anamnese"));
        String loinc = converter.convertLoinc();
        if (!NullOrEmptyUtil.isNullOrEmpty(loinc)) {
            cc.addCoding(HapiUtil.prepareCoding("http://loinc.org", loinc));
        }
        this.observation.setCode(cc);
    }

    private void convertValue() {
        String value = converter.convertInhaltDerAnamnese();
        // A null or empty text logs an error and throws, because the value is the only content
        // element.
        if (NullOrEmptyUtil.isNullOrEmpty(value)) {
            LOG.error("Value is requried");
            throw new RuntimeException();
        } else {
            // The text is stored unchanged as a StringType.
            this.observation.setValue(new StringType(value));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter, not from the Observation.
        return NarrativeHelper.obtainObservationAnamnese(converter);
    }
}
