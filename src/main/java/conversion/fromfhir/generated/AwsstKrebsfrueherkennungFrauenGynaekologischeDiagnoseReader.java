/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE Observation into the
 * ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose view. The constructor passes it with its
 * profile to AwsstResourceReader and runs convertFromFhir right away, which stores issued time,
 * the value as text and the subject id. The getters return those stored fields, and toString
 * encodes them through ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose{

	private Date aufnahmezeitpunkt;

	private String inhaltDiagnose;

	private String patientId;

	public AwsstKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE);
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltDiagnose() {
		return inhaltDiagnose;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}


	/**
	 * Each call overwrites all three fields. The diagnosis is free text taken from the value, and
	 * no code is read.
	 */
	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getIssued();
		inhaltDiagnose = HapiUtil.convertTypeToString(res.getValue());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeDiagnose(this);
	}

}
