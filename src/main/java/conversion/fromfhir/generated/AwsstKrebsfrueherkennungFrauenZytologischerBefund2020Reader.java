package conversion.fromfhir.generated;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund2020Elemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import org.hl7.fhir.r4.model.DiagnosticReport;

/**
 * Reader for a DiagnosticReport under profile
 * KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020. Unlike the Observation readers, it has no
 * date field; its findings come grouped in
 * KrebsfrueherkennungFrauenZytologischerBefund2020Elemente.
 */
public class AwsstKrebsfrueherkennungFrauenZytologischerBefund2020Reader extends AwsstResourceReader<DiagnosticReport> implements ConvertKrebsfrueherkennungFrauenZytologischerBefund2020{

	private String inhaltDerBemerkung;

	private String patientId;

	private KrebsfrueherkennungFrauenZytologischerBefund2020Elemente zytologischerBefundElemente;

	public AwsstKrebsfrueherkennungFrauenZytologischerBefund2020Reader(DiagnosticReport awssDiagnosticreport) {
		super(awssDiagnosticreport, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020);
		// Runs after super returns, so the base constructor sees the fields null.
		this.convertFromFhir();
	}

	@Override
	public String convertInhaltDerBemerkung() {
		return inhaltDerBemerkung;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public KrebsfrueherkennungFrauenZytologischerBefund2020Elemente convertZytologischerBefundElemente() {
		return zytologischerBefundElemente;
	}


	//TODO decode each field
	public void convertFromFhir() {
		// Each call overwrites all three fields.
		inhaltDerBemerkung = null;
		patientId = null;
		zytologischerBefundElemente = null;

	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund2020(this);
	}

}
