/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN Observation into the
 * ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen view. The constructor passes the
 * Observation and profile to AwsstResourceReader and calls convertFromFhir, so issued time, the
 * remark text and the subject id are set before any getter runs. toString hands this reader to
 * ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen{

	private Date aufnahmezeitpunkt;

	private String inhaltDerBemerkung;

	private String patientId;

	public AwsstKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN);
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltDerBemerkung() {
		return inhaltDerBemerkung;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}


	/**
	 * Each call overwrites all three fields. The remark's text is the Observation's value, turned
	 * into a String; the code is not read.
	 */
	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getIssued();
		inhaltDerBemerkung = HapiUtil.convertTypeToString(res.getValue());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(this);
	}

}
