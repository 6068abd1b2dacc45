package conversion.fromfhir.generated;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Reads a Procedure rather than an Observation, so its date is operationsdatum and not
 * aufnahmezeitpunkt.
 */
public class AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader extends AwsstResourceReader<Procedure> implements ConvertKrebsfrueherkennungFrauenGynaekologischeOperation{

	private Date operationsdatum;

	private String patientId;

	private String spezifizierungDerOp;

	public AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader(Procedure aresprocedure) {
		super(aresprocedure, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION);
		// Runs after super returns, so the base constructor sees every field null.
		this.convertFromFhir();
	}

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


	//TODO decode each field
	public void convertFromFhir() {
		// Each call overwrites all three fields, so re-running it replaces earlier values.
		operationsdatum = null;
		patientId = null;
		spezifizierungDerOp = null;

	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenGynaekologischeOperation(this);
	}

}
