/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020 Observation into the
 * ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 view. The constructor gives the Observation and
 * profile to AwsstResourceReader and runs convertFromFhir at once, filling issued time, coded
 * value and subject id. The getters only return those fields, and toString passes this reader to
 * ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHrImpfung;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import util.idprofile.AwsstReference;

import wrapper.type.TypeWrapper;

public class AwsstKrebsfrueherkennungFrauenHpvHrImpfung2020Reader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020{

	private Date aufnahmezeitpunkt;

	/**
	 * Held as a KrebsfrueherkennungFrauenHpvHrImpfung constant. The shared lookup takes a
	 * CodeableConcept, so the value[x] choice is first cast to one through TypeWrapper before the
	 * code is matched.
	 */
	private KrebsfrueherkennungFrauenHpvHrImpfung code;

	private String patientId;

	public AwsstKrebsfrueherkennungFrauenHpvHrImpfung2020Reader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020);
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
	public String convertPatientId() {
		return patientId;
	}


	/**
	 * Public and re-runnable; getters keep the values of the last call even if res changes
	 * afterwards.
	 */
	public void convertFromFhir() {
		// Each call overwrites all three fields. The vaccination code is the Observation's value;
		// its code is the fixed HPV_IMPFUNG area.
		aufnahmezeitpunkt = res.getIssued();
		code = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenHpvHrImpfung.class, TypeWrapper.from(res.getValue()).cast(CodeableConcept.class));
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrImpfung2020(this);
	}

}
