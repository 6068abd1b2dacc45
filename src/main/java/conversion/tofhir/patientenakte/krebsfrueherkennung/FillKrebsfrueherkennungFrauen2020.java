/*
 * Builds the Composition for the 2020 women's screening record. It uses the same sequence of base
 * steps as the older women's builder, with a 2020 type code and title. Its section set differs: it
 * adds HPV test result and HPV vaccination sections and drops the ab-30 findings, the colon and
 * rectum findings and the blood-pressure sections. A container with no elements throws; any absent
 * element is skipped without a section.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauen2020Elemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen2020;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

public class FillKrebsfrueherkennungFrauen2020 extends FillKrebsfrueherkennungBase {

	/**
	 * The 2020 interface supplies a KrebsfrueherkennungFrauen2020Elemente container through a
	 * method whose name has no 2020 suffix.
	 */
	private ConvertKrebsfrueherkennungFrauen2020 converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauen2020.class);

	public FillKrebsfrueherkennungFrauen2020(ConvertKrebsfrueherkennungFrauen2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020;
	}

	@Override
	public Composition convertSpecific() {
		// The same step order as the older version, so subject, encounter and date failures occur
		// before any section is added.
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
	 * service request order:code has same display
	 */
	private void convertType() {
		// A fixed 2020 type code, not derived from the input.
		composition.setType(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.KREBSFRUEHERKENNUNGFRAUEN2020));
	}

	/**
	 * 0..1	title	KBV Erweiterung
	 */
	private void convertTitle() {
		composition.setTitle("Krebsfrueherkennung_Frauen_2020");
	}

	/**
	 * 0..* Required
	 * section:Anamnese_Diverse	//0.*
	 * 		section:AnamneseAusnahme und Abschlussbemerkungen	//0..1
	 * section:Anamnese_Hormonanwendung                     //0..1
	 * 		section:Einverstaendniserkaerung                    //0..1
	 * section:Auftrag                                      //0..1
	 * section:Gynaekologische_Diagnose                     //0..1
	 * section:Gynaekologische_Operation                    //0..1
	 * section:Zytologischer_Befund                         //0..1
	 * 		section:pT-Kategorie                                //0..1
	 *      section:pN-Kategorie                                //0..1
	 *      section:L-klassifikation                            //0..1
	 * section:HPV_HR_Testergebnis                          //0..1
	 * section:HPV_Impfung                                  //0..1
	 * section:Schwangerschaft                              //0..1
	 * section:BefundDiverse                                //0..*
	 */
	private void convertSection() {
		// Holds the references to every resource of this record; the getters below read from it.
		KrebsfrueherkennungFrauen2020Elemente elemente = converter.convertKrebsfrueherkennungFrauenElemente();
		// Rejects a record whose container reports no elements at all.
		if (elemente.isEmpty()) {
			LOG.error("Section ohen Elemente macht keinen Sinn");
			throw new RuntimeException();
		}

		// Sections are appended in the order of these calls: Hormonanwendung first and
		// BefundDiverse last.
		addSectionComponent(KrebsfrueherkennungTeilbereiche.ANAMNESE_HORMONANWENDUNG,
				elemente.getAnamneseHormonanwendung());
		addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE,
				elemente.getAnamneseDiverse());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.AUFTRAG, elemente.getAuftrag());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_DIAGNOSE,
				elemente.getGynaekologischeDiagnose());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_OPERATION,
				elemente.getGynaekologischeOperation());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND, elemente.getZytologischerBefund());
		// The HPV sections exist only in this 2020 variant.
		addSectionComponent(KrebsfrueherkennungTeilbereiche.HPV_HR_TESTERGEBNIS, elemente.getHpvHrTestergebnis());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.HPV_IMPFUNG, elemente.getHpvHrImpfung());
		addSectionComponent(KrebsfrueherkennungTeilbereiche.SCHWANGERSCHAFT, elemente.getSchwangerschaft());
		// Every non-empty reference in the list becomes its own BEFUND_DIVERSE section.
		addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, elemente.getBefundDiverse());

	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauen2020(converter);
	}

}
