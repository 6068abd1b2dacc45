/*
 * Builds the Composition for the women's screening record. convertSpecific runs the base steps in
 * a fixed order. Subject, encounter and date can throw before any section is written. Then it sets
 * a fixed type code and title and adds one section per referenced element from the converter's
 * element container. A container with no elements at all is rejected with an exception; otherwise
 * every absent element just yields no section.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenElemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

public class FillKrebsfrueherkennungFrauen extends FillKrebsfrueherkennungBase {

	/**
	 * Typed as the women-specific interface so the element container and the narrative helper can
	 * be reached.
	 */
	private ConvertKrebsfrueherkennungFrauen converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauen.class);

	public FillKrebsfrueherkennungFrauen(ConvertKrebsfrueherkennungFrauen converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN;
	}

	@Override
	public Composition convertSpecific() {
		// Type and title are fixed values. Sections come last because they depend only on the
		// element container.
		convertStatus();
		convertType();
		convertSubject();
		convertEncounter();
		convertDate();
		convertAuthor();
		convertTitle();
		convertSection();

		return composition;
	}
	
	/*
	 * 1..1 Required Pattern: At least one Coding SHALL match this code
	 * KBV_CS_AW_Ressourcentyp:
	 * [https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp](https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp)
	 * | Informationstyp `COD` |  Krebsfrueherkennung_Frauen | Krebsfrueherkennung_Frauen
	 * service request order:code and entry observation:code has same display
	 */
	private void convertType() {
		// A fixed code, independent of the input; the Auftrag ServiceRequest uses its own code
		// from the same code system.
		composition.setType(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.KREBSFRUEHERKENNUNGFRAUEN));
	}

	/*
	 * 0..1	title	KBV Erweiterung
	 */
	private void convertTitle() {
		composition.setTitle("Krebsfrueherkennung_Frauen");
	}

	/**
	 * 0..* Required section:Anamnese_Hormonanwendung	//1x
	 * section:Anamnese_Diverse	//0.*
	 * 		section:AnamneseAusnahme und Abschlussbemerkungen	//0..1
	 * section:Auftrag	//0..1
	 * 		section:Einverstaendniserkaerung	//0..1
	 * section:BefundDiverse	//0..*
	 * section:BefundDiverse_ab30	//0..*
	 * section:Befund_RektumKolon	//0..*
	 * section:Gynaekologische_Diagnose	//0..1
	 * section:Gynaekologische_Operation	//0..1
	 * section:Zytologischer_Befund	//0..1
	 * 		section:pT-Kategorie	//0..1
	 *      section:pN-Kategorie	//0..1
	 *      section:L-klassifikation	//0..1
	 * section:Schwangerschaft	//0..1
	 * section:Blutdruck1	//1..1
	 * section:Blutdruck2	//0..1
	 */
	private void convertSection() {
		// The container bundles the references of all referenced resources for this record.
		KrebsfrueherkennungFrauenElemente elemente = converter.convertKrebsfrueherkennungFrauenElemente();
		// An empty container would produce a Composition with no sections, so it is rejected here.
		if (elemente.isEmpty()) {
			LOG.error("Section ohne Elemente macht keinen Sinn");
			throw new RuntimeException();
		}

		// Each call adds at most one section. The order of these calls is the section order in the
		// output.
		addSectionComponent(KrebsfrueherkennungTeilbereiche.ANAMNESE_HORMONANWENDUNG,
				elemente.getAnamneseHormonanwendung());
		// List-valued parts produce one section per non-empty reference.
		addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, elemente.getAnamneseDiverse());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.AUFTRAG, elemente.getAuftrag());
		addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, elemente.getBefundDiverse());
		addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE_AB_30,
				elemente.getBefundDiverseAb30());
		addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.BEFUND_REKTUM_KOLON,
				elemente.getBefundRektumKolon());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_DIAGNOSE, elemente.getGynaekologischeDiagnose());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_OPERATION, elemente.getGynaekologischeOperation());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND, elemente.getZytologischerBefund());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.SCHWANGERSCHAFT, elemente.getSchwangerschaft());
		// Both blood-pressure readings use the same BLUTDRUCK code and differ only by position. If
		// Blutdruck1 is missing and Blutdruck2 is set, the single BLUTDRUCK section holds
		// Blutdruck2.
		addSectionComponent(KrebsfrueherkennungTeilbereiche.BLUTDRUCK, elemente.getBlutdruck1());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.BLUTDRUCK, elemente.getBlutdruck2());

	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		// The readable narrative is built from the same converter, separately from the structured
		// sections.
		return NarrativeHelper.obtainKrebsfrueherkennungFrauen(converter);
	}
}
