/*
 * Builds the FHIR R4 Observation for the entry of a women's cytological cancer-screening finding
 * that records a control after oestrogen treatment, filling the inherited observation object. The
 * converter is passed up to the base class and also kept with its specific type for the value and
 * narrative calls. convertSpecific runs the inherited status, code, subject and issued steps, then
 * sets the value from convertInhaltDerKontrolle. The code is fixed to
 * ZYTOLOGISCHEKONTROLLENACHOESTROGENBEHANDLUNG through obtainKbvCode.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung extends FillObservationKrebsfrueherkennungBase{


    /**
     * This is the same converter handed to super, kept with its narrow type so that the value
     * accessor and the narrative helper can reach it.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung.class);

    public FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG;
    }

    @Override
    protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHEKONTROLLENACHOESTROGENBEHANDLUNG;
    }

 
    @Override
    public Observation convertSpecific() {
        // The value step comes last; a failure there leaves status, code, subject and issued
        // already set.
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();        
        return observation;
    }

    private void convertValue() {
        String kontrolle = converter.convertInhaltDerKontrolle();
        // Empty text is treated like null and fails; the exception carries no message, so the
        // logged line is the only cause given.
        if(NullOrEmptyUtil.isNullOrEmpty(kontrolle)) {
            LOG.error("Inhalt des Kontrolle darf nicht null sein");
            throw new RuntimeException();
        }
        // The control text is stored unchanged as a FHIR string value.
        this.observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(converter);
    
    }

    
    
}
