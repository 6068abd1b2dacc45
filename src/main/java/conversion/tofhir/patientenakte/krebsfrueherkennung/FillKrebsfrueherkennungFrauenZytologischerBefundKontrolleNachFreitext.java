/*
 * Builds the FHIR R4 Observation for the entry of a women's cytological cancer-screening finding
 * that records a control after a free-text reason, filling the inherited observation object. The
 * constructor passes the converter to the base class and keeps a typed copy for the
 * finding-specific calls. convertSpecific runs the inherited status, code, subject and issued
 * steps, then sets the value from convertInhaltDerKontrolle. The code is fixed to
 * ZYTOLOGISCHEKONTROLLENACHFREITEXT through obtainKbvCode.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext extends FillObservationKrebsfrueherkennungBase{


    /**
     * This is the same object passed to super, held typed so that convertInhaltDerKontrolle and
     * the narrative helper can take it.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.class);

    public FillKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT;
    }

    @Override
    protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHEKONTROLLENACHFREITEXT;
    }

 
    @Override
    public Observation convertSpecific() {
        // convertValue runs last, so a rejected value throws after the other fields are already
        // filled.
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();        
        return observation;
    }

    private void convertValue() {
        String kontrolle = converter.convertInhaltDerKontrolle();
        // Both null and empty text are refused; the RuntimeException has no message, so the log
        // line is the only explanation.
        if(NullOrEmptyUtil.isNullOrEmpty(kontrolle)) {
            LOG.error("Inhalt des Kontrolle darf nicht null sein");
            throw new RuntimeException();
        }
        // The text is wrapped unchanged as a FHIR string value.
        this.observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(converter);
    
    }

    
    
}
