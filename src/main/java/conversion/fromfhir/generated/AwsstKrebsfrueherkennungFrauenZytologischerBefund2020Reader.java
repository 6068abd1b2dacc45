package conversion.fromfhir.generated;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund2020Elemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.hl7.fhir.r4.model.Reference;

import util.NullOrEmptyUtil;
import util.idprofile.AwsstProfileWrapper;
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
	 * Each result is told apart by the kind at the start of the id it references, the prefix that
	 * AwsstId.generateIdFromProfile puts on every id: Bemerkung, EndozervikaleZellen, Gruppe and
	 * HpvhrTestergebnis by their profiles, every other reference with a value as a BefundDiverse
	 * entry. An empty reference, as the Fill class writes for an unset element, is skipped, so the
	 * order and a file's dropped empty references do not matter.
	 */
	private KrebsfrueherkennungFrauenZytologischerBefund2020Elemente convertResult() {
		KrebsfrueherkennungFrauenZytologischerBefund2020Elemente elemente = new KrebsfrueherkennungFrauenZytologischerBefund2020Elemente();
		for (Reference result : res.getResult()) {
			String reference = result.getReference();
			if (NullOrEmptyUtil.isNullOrEmpty(reference)) {
				continue;
			}
			String id = reference.substring(reference.indexOf('/') + 1);
			if (id.startsWith(findKind(AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN))) {
				elemente.setBemerkung(reference);
			} else if (id.startsWith(findKind(AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN))) {
				elemente.setEndozervikaleZellen(reference);
			} else if (id.startsWith(findKind(AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE))) {
				elemente.setGruppe(reference);
			} else if (id.startsWith(findKind(AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020))) {
				elemente.setHpvhrTestergebnis(reference);
			} else {
				elemente.getBefundDiverse().add(reference);
			}
		}
		return elemente;
	}

	private static String findKind(AwsstProfile profile) {
		return AwsstProfileWrapper.of(profile).findKindCamelCase();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund2020(this);
	}

}
