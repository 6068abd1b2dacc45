/*
 * Builds the Observation for one miscellaneous history item. The code comes from the converter's
 * Beobachtung value, and the boolean value comes from its history content.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenAnamneseDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAnamneseDiverse;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungFrauenAnamneseDiverse extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenAnamneseDiverse converter;

	public FillKrebsfrueherkennungFrauenAnamneseDiverse(ConvertKrebsfrueherkennungFrauenAnamneseDiverse converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_DIVERSE;
	}

	@Override
	protected KrebsfrueherkennungFrauenAnamneseDiverse obtainKbvCode() {
		// The code depends on the input record, so one builder covers every item type of this code
		// set.
		return converter.convertBeobachtung();
	}

	@Override
	public Observation convertSpecific() {
		convertStatus();
		convertCode();
		convertSubject();
		convertIssued();

		// required valueBoolean
		this.convertValue();

		return observation;
	}

	private void convertValue() {
		// The Boolean is wrapped unchanged; this method does not check for null.
		Boolean value = converter.convertInhaltAnamnese();
		observation.setValue(new BooleanType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenAnamneseDiverse(converter);
	}

}
