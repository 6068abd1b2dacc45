package conversion.fromfhir.generated;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenElemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;

import org.hl7.fhir.r4.model.Composition;

import util.idprofile.AwsstReference;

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


	public void convertFromFhir() {
		// Each call overwrites all four fields; the grouped elements are built anew from the
		// sections.
		begegnungId = AwsstReference.fromReference(res.getEncounter()).findId();
		erstellzeitpunkt = res.getDate();
		krebsfrueherkennungFrauenElemente = convertSection();
		patientId = AwsstReference.fromReference(res.getSubject()).findId();
	}

	/**
	 * Each section holds the code of its area and one entry, whose reference is kept as written.
	 * Sections without a known area, or of an area this Composition does not use, are skipped.
	 */
	private KrebsfrueherkennungFrauenElemente convertSection() {
		KrebsfrueherkennungFrauenElemente elemente = new KrebsfrueherkennungFrauenElemente();
		for (Composition.SectionComponent sc : res.getSection()) {
			KrebsfrueherkennungTeilbereiche bereich = KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode(KrebsfrueherkennungTeilbereiche.class, sc.getCode());
			if (bereich == null) {
				continue;
			}
			String reference = sc.getEntryFirstRep().getReference();
			switch (bereich) {
				case ANAMNESE_HORMONANWENDUNG:
					elemente.setAnamneseHormonanwendung(reference);
					break;
				case ANAMNESE_DIVERSE:
					elemente.addToAnamneseDiverse(reference);
					break;
				case AUFTRAG:
					elemente.setAuftrag(reference);
					break;
				case BEFUND_DIVERSE:
					elemente.addToBefundDiverse(reference);
					break;
				case BEFUND_DIVERSE_AB_30:
					elemente.addToBefundDiverseAb30(reference);
					break;
				case BEFUND_REKTUM_KOLON:
					elemente.addToBefundRektumKolon(reference);
					break;
				case GYNAEKOLOGISCHE_DIAGNOSE:
					elemente.setGynaekologischeDiagnose(reference);
					break;
				case GYNAEKOLOGISCHE_OPERATION:
					elemente.setGynaekologischeOperation(reference);
					break;
				case ZYTOLOGISCHER_BEFUND:
					elemente.setZytologischerBefund(reference);
					break;
				case SCHWANGERSCHAFT:
					elemente.setSchwangerschaft(reference);
					break;
				case BLUTDRUCK:
					// Both readings share this code and are told apart by order only, so a
					// Blutdruck 2 written without a Blutdruck 1 comes back as Blutdruck 1.
					if (elemente.getBlutdruck1() == null) {
						elemente.setBlutdruck1(reference);
					} else {
						elemente.setBlutdruck2(reference);
					}
					break;
				default:
			}
		}
		return elemente;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauen(this);
	}

}
