/*
 * Builds the FHIR R4 Observation for the group entry of a women's cytological cancer-screening
 * finding by filling the inherited observation object. The constructor passes the converter to the
 * base class and keeps a typed copy, so that the finding-specific accessors can be called.
 * convertSpecific runs the inherited status, code, subject and issued steps, then sets the value
 * to the group text. The observation code comes from obtainKbvCode, and the narrative is built
 * separately from the same converter.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundGruppe extends FillObservationKrebsfrueherkennungBase{


    /**
     * This is the same object that was passed to super, held with its narrower type so that
     * convertInhaltDerGruppe and the narrative helper can reach it.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundGruppe.class);

    public FillKrebsfrueherkennungFrauenZytologischerBefundGruppe(ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE;
    }

    @Override
    protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KrebsfrueherkennungFrauenZytologischerBefund.GRUPPE;
    }

 
    @Override
    public Observation convertSpecific() {
        // The value step runs last, so a missing text aborts only after the earlier fields are
        // already set on the shared observation.
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();        
        return observation;
    }

    private void convertValue() {
        String text = converter.convertInhaltDerGruppe();
        // Null and empty text are both rejected; the exception carries no message, so the logged
        // line is the only stated cause.
        if(NullOrEmptyUtil.isNullOrEmpty(text)) {
            LOG.error("Inhalt des Befund darf nicht null sein");
            throw new RuntimeException();
        }
        // The text is stored unchanged as a FHIR string value.
        this.observation.setValue(new StringType(text));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundGruppe(converter);
    
    }

    
    
}
