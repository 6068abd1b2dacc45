/*
 * Builds a FHIR R4 Observation for the OBSERVATION_BEFUND profile with an EIGENBEFUND category,
 * whose measurements come from a list of ObservationComponent objects. Because the values live in
 * the components, valueString holds a fixed German note instead of a measurement. convertSpecific
 * fills status, category, code, subject, encounter and effective, then the value, then the
 * components. A null or empty component list throws a RuntimeException.
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import container.karteieintrag.ObservationComponent;

import conversion.convertinterface.Patientenakte.ConvertEigeneObservationSpeziell;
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

public class FillEigeneObservationSpeziell extends ObservationBaseFiller {
    private ConvertEigeneObservationSpeziell converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillEigeneObservationSpeziell.class);

    /**
     * Fill for Observation
     *
     * @param converter
     */
    public FillEigeneObservationSpeziell(ConvertEigeneObservationSpeziell converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        // Uses the same profile as FillEigeneObservation. The difference is that there can be
        // several components, each bringing its own code and value.
        return AwsstProfile.OBSERVATION_BEFUND;
    }

    /*
     * Mandatory Hauptmethode
     */

    @Override
    public Observation convertSpecific() {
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
        // The category is fixed to EIGENBEFUND, exactly as in FillEigeneObservation.
        this.observation.addCategory(HapiUtil.prepareCodeableConcept(KBVVSAWBefundart.EIGENBEFUND));
    }

    /*
     * code [1..1]
     */
    private void convertCode() {
        CodeableConcept cc = new CodeableConcept();
        // Uses the fixed resource-type coding "Befund" and no LOINC coding, because each component
        // carries its own code.
        cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Befund"));
        this.observation.setCode(cc);
    }

    /*
     * valueString [0..1]
     * optional wenn component vorhanden ist
     */
    private void convertValue() {
        // The text is constant and independent of the converter, so it is set even before the
        // component list has been checked.
        this.observation.setValue(new StringType("Werte sind unter den Komponenten aufgelistet"));
    }

    /*
     * component [0..*]
     */
    private void convertComponent() {
        List<ObservationComponent> list = converter.convertObservationKomponenten();
        // At least one component is required. A null or empty list logs an error and aborts the
        // conversion.
        if (NullOrEmptyUtil.isNullOrEmpty(list)) {
            LOG.error("Liste von Observationskomponenten darf nicht null oder leer sein");
            throw new RuntimeException();
        } else {
            for (ObservationComponent observationComponent : list) {
                // Each container object builds its own FHIR component, and components are added in
                // the list's order.
                observation.addComponent(observationComponent.obtainComponent());
            }
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter, not from the finished Observation.
        return NarrativeHelper.obtainEigeneObservationSpeziell(converter);
    }
}
