/*
 * Builds a FHIR R4 Observation for the OBSERVATION_BEFUND profile from a findings text plus
 * optional structured components. The category comes from the converter's Befundart and defaults
 * to EIGENBEFUND when that is null. The code is the resource-type coding "Befund", plus a LOINC
 * coding when one is given. The free-text finding is required as valueString and throws when it is
 * empty, while the BefundKomponente components are optional.
 */
package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import container.karteieintrag.BefundKomponente;

import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBefund;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillObservationBefund extends ObservationBaseFiller {
    private ConvertObservationBefund converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillObservationBefund.class);

    /**
     * Fill for Observation
     *
     * @param converter
     */
    public FillObservationBefund(ConvertObservationBefund converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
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
        // A missing Befundart does not fail. A warning is logged and EIGENBEFUND is used, so
        // category is always filled.
        KBVVSAWBefundart art = converter.convertBefundart();
        if (art == null) {
            LOG.warn("Befundart is required. Since it is null Eigenbefund is entered");
            art = KBVVSAWBefundart.EIGENBEFUND;
        }
        this.observation.addCategory(HapiUtil.prepareCodeableConcept(art, false));
    }

    /*
     * code [1..1]
     * 2 Coding
     */
    private void convertCode() {
        CodeableConcept cc = new CodeableConcept();
        cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Befund"));
        // With a LOINC code the code has two codings, resource type first. Without one it has only
        // the resource-type coding.
        String loinc = converter.convertLoinc();
        if (!NullOrEmptyUtil.isNullOrEmpty(loinc)) {
            cc.addCoding(HapiUtil.prepareCoding("http://loinc.org", loinc));
        }
        this.observation.setCode(cc);
    }

    /*
     * valueString [0..1]
     * optional wenn component vorhanden ist
     */
    private void convertValue() {
        String value = converter.convertFreitextBefund();
        // The free text is required even when components are present. Null or empty text logs an
        // error and throws.
        if (NullOrEmptyUtil.isNullOrEmpty(value)) {
            LOG.error("Value is requried");
            throw new RuntimeException();
        } else {
            this.observation.setValue(new StringType(value));
        }
    }

    /*
     * component [0..*]
     */
    private void convertComponent() {
        Set<BefundKomponente> set = converter.convertBefundKomponente();
        // A null or empty set adds no components. Otherwise each BefundKomponente builds its own
        // component, in the Set's iteration order.
        if (!NullOrEmptyUtil.isNullOrEmpty(set)) {
            for (BefundKomponente befundKomponente : set) {
                this.observation.addComponent(befundKomponente.obtainObservationComponent());
            }
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter's data.
        return NarrativeHelper.obtainObservationBefund(converter);
    }
}
