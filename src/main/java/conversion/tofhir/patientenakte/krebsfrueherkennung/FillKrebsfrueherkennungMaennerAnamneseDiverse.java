/*
 * Builds a FHIR R4 Observation for one miscellaneous anamnesis item of men's cancer screening,
 * holding a yes/no answer. The observation code is not fixed: obtainKbvCode reads it from the
 * converter, so each instance can carry a different item. convertSpecific runs the inherited
 * status, code, subject and issued steps, then sets the boolean value.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerAnamneseDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerAnamneseDiverse;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungMaennerAnamneseDiverse extends FillObservationKrebsfrueherkennungBase{

	/**
	 * This is a canonical profile reference in FHIR url|version form.
	 */
	public static final String PROFILE = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse|1.2.0";

    private ConvertKrebsfrueherkennungMaennerAnamneseDiverse converter;

    
    public FillKrebsfrueherkennungMaennerAnamneseDiverse(ConvertKrebsfrueherkennungMaennerAnamneseDiverse converter) {
        super(converter);
        this.converter = converter;
    }
    

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE;
    }

    @Override
    protected KrebsfrueherkennungMaennerAnamneseDiverse obtainKbvCode() {
        // The code is read from the converter on each call rather than returned as a constant.
        return converter.convertBeobachtung();
    }

 
    @Override
    public Observation convertSpecific() {
        convertStatus();
        convertCode();
        convertSubject();
        convertIssued();
        convertValue();
        return observation;
    }

    private void convertValue() {
        // The Boolean is wrapped without any check, so whatever the converter returns becomes the
        // observation's boolean value.
        Boolean value = converter.convertInhaltAnamnese();
        this.observation.setValue(new BooleanType(value));
       
    }



    @Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungMaennerAnamneseDiverse(converter);
    
    }

    
}
