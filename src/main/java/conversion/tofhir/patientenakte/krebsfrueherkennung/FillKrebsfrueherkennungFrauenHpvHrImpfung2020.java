/*
 * Builds a FHIR Observation recording HPV vaccination status for women's screening. The code hook
 * returns a fixed section constant, and the value is a coded concept from the converter.
 * convertSpecific runs the inherited status, code, subject and issued steps, then convertValue.
 * convertValue throws if the converter gives no value, so a missing vaccination status aborts the
 * whole conversion.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenHpvHrImpfung2020 extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenHpvHrImpfung2020.class);

	public FillKrebsfrueherkennungFrauenHpvHrImpfung2020(ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020;
	}

	@Override
	protected KrebsfrueherkennungTeilbereiche obtainKbvCode() {
		// A constant section code, independent of the record being converted.
		return KrebsfrueherkennungTeilbereiche.HPV_IMPFUNG;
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
		KrebsfrueherkennungFrauenHpvHrImpfung value = converter.convertCode();
		// A null or empty status is logged, and the RuntimeException stops conversion before any
		// value is set.
		if (NullOrEmptyUtil.isNullOrEmpty(value)) {
			LOG.error("Value is requried");
			throw new RuntimeException();
		}
		// The enum from the converter is turned into a CodeableConcept value.
		this.observation.setValue(HapiUtil.prepareCodeableConcept(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenHpvHrImpfung2020(converter);
	}
}
