/*
 * Builds a FHIR Observation on endocervical cells in a cytological finding, with the fixed
 * ENDOZERVIKALEZELLEN code. convertSpecific runs the inherited status, code, subject and issued
 * steps, then sets the converter's presence flag as a boolean value and finally adds the
 * proliferation grade as a component when one is given. The flag is required: a missing flag is
 * logged and aborts the build with a RuntimeException, while a missing grade just leaves out the
 * component.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen extends FillObservationKrebsfrueherkennungBase {
	private ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.class);

	
	public FillKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(
			ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN;
	}

	@Override
	protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
		// Fixed code for the observation itself; the component below uses a separate constant.
		return KrebsfrueherkennungFrauenZytologischerBefund.ENDOZERVIKALEZELLEN;
	}

	@Override
	public Observation convertSpecific() {
		this.convertStatus();
		this.convertCode();
		this.convertSubject();
		this.convertIssued();
		this.convertValue();
		// The component runs after the value, so no component is added when the required flag
		// throws.
		this.convertComponent();
		return this.observation;
	}

	
	private void convertValue() {
		Boolean bool = converter.convertIstEndozervikaleZellenVorhanden();
		// A flag that NullOrEmptyUtil reports as null or empty aborts; otherwise it becomes a
		// BooleanType value.
		if (NullOrEmptyUtil.isNullOrEmpty(bool)) {
    		LOG.error("Inhalt des Befund darf nicht null sein");
			throw new RuntimeException();
    	} else {
    		this.observation.setValue(new BooleanType(bool));
    	}
	}
	
	private void convertComponent() {
		String grad = converter.convertProliferationsgrad();
		// The grade is optional: a null or empty grade adds no component, and any other text is
		// stored unchanged as a string value under its own code.
		if (!NullOrEmptyUtil.isNullOrEmpty(grad)) {
			Observation.ObservationComponentComponent occ = observation.addComponent();
			occ.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungFrauenZytologischerBefund.ENDOZERVIKALEZELLENPROFILERATIONSGRAD));
			occ.setValue(new StringType(grad));
		}
	}


    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(this.converter);
        return narrativeElements;
    }

	
}
