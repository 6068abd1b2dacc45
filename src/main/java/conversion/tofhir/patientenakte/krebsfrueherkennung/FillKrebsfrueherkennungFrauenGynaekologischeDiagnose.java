/*
 * Builds a FHIR Observation for a gynecological diagnosis whose value is free text from the
 * converter. The code hook returns a fixed resource-type constant, so every instance reports the
 * same kind of observation. convertSpecific runs the inherited status, code, subject and issued
 * steps, then sets the value on the shared observation.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;

public class FillKrebsfrueherkennungFrauenGynaekologischeDiagnose extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose converter;

	public FillKrebsfrueherkennungFrauenGynaekologischeDiagnose(ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE;
	}

	@Override
	protected KrebsfrueherkennungRessourcentyp obtainKbvCode() {
		// A constant rather than an input-derived code, so it does not depend on the record being
		// converted.
		return KrebsfrueherkennungRessourcentyp.GYNAEKOLOGISCHEDIAGNOSE;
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
		String value = converter.convertInhaltDiagnose();
		// The diagnosis text is wrapped unchanged as a StringType; no null or empty check is made
		// here.
		this.observation.setValue(new StringType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenGynaekologischeDiagnose(converter);
	}
}
