package container;

import java.util.Collection;
import java.util.List;

import org.hl7.fhir.r4.model.Patient;

import util.HapiUtil;
import util.UtilityMethods;
import util.stringbuilder.StringBuilderAwsst;

/**
 * A language the patient speaks, as a BCP 47 code (e.g. "de"), written to FHIR as a
 * Patient.communication entry.
 */
public final class Sprachfaehigkeit extends FhirContainer {

	private static final String SYSTEM = "urn:ietf:bcp:47";

	private final String sprache;
	private final Boolean bevorzugt;

	private Sprachfaehigkeit(String sprache, Boolean bevorzugt) {
		this.sprache = sprache;
		this.bevorzugt = bevorzugt;
	}

	public static Sprachfaehigkeit of(String sprache, Boolean bevorzugt) {
		return new Sprachfaehigkeit(sprache, bevorzugt);
	}

	/**
	 * Null and empty entries are skipped; a null collection gives an empty list.
	 */
	public static List<Patient.PatientCommunicationComponent> mapSprachfaehigkeiten(
			Collection<Sprachfaehigkeit> sprachfaehigkeiten) {
		return UtilityMethods.convertListType(sprachfaehigkeiten, Sprachfaehigkeit::toCommunicationComponent);
	}

	private Patient.PatientCommunicationComponent toCommunicationComponent() {
		Patient.PatientCommunicationComponent pcc = new Patient.PatientCommunicationComponent();
		pcc.setLanguage(HapiUtil.prepareCodeableConcept(SYSTEM, sprache));
		if (bevorzugt != null) {
			pcc.setPreferred(bevorzugt);
		}
		return pcc;
	}

	@Override
	public boolean isEmpty() {
		return isNullOrEmpty(sprache);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(Sprachfaehigkeit.class.getSimpleName());
		sb.add("Sprache", sprache);
		sb.add("Bevorzugt", bevorzugt);
		return sb.toString();
	}
}
