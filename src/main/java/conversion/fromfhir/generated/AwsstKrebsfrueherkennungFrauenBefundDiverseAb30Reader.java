/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30 Observation into the
 * ConvertKrebsfrueherkennungFrauenBefundDiverseAb30 view. The constructor passes the Observation
 * and its profile to AwsstResourceReader, then runs convertFromFhir at once, which copies the
 * issued time, the boolean value, the subject's id and the code's enum into fields. The convert
 * getters only return those fields, and toString hands this reader to ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenBefundDiverseAb30;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenBefundDiverseAb30Reader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenBefundDiverseAb30{

	private Date aufnahmezeitpunkt;

	private Boolean inhaltBefund;

	private String patientId;

	private KrebsfrueherkennungFrauenBefundDiverseAb30 typDesBefundes;

	public AwsstKrebsfrueherkennungFrauenBefundDiverseAb30Reader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30);
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public Boolean convertInhaltBefund() {
		return inhaltBefund;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public KrebsfrueherkennungFrauenBefundDiverseAb30 convertTypDesBefundes() {
		return typDesBefundes;
	}


	/**
	 * Public and re-runnable: each call overwrites all four fields from res, so the getters keep
	 * the values of the last call even if the Observation is changed later.
	 */
	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getIssued();
		inhaltBefund = HapiUtil.convertTypeToBoolean(res.getValue());
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
		// The kind of finding sits in the Observation's code and is looked up as a
		// KrebsfrueherkennungFrauenBefundDiverseAb30 constant, while the value only carries the
		// boolean content.
		typDesBefundes = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenBefundDiverseAb30.class, res.getCode());
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenBefundDiverseAb30(this);
	}

}
