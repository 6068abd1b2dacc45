/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020 Observation into the
 * ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 view. The constructor passes the
 * Observation and profile to AwsstResourceReader and runs convertFromFhir at once, which stores
 * the value as text, the subject id and the coded finding. The getters return those fields, and
 * toString renders them through ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020{

	private Date aufnahmezeitpunkt;

	/**
	 * Free-text content of the finding, read from the Observation's value rather than from its
	 * code.
	 */
	private String inhaltBefund;

	private String patientId;

	/**
	 * Which finding this is, as a KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 constant
	 * matched from the code.
	 */
	private KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 zytologischerBefund;

	public AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020);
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
	public KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 convertZytologischerBefund() {
		return zytologischerBefund;
	}


	public void convertFromFhir() {
		// Each call overwrites all four fields. The Fill class writes no issued date, so
		// aufnahmezeitpunkt stays null.
		aufnahmezeitpunkt = null;
		inhaltBefund = HapiUtil.convertTypeToString(res.getValue());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
		// Uses the 2020 enum; the otherwise matching ZytologischerBefundDiverse reader looks the
		// same code up in KrebsfrueherkennungFrauenZytologischerBefundDiverse instead.
		zytologischerBefund = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenZytologischerBefundDiverse2020.class, res.getCode());
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(this);
	}

}
