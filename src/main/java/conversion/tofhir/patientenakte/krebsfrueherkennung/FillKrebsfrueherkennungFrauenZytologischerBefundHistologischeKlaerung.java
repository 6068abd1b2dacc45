/*
 * Builds the FHIR R4 Observation for the histological-clarification entry of a women's cytological
 * cancer-screening finding by filling the inherited observation object. The constructor hands the
 * converter to the base class and also keeps it with its specific type for the value and narrative
 * calls. convertSpecific runs the inherited status, code, subject and issued steps, then sets the
 * value from convertInhaltDerKontrolle. The fixed HISTOLOGISCHEKLAERUNG code is supplied through
 * obtainKbvCode.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung extends FillObservationKrebsfrueherkennungBase{


    /**
     * This is the same converter given to super, kept typed so that convertInhaltDerKontrolle and
     * the narrative helper can take it.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.class);

    public FillKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG;
    }

    @Override
    protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KrebsfrueherkennungFrauenZytologischerBefund.HISTOLOGISCHEKLAERUNG;
    }

 
    @Override
    public Observation convertSpecific() {
        // Steps run in this order; convertValue is last, so its failure leaves the other fields
        // already filled.
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();        
        return observation;
    }

    private void convertValue() {
        String kontrolle = converter.convertInhaltDerKontrolle();
        // Both null and empty strings fail; the RuntimeException has no message, so the logged
        // line is the only description of the cause.
        if(NullOrEmptyUtil.isNullOrEmpty(kontrolle)) {
            LOG.error("Inhalt des Kontrolle darf nicht null sein");
            throw new RuntimeException();
        }
        // The string is wrapped as-is as a FHIR string value.
        this.observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(converter);
    
    }

    
    
}
