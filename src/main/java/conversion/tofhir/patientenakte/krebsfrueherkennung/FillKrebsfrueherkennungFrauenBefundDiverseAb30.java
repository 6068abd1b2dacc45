/*
 * Builds a FHIR Observation for a miscellaneous finding of the Ab30 profile. The converter's
 * finding type is returned from obtainKbvCode, and its Boolean content becomes the observation
 * value. The inherited status, code, subject and issued steps run before convertValue, and all of
 * them write to the observation held by the base class.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverseAb30;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungFrauenBefundDiverseAb30 extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenBefundDiverseAb30 converter;

	public FillKrebsfrueherkennungFrauenBefundDiverseAb30(ConvertKrebsfrueherkennungFrauenBefundDiverseAb30 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30;
	}

	@Override
	protected KrebsfrueherkennungFrauenBefundDiverseAb30 obtainKbvCode() {
		// The type comes from input on each call, so the coded kind of finding depends on the
		// record rather than on a constant.
		KrebsfrueherkennungFrauenBefundDiverseAb30 code = converter.convertTypDesBefundes();
		return code;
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
		// The content flag is wrapped as returned, with no check for a missing value here.
		this.observation.setValue(new BooleanType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenBefundDiverseAb30(converter);
	}
}
