package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reader for an Observation under profile KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE.
 * It has the same shape as the 2020 reader but is typed by the
 * KrebsfrueherkennungFrauenZytologischerBefundDiverse code system.
 */
public class AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverseReader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse{

	private Date aufnahmezeitpunkt;

	private String inhaltBefund;

	private String patientId;

	private KrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund;

	public AwsstKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE);
		// Fields are set only after super returns, so the base constructor sees them null.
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


	//TODO decode each field
	public void convertFromFhir() {
		// Each call overwrites all four fields.
		aufnahmezeitpunkt = null;
		inhaltBefund = null;
		patientId = null;
		zytologischerBefund = null;

	}

	@Override
	public String toString() {
		// The text format belongs to ConvertInterfaceToString; this class only passes itself in.
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(this);
	}

}
