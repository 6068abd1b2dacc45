/*
 * Builds the Observation for the 2020 hormone-use history. It uses a fixed 2020 code and a boolean
 * from the history content. It adds only the "which" string component, keyed by the constant from
 * the non-2020 code set.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenAnamneseHormonanwendung;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
		extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter;

	public FillKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(
			ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG_2020;
	}

	@Override
	protected KrebsfrueherkennungRessourcentyp obtainKbvCode() {
		// The fixed 2020 code, as distinct from ANAMNESEHORMONANWENDUNG used by the older builder.
		return KrebsfrueherkennungRessourcentyp.ANAMNESEHORMONANWENDUNG2020;
	}

	@Override
	public Observation convertSpecific() {
		convertStatus();
		convertCode();
		convertSubject();
		convertIssued();
		// min 1..1 valueBoolean
		this.convertValue();

		// optional 0..1 component
		this.convertComponent();

		return observation;
	}

	// min 1..1 valueBoolean
	private void convertValue() {
		// Filled from InhaltDerAnamnese, not from IstSonstigeHormonanwendung as in the older
		// variant.
		Boolean value = converter.convertInhaltDerAnamnese();
		observation.setValue(new BooleanType(value));
	}

	// optional 0..1 component
	private void convertComponent() {

		String welche = converter.convertWelcheSonstigeHormonanwendung();
		// Reuses the WELCHE key from the older code set; this variant has no WARUM component.
		addStringToComponent(KrebsfrueherkennungFrauenAnamneseHormonanwendung.WELCHE, welche);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(converter);
	}

}
