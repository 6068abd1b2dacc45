/*
 * Builds a FHIR R4 Composition for men's cancer screening by filling the inherited composition
 * object. convertSpecific sets status, type, subject, encounter, date, author and a fixed title,
 * then convertSection takes one element container from the converter and adds a section per part.
 * The typed converter field is the same object passed to super, kept so that the element and
 * narrative calls can be made on it.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import container.krebsfrueherkennung.KrebsfrueherkennungMaennerElemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaenner;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

public class FillKrebsfrueherkennungMaenner extends FillKrebsfrueherkennungBase{

    private ConvertKrebsfrueherkennungMaenner converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungMaenner.class);


    public FillKrebsfrueherkennungMaenner(ConvertKrebsfrueherkennungMaenner converter) {
        super(converter);
        this.converter = converter;
    }


    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER;
    }

  
    @Override
    public Composition convertSpecific() {
        // Sections are added last, so an empty element container throws only after all header
        // fields are already set on the composition.
        convertStatus();
        convertType();
        convertSubject();
        convertEncounter();
        convertDate();
        convertAuthor();
        convertTitle();
        convertSection();
        return composition;
    }


   

    private void convertType() {
        // The type is a codeable concept that HapiUtil builds from the resource-type code for
        // men's screening.
        this.composition.setType(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.KREBSFRUEHERKENNUNGMAENNER));
    }
    

    private void convertTitle() {
        this.composition.setTitle("Krebsfrueherkennung Maenner");
    }


    

    
    private void convertSection() {
        KrebsfrueherkennungMaennerElemente elemente = converter.convertKrebsfrueherkennungMaennerElemente();
		// A container with no elements at all is refused; the exception has no message, so the
		// logged line is the only stated cause.
		if(elemente.isEmpty()) {
            LOG.error("Section ohne Elemente macht keinen Sinn");
            throw new RuntimeException();
        }
		 // Getters that return collections go through addCollectionOfSectionComponent and
		 // single-value getters through addSectionComponent; the first argument picks the section
		 // code.
		 addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE,elemente.getAnamneseDiverse());
		 addSectionComponent(KrebsfrueherkennungTeilbereiche.AUFTRAG,elemente.getAuftrag());
		 addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE,elemente.getBefundDiverse());
		 addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.BEFUND_REKTUM_KOLON,elemente.getBefundRektumKolon());
		 // Both blood-pressure readings are added under the same BLUTDRUCK code, in two calls,
		 // with the first reading before the second.
		 addSectionComponent(KrebsfrueherkennungTeilbereiche.BLUTDRUCK,elemente.getBlutdruck1());
		 addSectionComponent(KrebsfrueherkennungTeilbereiche.BLUTDRUCK,elemente.getBlutdruck2());
    
    }

	@Override
    protected List<NarrativeElement> obtainStructuredNarrative( ) {
        return NarrativeHelper.obtainKrebsfrueherkennungMaenner(converter);
    
    }
    
}
