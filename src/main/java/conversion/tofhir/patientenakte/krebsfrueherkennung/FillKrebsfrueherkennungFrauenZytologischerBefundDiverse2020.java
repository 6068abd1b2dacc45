/*
 * Builds a FHIR Observation for one further cytological finding under the 2020 profile, with its
 * code read from the 2020 converter. convertSpecific runs the inherited status, code and subject
 * steps on the superclass observation and then sets the finding text as a string value. No issued
 * step is called, as in the non-2020 variant. A missing text is logged and aborts the build with a
 * RuntimeException.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 extends FillObservationKrebsfrueherkennungBase {
	private ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.class);

    
	public FillKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(
			ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020;
	}

	@Override
	protected KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 obtainKbvCode() {
		// The 2020 code is taken from the converter on each call and returned unchecked; it is not
		// a fixed constant.
		KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 befund = converter.convertZytologischerBefund();
		return befund;
	}

	@Override
	public Observation convertSpecific() {
		this.convertStatus();
		this.convertCode();
		this.convertSubject();
		// The value comes last, so the inherited fields are already set when a missing text
		// throws.
		this.convertValue();
		return this.observation;
	}
	
	private void convertValue() {
		String text = converter.convertInhaltBefund();
		// Both null and empty text abort; a value is never left unset on a returned observation.
		if (NullOrEmptyUtil.isNullOrEmpty(text)) {
    		LOG.error("Inhalt des Befund darf nicht null sein");
			throw new RuntimeException();
    	} else {
    		this.observation.setValue(new StringType(text));
    	}
	}



    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(this.converter);
        return narrativeElements;
    }

	
}
