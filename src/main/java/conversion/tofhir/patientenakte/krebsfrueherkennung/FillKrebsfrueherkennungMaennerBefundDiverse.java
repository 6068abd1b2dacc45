/*
 * Builds an Observation for the men's cancer-screening miscellaneous finding. The base class
 * supplies the Observation, status, subject and code handling. This class provides the coded
 * finding and a boolean value, both read from the converter.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerBefundDiverse;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class FillKrebsfrueherkennungMaennerBefundDiverse extends FillObservationKrebsfrueherkennungBase
{

	private ConvertKrebsfrueherkennungMaennerBefundDiverse converter;


	public FillKrebsfrueherkennungMaennerBefundDiverse(ConvertKrebsfrueherkennungMaennerBefundDiverse converter)
	{
		super(converter);
		this.converter = converter;
	}


	@Override
	public AwsstProfile getResourceProfile()
	{
		return AwsstProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE;
	}


	@Override
	protected KrebsfrueherkennungMaennerBefundDiverse obtainKbvCode()
	{
		// The base convertCode calls this and throws if it returns null, so the converter must
		// always yield a finding code.
		return converter.convertBefund();
	}


	@Override
	public Observation convertSpecific()
	{

		convertStatus();
		convertCode();
		convertSubject();

		convertValue();


		return observation;
	}

	private void convertValue()
	{
		var value = converter.convertInhaltBefund();
		// The converter's finding content is stored as a boolean value.
		this.observation.setValue(new BooleanType(value));
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative()
	{
		return NarrativeHelper.obtainKrebsfrueherkennungMaennerBefundDiverse(converter);
	}


}
