/*
 * Builds a FHIR Observation for a miscellaneous women's screening finding. The converter supplies
 * both the coded finding type, returned from obtainKbvCode, and a yes/no content value.
 * convertSpecific runs the inherited status, code, subject and issued steps, then sets the value
 * on the shared observation.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverse;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungFrauenBefundDiverse extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenBefundDiverse converter;

	public FillKrebsfrueherkennungFrauenBefundDiverse(ConvertKrebsfrueherkennungFrauenBefundDiverse converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE;
	}

	@Override
	protected KrebsfrueherkennungFrauenBefundDiverse obtainKbvCode() {
		// The finding type is read from input rather than fixed, so the coded kind of observation
		// varies per record.
		return converter.convertBefund();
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
		Boolean value = converter.convertInhaltBefund();
		// The Boolean from the converter is wrapped unchanged in a BooleanType value.
		this.observation.setValue(new BooleanType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenBefundDiverse(converter);
	}
}
