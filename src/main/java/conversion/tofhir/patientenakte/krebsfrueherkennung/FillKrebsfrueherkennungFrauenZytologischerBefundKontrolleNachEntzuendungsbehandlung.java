/*
 * Builds the FHIR R4 Observation for the entry of a women's cytological cancer-screening finding
 * that records a control after inflammation treatment, filling the inherited observation object.
 * The converter is passed to the base class and kept with its specific type for the value and
 * narrative calls. convertSpecific runs the inherited status, code, subject and issued steps, then
 * sets the value from convertInhaltDerKontrolle. Its code is fixed to
 * ZYTOLOGISCHEKONTROLLENACHENTZUENDUNGSBEHANDLUNG through obtainKbvCode.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung extends FillObservationKrebsfrueherkennungBase{


    /**
     * This is the same converter passed to super, kept with its narrow type so that the value
     * accessor and the narrative helper can use it.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung.class);

    public FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG;
    }

    @Override
    protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHEKONTROLLENACHENTZUENDUNGSBEHANDLUNG;
    }

 
    @Override
    public Observation convertSpecific() {
        // The value is set last; if it fails, the earlier fields remain on the shared observation.
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();        
        return observation;
    }

    private void convertValue() {
        String kontrolle = converter.convertInhaltDerKontrolle();
        // An empty string fails just like null; the thrown exception has no message, so the logged
        // line is the only cause given.
        if(NullOrEmptyUtil.isNullOrEmpty(kontrolle)) {
            LOG.error("Inhalt des Kontrolle darf nicht null sein");
            throw new RuntimeException();
        }
        // The text is stored unchanged as a FHIR string value.
        this.observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(converter);
    
    }

    
    
}
