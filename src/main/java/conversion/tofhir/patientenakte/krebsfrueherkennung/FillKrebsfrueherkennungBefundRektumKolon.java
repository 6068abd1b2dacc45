/*
 * Builds the Observation for a colon and rectum finding. The code comes from the converter's
 * Beobachtung value, and the boolean value comes from its Ergebnis.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungBefundRektumKolon;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungBefundRektumKolon;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungBefundRektumKolon extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungBefundRektumKolon converter;

	public FillKrebsfrueherkennungBefundRektumKolon(ConvertKrebsfrueherkennungBefundRektumKolon converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON;
	}

	@Override
	protected KrebsfrueherkennungBefundRektumKolon obtainKbvCode() {
		// The code is read from the input on every call, so it varies per record rather than being
		// a fixed constant.
		KrebsfrueherkennungBefundRektumKolon kbrk = converter.convertBeobachtung();
		return kbrk;
	}

	@Override
	public Observation convertSpecific() {
		// Status, code, subject and issued run first; the boolean value is set last.
		convertStatus();
		convertCode();
		convertSubject();
		convertIssued();

		// required valueBoolean
		convertValue();

		return observation;
	}

	private void convertValue() {
		Boolean value = converter.convertErgebnis();
		// The Boolean from the converter is wrapped as given, with no null check in this method.
		observation.setValue(new BooleanType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungBefundRektumKolon(converter);
	}

}
