/*
 * Builds a FHIR Observation that holds a free-text remark on a cytological finding. The inherited
 * status, code, subject and issued steps fill the observation from the superclass first, then
 * convertValue sets the remark text as a string value. The code is the fixed BEMERKUNG constant
 * returned by obtainKbvCode, and a missing text is logged and aborts the build with a
 * RuntimeException.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundBemerkungen extends FillObservationKrebsfrueherkennungBase {
	private ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.class);

	
	public FillKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(
			ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
		// Fixed code; unlike the Diverse variants, nothing is read from the converter here.
		return KrebsfrueherkennungFrauenZytologischerBefund.BEMERKUNG;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN;
	}

	@Override
	public Observation convertSpecific() {
		this.convertStatus();
		this.convertCode();
		this.convertSubject();
		this.convertIssued();
		// The value is set last, so a missing text throws only after the inherited steps have run.
		this.convertValue();
		return this.observation;
	}
	
	
	private void convertValue() {
		String text = converter.convertInhaltDerBemerkung();
		// Null and empty text both abort; an empty string throws rather than becoming an empty
		// value.
		if (NullOrEmptyUtil.isNullOrEmpty(text)) {
    		LOG.error("Inhalt der Bemerkung darf nicht null sein");
			throw new RuntimeException();
    	} else {
    		this.observation.setValue(new StringType(text));
    	}
	}
	

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(this.converter);
        return narrativeElements;
    }
	
	
	

}
