package conversion.fromfhir.generated;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund2020Elemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.List;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.hl7.fhir.r4.model.Reference;

import util.idprofile.AwsstReference;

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


	public void convertFromFhir() {
		// Each call overwrites all three fields. The Fill class writes only the reference to the
		// Bemerkung, not its text, so inhaltDerBemerkung stays null.
		inhaltDerBemerkung = null;
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
		zytologischerBefundElemente = convertResult();
	}

	/**
	 * The results come in the order the Fill class writes them: Bemerkung, every BefundDiverse
	 * entry, then EndozervikaleZellen, Gruppe and HpvhrTestergebnis. The single elements are written
	 * even when unset, as an empty reference, so their place tells them apart and an empty one
	 * reads as null. With fewer than these four results the elements stay empty.
	 */
	private KrebsfrueherkennungFrauenZytologischerBefund2020Elemente convertResult() {
		KrebsfrueherkennungFrauenZytologischerBefund2020Elemente elemente = new KrebsfrueherkennungFrauenZytologischerBefund2020Elemente();
		List<Reference> results = res.getResult();
		int last = results.size() - 1;
		if (last < 3) {
			return elemente;
		}
		elemente.setBemerkung(results.get(0).getReference());
		for (Reference reference : results.subList(1, last - 2)) {
			elemente.getBefundDiverse().add(reference.getReference());
		}
		elemente.setEndozervikaleZellen(results.get(last - 2).getReference());
		elemente.setGruppe(results.get(last - 1).getReference());
		elemente.setHpvhrTestergebnis(results.get(last).getReference());
		return elemente;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund2020(this);
	}

}
