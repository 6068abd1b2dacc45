package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenHpvHr;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reader for an Observation under profile KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020. The
 * interpretation is typed by KrebsfrueherkennungFrauenHpvHr, and the other results are boxed
 * values.
 */
public class AwsstKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader extends AwsstResourceReader<Observation> implements ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020{

	private Date aufnahmezeitpunkt;

	private KrebsfrueherkennungFrauenHpvHr interpretationTestergebnis;

	/**
	 * Boxed Boolean, so an unset value stays null instead of false.
	 */
	private Boolean istVirustyp1618Vorhanden;

	private String patientId;

	/**
	 * Boxed Integer, so an unset value stays null instead of 0.
	 */
	private Integer testergebnisLiegtVorAus;

	public AwsstKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(Observation aresobservation) {
		super(aresobservation, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020);
		// Runs after super returns, so the base constructor sees all five fields null.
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


	//TODO decode each field
	public void convertFromFhir() {
		aufnahmezeitpunkt = null;
		interpretationTestergebnis = null;
		istVirustyp1618Vorhanden = null;
		patientId = null;
		testergebnisLiegtVorAus = null;

	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenHpvHrTestergebnis2020(this);
	}

}
