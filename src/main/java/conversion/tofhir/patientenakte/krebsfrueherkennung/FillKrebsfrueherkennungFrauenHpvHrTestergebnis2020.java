/*
 * Builds a FHIR Observation for a high-risk HPV test result. After the inherited status, code and
 * subject steps, it sets a year-precision effective date. Then it adds the issued step, either an
 * interpretation or a data-absent reason, and an optional component. All steps write into the same
 * observation held by the base class, which is returned at the end.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHr;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020 extends FillObservationKrebsfrueherkennungBase {

	private ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020.class);

	public FillKrebsfrueherkennungFrauenHpvHrTestergebnis2020(ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020;
	}

	@Override
	protected KrebsfrueherkennungTeilbereiche obtainKbvCode() {
		return KrebsfrueherkennungTeilbereiche.HPV_HR_TESTERGEBNIS;
	}

	@Override
	public Observation convertSpecific() {
		convertStatus();
		convertCode();
		convertSubject();
		convertEffective();
		convertIssued();
		convertDataAbsentReasonOrInterpretation();
		convertComponent();
		LOG.debug("here");
		return observation;
	}

	private void convertEffective() {
		Integer jahr = converter.convertTestergebnisLiegtVorAus();
		// The integer year becomes a Date, and YEAR precision keeps only the year in the output.
		// For example, a date falling in 2021 renders as 2021 rather than as a full timestamp.
		this.observation.setEffective(new DateTimeType(HapiUtil.convertIntegerToDate(jahr), TemporalPrecisionEnum.YEAR));
	}

	private void convertDataAbsentReasonOrInterpretation() {
		KrebsfrueherkennungFrauenHpvHr interpretation = converter.convertInterpretationTestergebnis();
		// Exactly one of the two is set. Without an interpretation, the code "unknown" from the
		// HL7 data-absent-reason code system marks the result as missing.
		if (NullOrEmptyUtil.isNullOrEmpty(interpretation)) {
			this.observation.setDataAbsentReason(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/data-absent-reason", "unknown"));
		} else {
			this.observation.addInterpretation(HapiUtil.prepareCodeableConcept(interpretation));
		}
	}

	private void convertComponent() {
		Boolean bool = converter.convertIstVirustyp1618Vorhanden();
		// Only an explicit true adds the component, so null and false both leave it out and no
		// negative VIRUS1618 entry is recorded.
		if (NullOrEmptyUtil.isTrue(bool)) {
			Observation.ObservationComponentComponent occ = observation.addComponent();
			// The same constant is used for both code and interpretation, differing only in the
			// boolean flag passed to prepareCodeableConcept.
			occ.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungFrauenHpvHr.VIRUS1618, false));
			occ.addInterpretation(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungFrauenHpvHr.VIRUS1618, true));
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenHpvHrTestergebnis2020(converter);
	}
}
