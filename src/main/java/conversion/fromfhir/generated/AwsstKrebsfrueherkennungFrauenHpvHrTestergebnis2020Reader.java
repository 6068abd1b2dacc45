/*
 * Turns a KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020 Observation into the
 * ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 view. The constructor gives the
 * Observation and profile to AwsstResourceReader and runs convertFromFhir at once. That method
 * fills five fields from issued, the first interpretation, the components, the subject and
 * effective. The getters return those fields, and toString renders them through
 * ConvertInterfaceToString.
 */
package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHr;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020{

	private Date aufnahmezeitpunkt;

	private KrebsfrueherkennungFrauenHpvHr interpretationTestergebnis;

	/**
	 * Only ever Boolean.TRUE or null. For example, components coded [other, VIRUS1618] give TRUE,
	 * while no components, or none coded VIRUS1618, give null.
	 */
	private Boolean istVirustyp1618Vorhanden;

	private String patientId;

	/**
	 * A year number taken from effective, not a full date.
	 */
	private Integer testergebnisLiegtVorAus;

	public AwsstKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020);
		this.convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public KrebsfrueherkennungFrauenHpvHr convertInterpretationTestergebnis() {
		return interpretationTestergebnis;
	}

	@Override
	public Boolean convertIstVirustyp1618Vorhanden() {
		return istVirustyp1618Vorhanden;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public Integer convertTestergebnisLiegtVorAus() {
		return testergebnisLiegtVorAus;
	}


	/**
	 * Each call overwrites all five fields. In HAPI, getInterpretationFirstRep adds an empty
	 * interpretation to res when there is none, so the lookup then runs on that empty concept.
	 */
	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getIssued();
		// Without an interpretation the Observation holds the data-absent-reason instead, and the
		// value stays null.
		interpretationTestergebnis = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenHpvHr.class, res.getInterpretationFirstRep());
		// The 16/18 component is written only for true, so false and null both come back as null.
		istVirustyp1618Vorhanden = res.getComponent().stream()
				.anyMatch(c -> KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungFrauenHpvHr.class, c.getCode()) == KrebsfrueherkennungFrauenHpvHr.VIRUS1618)
				? Boolean.TRUE : null;
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
		// Only the year is written, as effective with YEAR precision.
		testergebnisLiegtVorAus = HapiUtil.retrieveYearFromBaseDateTime(res.getEffectiveDateTimeType());
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrTestergebnis2020(this);
	}

}
