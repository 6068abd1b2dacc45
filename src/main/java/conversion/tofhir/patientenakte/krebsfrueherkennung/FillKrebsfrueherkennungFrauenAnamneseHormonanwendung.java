/*
 * Builds the Observation for the hormone-use history. Unlike the Beobachtung-based builders, its
 * code is a fixed constant. The boolean value says whether other hormone use applies. Two optional
 * string components, which and why, are added through the inherited addStringToComponent helper.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenAnamneseHormonanwendung;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungFrauenAnamneseHormonanwendung extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung converter;

	public FillKrebsfrueherkennungFrauenAnamneseHormonanwendung(
			ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG;
	}

	@Override
	protected KrebsfrueherkennungRessourcentyp obtainKbvCode() {
		// A fixed code; the input is not consulted.
		return KrebsfrueherkennungRessourcentyp.ANAMNESEHORMONANWENDUNG;
	}

	@Override
	public Observation convertSpecific() {
		convertStatus();
		convertCode();
		convertSubject();
		// The components are added after the value, so subject and issued are already set when the
		// component step runs.
		convertIssued();
		// min 1..1 valueBoolean
		this.convertValue();

		// optional 0..1 component
		this.convertComponent();

		return observation;
	}

	// min 1..1 valueBoolean
	private void convertValue() {
		// Read from IstSonstigeHormonanwendung and wrapped unchanged.
		Boolean value = converter.convertIstSonstigeHormonanwendung();
		observation.setValue(new BooleanType(value));
	}

	// optional 0..1 component
	private void convertComponent() {

		// Which and why are read and passed on independently; whether an empty string is skipped
		// is left to addStringToComponent.
		String welche = converter.convertWelcheSonstigeHormonanwendung();
		addStringToComponent(KrebsfrueherkennungFrauenAnamneseHormonanwendung.WELCHE, welche);

		String warum = converter.convertWarumSonstigeHormonanwendung();
		// The WARUM component exists only in this non-2020 variant.
		addStringToComponent(KrebsfrueherkennungFrauenAnamneseHormonanwendung.WARUM, warum);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenAnamneseHormonanwendung(converter);
	}

}
