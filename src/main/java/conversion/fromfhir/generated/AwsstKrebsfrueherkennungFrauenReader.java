package conversion.fromfhir.generated;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenElemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Composition;

/**
 * Reader for the Composition under profile KREBSFRUEHERKENNUNG_FRAUEN. It carries begegnungId and
 * the grouped KrebsfrueherkennungFrauenElemente rather than single findings.
 */
public class AwsstKrebsfrueherkennungFrauenReader extends AwsstResourceReader<Composition> implements ConvertKrebsfrueherkennungFrauen{

	private String begegnungId;

	private Date erstellzeitpunkt;

	private KrebsfrueherkennungFrauenElemente krebsfrueherkennungFrauenElemente;

	private String patientId;

	public AwsstKrebsfrueherkennungFrauenReader(Composition awsstcomposition) {
		super(awsstcomposition, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN);
		// Fields are set only after super returns, so the base constructor sees them null.
		this.convertFromFhir();
	}

	@Override
	public String convertBegegnungId() {
		return begegnungId;
	}

	@Override
	public Date convertErstellzeitpunkt() {
		return erstellzeitpunkt;
	}

	@Override
	public KrebsfrueherkennungFrauenElemente convertKrebsfrueherkennungFrauenElemente() {
		return krebsfrueherkennungFrauenElemente;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}


	//TODO decode each field
	public void convertFromFhir() {
		// Each call overwrites all four fields, including the grouped elements.
		begegnungId = null;
		erstellzeitpunkt = null;
		krebsfrueherkennungFrauenElemente = null;
		patientId = null;

	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauen(this);
	}

}
