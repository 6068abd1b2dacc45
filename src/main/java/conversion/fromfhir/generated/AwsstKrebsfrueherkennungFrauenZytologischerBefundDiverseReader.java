/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE Observation into the
 * ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse view. The constructor hands the
 * Observation and profile to AwsstResourceReader, then calls convertFromFhir, which stores the
 * value as text, the subject id and the code's enum. The getters return those fields unchanged,
 * and toString passes this reader to ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverseReader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse{

	private Date aufnahmezeitpunkt;

	/**
	 * Free-text content of the finding, read from the Observation's value.
	 */
	private String inhaltBefund;

	private String patientId;

	/**
	 * Which finding this is, looked up from the code as a
	 * KrebsfrueherkennungFrauenZytologischerBefundDiverse constant.
	 */
	private KrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund;

	public AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE);
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltBefund() {
		return inhaltBefund;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public KrebsfrueherkennungFrauenZytologischerBefundDiverse convertZytologischerBefund() {
		return zytologischerBefund;
	}


	public void convertFromFhir() {
		// Each call overwrites all four fields. The Fill class writes no issued date, so
		// aufnahmezeitpunkt stays null.
		aufnahmezeitpunkt = null;
		inhaltBefund = HapiUtil.convertTypeToString(res.getValue());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
		// Uses the non-2020 enum; the 2020 reader does the same lookup in
		// KrebsfrueherkennungFrauenZytologischerBefundDiverse2020.
		zytologischerBefund = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenZytologischerBefundDiverse.class, res.getCode());
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(this);
	}

}
