/*
 * Builds the FHIR R4 Observation for the cytological-control entry of a women's cancer-screening
 * finding by filling the inherited observation object. The converter goes to the base class and is
 * also kept with its specific type for the value and narrative calls. convertSpecific calls the
 * inherited status, code, subject and issued steps, then stores the control text as the value. The
 * code is fixed to ZYTOLOGISCHEKONTROLLE through obtainKbvCode.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundKontrolle extends FillObservationKrebsfrueherkennungBase{


    /**
     * This is the same object passed to super, held typed so that convertInhaltDerKontrolle can be
     * called.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundKontrolle.class);

    public FillKrebsfrueherkennungFrauenZytologischerBefundKontrolle(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE;
    }

    @Override
    protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHEKONTROLLE;
    }

 
    @Override
    public Observation convertSpecific() {
        // convertValue runs last, so an invalid value throws only after status, code, subject and
        // issued are already set.
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();        
        return observation;
    }

    private void convertValue() {
        String kontrolle = converter.convertInhaltDerKontrolle();
        // Null and empty text are rejected alike; the exception has no message, so the log line is
        // the only stated cause.
        if(NullOrEmptyUtil.isNullOrEmpty(kontrolle)) {
            LOG.error("Inhalt des Kontrolle darf nicht null sein");
            throw new RuntimeException();
        }
        // The control text becomes a FHIR string value unchanged.
        this.observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolle(converter);
    
    }

    
    
}
