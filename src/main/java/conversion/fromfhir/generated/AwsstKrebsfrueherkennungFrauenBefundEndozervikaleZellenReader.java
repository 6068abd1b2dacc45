package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.idprofile.AwsstReference;

/**
 * Reader for an Observation under profile
 * KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN. Values are exposed only
 * through the interface getters.
 */
public class AwsstKrebsfrueherkennungFrauenBefundEndozervikaleZellenReader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen{

	private Date aufnahmezeitpunkt;

	private KrebsfrueherkennungFrauenHpvHrImpfung code;

	/**
	 * Held as a plain String; this class does no code-system check on it.
	 */
	private String loinc;

	private String patientId;

	public AwsstKrebsfrueherkennungFrauenBefundEndozervikaleZellenReader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN);
		// Runs after super returns, so the base constructor sees the fields null.
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public KrebsfrueherkennungFrauenHpvHrImpfung convertCode() {
		return code;
	}

	@Override
	public String convertLoinc() {
		return loinc;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}


	public void convertFromFhir() {
		// Each call overwrites all four fields. The Observation's code is the fixed
		// Endozervikale_Zellen concept without a LOINC coding, and its value and component hold the
		// presence flag and the proliferation grade, which this interface has no field for; so
		// code and loinc stay null.
		aufnahmezeitpunkt = res.getIssued();
		code = null;
		loinc = null;
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundEndozervikaleZellen(this);
	}

}
