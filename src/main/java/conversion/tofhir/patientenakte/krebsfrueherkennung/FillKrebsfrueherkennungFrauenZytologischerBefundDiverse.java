/*
 * Builds a FHIR Observation for one further cytological finding whose code is read from the
 * converter instead of being fixed. convertSpecific runs the inherited status, code and subject
 * steps on the superclass observation, then sets the finding text as a string value. Unlike the
 * remark and endocervical-cell observations, no issued step is called here. A missing text is
 * logged and aborts the build with a RuntimeException.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundDiverse extends FillObservationKrebsfrueherkennungBase {
	private ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundDiverse.class);

	
	public FillKrebsfrueherkennungFrauenZytologischerBefundDiverse(
			ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse converter) {
		super(converter);
		this.converter = converter;
	}

	
	@Override
	protected KrebsfrueherkennungFrauenZytologischerBefundDiverse obtainKbvCode() {
		// The code comes from the converter on each call and is returned without a check of its
		// own.
		KrebsfrueherkennungFrauenZytologischerBefundDiverse befund = converter.convertZytologischerBefund();
		return befund;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE;
	}

	@Override
	public Observation convertSpecific() {
		this.convertStatus();
		this.convertCode();
		this.convertSubject();
		// The text check runs last, after the inherited steps have already filled the observation.
		this.convertValue();
		return this.observation;
	}
	
	private void convertValue() {
		String text = converter.convertInhaltBefund();
		// Null and empty text are both rejected, so the observation always carries a string value.
		if (NullOrEmptyUtil.isNullOrEmpty(text)) {
    		LOG.error("Inhalt des Befund darf nicht null sein");
			throw new RuntimeException();
    	} else {
    		this.observation.setValue(new StringType(text));
    	}
	}


    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse(this.converter);
        return narrativeElements;
    }

	

}
