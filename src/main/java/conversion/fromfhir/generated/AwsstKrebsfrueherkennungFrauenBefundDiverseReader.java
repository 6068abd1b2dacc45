/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE Observation into the
 * ConvertKrebsfrueherkennungFrauenBefundDiverse view. The constructor gives the Observation and
 * profile to AwsstResourceReader and then calls convertFromFhir, so every getter already holds its
 * value once construction ends. Issued time, coded finding, boolean value and subject id are each
 * read from one element of the Observation, and toString passes this reader to
 * ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverse;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenBefundDiverseReader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenBefundDiverse{

	private Date aufnahmezeitpunkt;

	private KrebsfrueherkennungFrauenBefundDiverse befund;

	private Boolean inhaltBefund;

	private String patientId;

	public AwsstKrebsfrueherkennungFrauenBefundDiverseReader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE);
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public KrebsfrueherkennungFrauenBefundDiverse convertBefund() {
		return befund;
	}

	@Override
	public Boolean convertInhaltBefund() {
		return inhaltBefund;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}


	/**
	 * Each call overwrites all four fields; the four reads are independent of each other, so their
	 * order here does not matter.
	 */
	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getIssued();
		// The finding comes from the Observation's code, mapped onto a
		// KrebsfrueherkennungFrauenBefundDiverse constant, not from the value.
		befund = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenBefundDiverse.class, res.getCode());
		inhaltBefund = HapiUtil.convertTypeToBoolean(res.getValue());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundDiverse(this);
	}

}
