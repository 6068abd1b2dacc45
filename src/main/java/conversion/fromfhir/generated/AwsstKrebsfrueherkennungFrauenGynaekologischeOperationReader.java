/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION Procedure, not an Observation, into
 * the ConvertKrebsfrueherkennungFrauenGynaekologischeOperation view. The constructor passes the
 * Procedure and its profile to AwsstResourceReader and then calls convertFromFhir, which stores
 * the performed date, the subject id and the code's text. The getters return those fields, and
 * toString renders them via ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Procedure;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader extends AwsstResourceReader<Procedure> implements ConvertKrebsfrueherkennungFrauenGynaekologischeOperation{

	private Date operationsdatum;

	private String patientId;

	private String spezifizierungDerOp;

	public AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader(Procedure aresprocedure) {
		super(aresprocedure, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION);
		this.convertFromFhir();
	}

	/**
	 * Filled from Procedure.performed, an R4 choice element that may be a dateTime, Period,
	 * string, Age or Range; HapiUtil.convertTypeToDate reduces it to one Date.
	 */
	@Override
	public Date convertOperationsdatum() {
		return operationsdatum;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public String convertSpezifizierungDerOp() {
		return spezifizierungDerOp;
	}


	public void convertFromFhir() {
		// Each call overwrites all three fields, so re-running it replaces earlier values. The
		// specification is written twice, as the text of category and of code; it is read from
		// code.
		operationsdatum = HapiUtil.convertTypeToDate(res.getPerformed());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
		spezifizierungDerOp = HapiUtil.retrieveTextFromCodeableConcept(res.getCode());
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeOperation(this);
	}

}
