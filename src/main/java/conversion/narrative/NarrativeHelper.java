/*
 * Turns the values that one converter object exposes into an ordered list of labelled
 * NarrativeElement entries, with one static obtain method per converter interface. Each method
 * creates an empty ArrayList, calls the converter's getters one after another, wraps each result
 * with a NarrativeElement factory picked for that field, appends it and returns the list. Getter
 * results that name another resource first go through AwsstReference.fromId with a profile
 * constant from AwsstProfile and then getRef, so the constant passed decides what kind of resource
 * the link points at. The methods share no state and keep nothing between calls, so they can run
 * in any order and each call returns a new list.
 */
package conversion.narrative;

import java.util.ArrayList;
import java.util.List;
import util.idprofile.AwsstReference;
import static constants.AwsstProfile.*;
import conversion.convertinterface.anlage.ConvertAnlage;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinDiagnose;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinTextvorlage;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinSonstige;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinVerordnung;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinOmimCode;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinDefinition;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinLeistungsziffern;
import conversion.convertinterface.additional.ConvertHerstellerSoftware;
import conversion.convertinterface.additional.ConvertProvenienz;
import conversion.convertinterface.additional.ConvertReportImport;
import conversion.convertinterface.additional.ConvertReportExport;
import conversion.convertinterface.adressbuch.ConvertBehandelnderFunktion;
import conversion.convertinterface.adressbuch.ConvertBetriebsstaetteOrt;
import conversion.convertinterface.adressbuch.ConvertMitarbeiter;
import conversion.convertinterface.adressbuch.ConvertPerson;
import conversion.convertinterface.adressbuch.ConvertBehandelnder;
import conversion.convertinterface.adressbuch.ConvertOrganisation;
import conversion.convertinterface.adressbuch.ConvertBetriebsstaette;
import conversion.convertinterface.Patientenakte.ConvertTermin;
import conversion.convertinterface.Patientenakte.ConvertBegegnung;
import conversion.convertinterface.Patientenakte.ConvertHausbesuchOrt;
import conversion.convertinterface.Patientenakte.ConvertMedikament;
import conversion.convertinterface.Patientenakte.dokument.ConvertPatientenverfuegung;
import conversion.convertinterface.Patientenakte.dokument.ConvertGesundheitspass;
import conversion.convertinterface.Patientenakte.dokument.ConvertNotfallbenachrichtigter;
import conversion.convertinterface.Patientenakte.dokument.ConvertVorsorgevollmacht;
import conversion.convertinterface.Patientenakte.ConvertPatient;
import conversion.convertinterface.Patientenakte.ConvertKrankenversicherungsverhaeltnis;
import conversion.convertinterface.Patientenakte.ConvertHausbesuch;
import conversion.convertinterface.Patientenakte.ConvertLeistungsanfrageHeilmittel;
import conversion.convertinterface.Patientenakte.ConvertDiagnose;
import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperation;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBauchumfang;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBodyHeight;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationRaucherstatus;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationSchwangerschaft;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBlutdruck;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationAnamnese;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationHueftumfang;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBefund;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationHeadCircumference;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBodyWeight;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationPuls;
import conversion.convertinterface.Patientenakte.Observation.ConvertObservationKoerpertemperatur;
import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperationGeneral;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungBefundRektumKolon;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaenner;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerAuftrag;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAuftrag;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerAnamneseDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAnamneseDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenAuftrag2020;
import conversion.convertinterface.Patientenakte.ConvertTherapie;
import conversion.convertinterface.Patientenakte.ConvertUntersuchung;
import conversion.convertinterface.Patientenakte.ConvertImpfung;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertMaterialSache;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig2;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungPrivat;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungHzvBesondereVersorgungSelektiv;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVertragsaerztlich;
import conversion.convertinterface.Patientenakte.ConvertKur;
import conversion.convertinterface.Patientenakte.ConvertUnfallOrt;
import conversion.convertinterface.Patientenakte.ConvertEigeneObservation;
import conversion.convertinterface.Patientenakte.ConvertKurKurgenehmigung;
import conversion.convertinterface.Patientenakte.ConvertAnforderungSprechstundenbedarf;
import conversion.convertinterface.Patientenakte.ConvertSelektivvertrag;
import conversion.convertinterface.Patientenakte.ConvertEigeneObservationSpeziell;
import conversion.convertinterface.Patientenakte.ConvertUnfall;
import conversion.convertinterface.Patientenakte.ConvertLeistungsgenehmigungPsychotherapie;
import conversion.convertinterface.Patientenakte.ConvertKurKurverlaengerung;
import conversion.convertinterface.Patientenakte.ConvertHilfsmittel;
import conversion.convertinterface.Patientenakte.ConvertGenetischeUntersuchung;
import conversion.convertinterface.Patientenakte.ConvertKurAntrag;
import conversion.convertinterface.Patientenakte.ConvertRingversuchszertifikat;
import conversion.convertinterface.Patientenakte.ConvertBezugsperson;
import conversion.convertinterface.Patientenakte.ConvertDauermedikation;
import conversion.convertinterface.Patientenakte.ConvertAllergie;
import conversion.convertinterface.Patientenakte.ConvertStationaereBehandlung;
import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungHeilmittel;
import conversion.convertinterface.Patientenakte.muster.ConvertWeiterbehandlungDurch;
import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungHilfsmittel;
import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungArbeitsunfaehigkeit;
import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungArzneimittel;
import conversion.convertinterface.Patientenakte.muster.ConvertBehandlungImAuftragUeberweisung;
import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderung42019;
import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderung;
import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderungBefoerderungsmittel;
import conversion.convertinterface.Patientenakte.muster.ConvertUeberweisungKhEinweisung;
// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  NarrativeGenerator2 
public class NarrativeHelper {

/**
 * The private constructor means the class cannot be instantiated from outside; every member shown
 * is static, so callers reach them through the class name only.
 */
private NarrativeHelper() {}

	/**
	 * Builds 17 elements for an attachment. Two fields become internal links: Begegnung Ref is
	 * resolved against the BEGEGNUNG profile and Patient Id against PATIENT. Url is the only field
	 * in this method passed to createExternalReference. The two date fields go through fromDate
	 * and the remaining fields go through of or usingToString. Each getter is called exactly once
	 * and in the listed order, so a getter with side effects runs in this sequence.
	 */
	public static List<NarrativeElement> obtainAnlage(ConvertAnlage converter){

		// A fresh list is made on every call, so a caller that adds to or removes from the
		// returned list does not affect any later call.
		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aktuelles Datum", converter.convertAktuellesDatum()));
		list.add(NarrativeElement.usingToString("Anlagetyp", converter.convertAnlagetyp()));
		list.add(NarrativeElement.of("Anmerkung", converter.convertAnmerkung()));
		// The raw Begegnung id is wrapped by AwsstReference.fromId together with the BEGEGNUNG
		// profile constant; getRef on that object supplies the value handed to
		// createInternalReference. A null id reaches fromId unchanged, because this method
		// performs no check of its own.
		list.add(NarrativeElement.createInternalReference("Begegnung Ref", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungRef()).getRef()));
		list.add(NarrativeElement.fromDate("Erstmalig Erstellt Am", converter.convertErstmaligErstelltAm()));
		list.add(NarrativeElement.usingToString("Hash", converter.convertHash()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Identifier", converter.convertIdentifier()));
		list.add(NarrativeElement.usingToString("Ist Aktuell", converter.convertIstAktuell()));
		list.add(NarrativeElement.of("Master Identifier", converter.convertMasterIdentifier()));
		list.add(NarrativeElement.of("Mime Type", converter.convertMimeType()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Size", converter.convertSize()));
		list.add(NarrativeElement.of("Titel", converter.convertTitel()));
		// Unlike the id fields above, the URL is not routed through AwsstReference; it goes to
		// createExternalReference exactly as the converter returns it.
		list.add(NarrativeElement.createExternalReference("Url", converter.convertUrl()));
		list.add(NarrativeElement.of("Version", converter.convertVersion()));
		// The label here is lower case and differs in wording from the getter name
		// convertWeitereReferenz; it is still appended last, after Version, because list order
		// follows the add calls.
		list.add(NarrativeElement.usingToString("gehört zu", converter.convertWeitereReferenz()));
	return list;
	}

	/**
	 * Builds 5 elements for a diagnosis treatment block. Unlike the Patientenakte methods,
	 * Behandelnder Ref is passed to of as a plain value and is not turned into an internal link,
	 * so the output shows the raw reference value. Seitenlokalisation is the only field that goes
	 * through usingToString here.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinDiagnose(ConvertBehandlungsbausteinDiagnose converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.of("Icd Code", converter.convertIcdCode()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Seitenlokalisation", converter.convertSeitenlokalisation()));
	return list;
	}

	/**
	 * Builds 5 elements for a text template treatment block. Dokument Vorlage goes through
	 * usingToString while Interne Vorlage goes through of. Behandelnder Ref again stays a plain
	 * value rather than an internal link. If any getter throws, the exception leaves the method
	 * and the partly filled list is dropped.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinTextvorlage(ConvertBehandlungsbausteinTextvorlage converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.usingToString("Dokument Vorlage", converter.convertDokumentVorlage()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Interne Vorlage", converter.convertInterneVorlage()));
	return list;
	}

	/**
	 * Builds 5 elements for a miscellaneous treatment block, all through of. No field is converted
	 * into a link and no date or collection factory is used, so every value appears exactly as the
	 * converter hands it back.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinSonstige(ConvertBehandlungsbausteinSonstige converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichner Oder Kategory", converter.convertBezeichnerOderKategory()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt", converter.convertInhalt()));
	return list;
	}

	/**
	 * Builds 6 elements for a prescription treatment block. Both Behandelnder Ref and Medikament
	 * Ref are passed to of as plain values, so neither becomes an internal link. Verordnungstyp is
	 * the only field that goes through usingToString.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinVerordnung(ConvertBehandlungsbausteinVerordnung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Medikament Ref", converter.convertMedikamentRef()));
		list.add(NarrativeElement.of("Verordnung", converter.convertVerordnung()));
		list.add(NarrativeElement.usingToString("Verordnungstyp", converter.convertVerordnungstyp()));
	return list;
	}

	/**
	 * Builds 4 elements for an OMIM code treatment block, all through of. The label Omim G Code
	 * mirrors the getter convertOmimGCode word for word.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinOmimCode(ConvertBehandlungsbausteinOmimCode converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Omim G Code", converter.convertOmimGCode()));
	return list;
	}

	/**
	 * Builds the smallest treatment block list, with 3 elements: Behandelnder Ref, Bezeichnung and
	 * Id, all through of.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinDefinition(ConvertBehandlungsbausteinDefinition converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
	return list;
	}

	/**
	 * Builds 4 elements for a fee item treatment block. Gebuehrenordnungsposition is the only
	 * field that goes through usingToString; the other three go through of.
	 */
	public static List<NarrativeElement> obtainBehandlungsbausteinLeistungsziffern(ConvertBehandlungsbausteinLeistungsziffern converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.usingToString("Gebuehrenordnungsposition", converter.convertGebuehrenordnungsposition()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
	return list;
	}

	/**
	 * Builds 5 elements describing the producing software. Kontaktdaten goes through usingToString
	 * while the name, vendor and version fields go through of. No links or dates are involved.
	 */
	public static List<NarrativeElement> obtainHerstellerSoftware(ConvertHerstellerSoftware converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Kontaktdaten", converter.convertKontaktdaten()));
		list.add(NarrativeElement.of("Software Hersteller", converter.convertSoftwareHersteller()));
		list.add(NarrativeElement.of("Software Name", converter.convertSoftwareName()));
		list.add(NarrativeElement.of("Software Version", converter.convertSoftwareVersion()));
	return list;
	}

	/**
	 * Builds 9 elements for a provenance record. Referenzen and Unterschriften go through
	 * fromCollection, Zeitstempel through fromDate and Im Auftrag Von Betriebsstaette through
	 * fromBoolean. Both Erstellt Von Ref and Im Auftrag Von Ref stay plain values passed to of
	 * rather than internal links.
	 */
	public static List<NarrativeElement> obtainProvenienz(ConvertProvenienz converter){

		List<NarrativeElement> list = new ArrayList<>();

		// Activity and Erstellt Von Arzt both go through usingToString, so their output relies on
		// the toString of whatever the converter returns.
		list.add(NarrativeElement.usingToString("Activity", converter.convertActivity()));
		list.add(NarrativeElement.usingToString("Erstellt Von Arzt", converter.convertErstelltVonArzt()));
		list.add(NarrativeElement.of("Erstellt Von Ref", converter.convertErstelltVonRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Im Auftrag Von Betriebsstaette", converter.convertImAuftragVonBetriebsstaette()));
		list.add(NarrativeElement.of("Im Auftrag Von Ref", converter.convertImAuftragVonRef()));
		list.add(NarrativeElement.fromCollection("Referenzen", converter.convertReferenzen()));
		list.add(NarrativeElement.fromCollection("Unterschriften", converter.convertUnterschriften()));
		list.add(NarrativeElement.fromDate("Zeitstempel", converter.convertZeitstempel()));
	return list;
	}

	/**
	 * Builds 7 elements for an import report. Nicht Importierbare Inhalte is the only collection
	 * field and Zeitstempel the only date. Report Export Full Url goes through usingToString and
	 * not createExternalReference, so it does not become a link.
	 */
	public static List<NarrativeElement> obtainReportImport(ConvertReportImport converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Hersteller Software", converter.convertHerstellerSoftware()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Name Benutzer", converter.convertNameBenutzer()));
		list.add(NarrativeElement.fromCollection("Nicht Importierbare Inhalte", converter.convertNichtImportierbareInhalte()));
		list.add(NarrativeElement.of("Pruefnummer", converter.convertPruefnummer()));
		list.add(NarrativeElement.usingToString("Report Export Full Url", converter.convertReportExportFullUrl()));
		list.add(NarrativeElement.fromDate("Zeitstempel", converter.convertZeitstempel()));
	return list;
	}

	/**
	 * Builds 7 elements for an export report. Datenbereich goes through fromCollection and Ist
	 * Test Export through usingToString rather than fromBoolean. Hersteller Software, Pruefnummer
	 * and Name Benutzer appear here just as in obtainReportImport, but in a different position in
	 * the list.
	 */
	public static List<NarrativeElement> obtainReportExport(ConvertReportExport converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromCollection("Datenbereich", converter.convertDatenbereich()));
		list.add(NarrativeElement.usingToString("Hersteller Software", converter.convertHerstellerSoftware()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Ist Test Export", converter.convertIstTestExport()));
		list.add(NarrativeElement.of("Name Benutzer", converter.convertNameBenutzer()));
		list.add(NarrativeElement.of("Pruefnummer", converter.convertPruefnummer()));
		list.add(NarrativeElement.fromDate("Zeitstempel", converter.convertZeitstempel()));
	return list;
	}

	/**
	 * Builds 5 elements for a practitioner role. Three of the five fields become internal links,
	 * each resolved against a different profile: BEHANDELNDER, BETRIEBSSTAETTE and ORGANISATION.
	 * Asv Teamnummer and Id stay plain values.
	 */
	public static List<NarrativeElement> obtainBehandelnderFunktion(ConvertBehandelnderFunktion converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Asv Teamnummer", converter.convertAsvTeamnummer()));
		// The profile constant chosen here decides which resource type the link targets; changing
		// BEHANDELNDER would send the link to another kind of resource even though the id stays
		// the same.
		list.add(NarrativeElement.createInternalReference("Behandelnder Id", AwsstReference.fromId(BEHANDELNDER, converter.convertBehandelnderId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Betriebsstaette Id", AwsstReference.fromId(BETRIEBSSTAETTE, converter.convertBetriebsstaetteId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Organisation Id", AwsstReference.fromId(ORGANISATION, converter.convertOrganisationId()).getRef()));
	return list;
	}

	/**
	 * Builds 3 elements for a site location. Betriebsstaette Id is passed to of as a plain value,
	 * unlike obtainBehandelnderFunktion, which sends the same label through a BETRIEBSSTAETTE
	 * internal reference.
	 */
	public static List<NarrativeElement> obtainBetriebsstaetteOrt(ConvertBetriebsstaetteOrt converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Betriebsstaette Id", converter.convertBetriebsstaetteId()));
		list.add(NarrativeElement.of("Bezeichnung Ort", converter.convertBezeichnungOrt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
	return list;
	}

	/**
	 * Builds 6 elements for a staff member. Kontakt Daten is the only collection field; Adresse,
	 * Geschlecht and Name go through usingToString, and Id and Identifier go through of.
	 */
	public static List<NarrativeElement> obtainMitarbeiter(ConvertMitarbeiter converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Adresse", converter.convertAdresse()));
		list.add(NarrativeElement.usingToString("Geschlecht", converter.convertGeschlecht()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Identifier", converter.convertIdentifier()));
		list.add(NarrativeElement.fromCollection("Kontakt Daten", converter.convertKontaktDaten()));
		list.add(NarrativeElement.usingToString("Name", converter.convertName()));
	return list;
	}

	/**
	 * Builds 9 elements for a contact person. Geburtsdatum goes through fromDate and Kontakt Daten
	 * through fromCollection. Organisationszugehoerigkeit is passed to of as a plain value and is
	 * not made into an ORGANISATION link.
	 */
	public static List<NarrativeElement> obtainPerson(ConvertPerson converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Adresse", converter.convertAdresse()));
		list.add(NarrativeElement.of("Anrede", converter.convertAnrede()));
		list.add(NarrativeElement.fromDate("Geburtsdatum", converter.convertGeburtsdatum()));
		list.add(NarrativeElement.usingToString("Geschlecht", converter.convertGeschlecht()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Kontakt Daten", converter.convertKontaktDaten()));
		list.add(NarrativeElement.usingToString("Name", converter.convertName()));
		list.add(NarrativeElement.of("Organisationszugehoerigkeit", converter.convertOrganisationszugehoerigkeit()));
		list.add(NarrativeElement.of("Schlusssatz", converter.convertSchlusssatz()));
	return list;
	}

	/**
	 * Builds 13 elements for a practitioner. The two specialty fields, Code and Text, are separate
	 * collections, and Kontaktdaten is a third. Ist Behandelnder Aktiv goes through fromBoolean,
	 * and address-like values such as Postfach and Strassenanschrift go through usingToString.
	 */
	public static List<NarrativeElement> obtainBehandelnder(ConvertBehandelnder converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Efn", converter.convertEfn()));
		list.add(NarrativeElement.of("Ergaenzende Angaben", converter.convertErgaenzendeAngaben()));
		list.add(NarrativeElement.fromCollection("Fachrichtungen Code", converter.convertFachrichtungenCode()));
		list.add(NarrativeElement.fromCollection("Fachrichtungen Text", converter.convertFachrichtungenText()));
		list.add(NarrativeElement.usingToString("Geburtsname", converter.convertGeburtsname()));
		list.add(NarrativeElement.usingToString("Geschlecht", converter.convertGeschlecht()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Behandelnder Aktiv", converter.convertIstBehandelnderAktiv()));
		list.add(NarrativeElement.fromCollection("Kontaktdaten", converter.convertKontaktdaten()));
		list.add(NarrativeElement.of("Lanr", converter.convertLanr()));
		list.add(NarrativeElement.usingToString("Name", converter.convertName()));
		list.add(NarrativeElement.usingToString("Postfach", converter.convertPostfach()));
		list.add(NarrativeElement.usingToString("Strassenanschrift", converter.convertStrassenanschrift()));
	return list;
	}

	/**
	 * Builds 12 elements for an organisation. The three Zuordbar Zu fields, two ids and one Lanr,
	 * are passed to of as plain values and not as internal links. Kontaktdaten is the only
	 * collection.
	 */
	public static List<NarrativeElement> obtainOrganisation(ConvertOrganisation converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Betriebsstaettennummer", converter.convertBetriebsstaettennummer()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Institutionskennzeichen", converter.convertInstitutionskennzeichen()));
		list.add(NarrativeElement.fromCollection("Kontaktdaten", converter.convertKontaktdaten()));
		list.add(NarrativeElement.of("Name", converter.convertName()));
		list.add(NarrativeElement.usingToString("Postfach", converter.convertPostfach()));
		list.add(NarrativeElement.usingToString("Strassenanschrift", converter.convertStrassenanschrift()));
		list.add(NarrativeElement.of("Vknr", converter.convertVknr()));
		list.add(NarrativeElement.of("Zanr", converter.convertZanr()));
		list.add(NarrativeElement.of("Zuordbar Zu Behandelnden Mit Id", converter.convertZuordbarZuBehandelndenMitId()));
		list.add(NarrativeElement.of("Zuordbar Zu Behandelnden Mit Lanr", converter.convertZuordbarZuBehandelndenMitLanr()));
		list.add(NarrativeElement.of("Zuordbar Zu Betriebsstaette Mit Id", converter.convertZuordbarZuBetriebsstaetteMitId()));
	return list;
	}

	/**
	 * Builds 8 elements for a practice site. Ist Nebenbetriebstaette goes through usingToString
	 * rather than fromBoolean. Postfach and Strassenanschrift follow the same pattern as in
	 * obtainOrganisation.
	 */
	public static List<NarrativeElement> obtainBetriebsstaette(ConvertBetriebsstaette converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Betriebsstaettennummer", converter.convertBetriebsstaettennummer()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Institutionskennzeichen", converter.convertInstitutionskennzeichen()));
		list.add(NarrativeElement.usingToString("Ist Nebenbetriebstaette", converter.convertIstNebenbetriebstaette()));
		list.add(NarrativeElement.fromCollection("Kontaktdaten", converter.convertKontaktdaten()));
		list.add(NarrativeElement.of("Name", converter.convertName()));
		list.add(NarrativeElement.usingToString("Postfach", converter.convertPostfach()));
		list.add(NarrativeElement.usingToString("Strassenanschrift", converter.convertStrassenanschrift()));
	return list;
	}

	/**
	 * Builds 13 elements for an appointment, four of them internal links. Familienangehoeriger Id
	 * is resolved against the PATIENT profile, the same profile as Patient Id, so both point at
	 * patient resources. Behandelnder Id and Weiterer Behandelnder Id both use BEHANDELNDER. The
	 * Lanr fields next to them stay plain values, so one practitioner can appear both as a link
	 * and as a number.
	 */
	public static List<NarrativeElement> obtainTermin(ConvertTermin converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Behandelnder Id", AwsstReference.fromId(BEHANDELNDER, converter.convertBehandelnderId()).getRef()));
		list.add(NarrativeElement.of("Behandelnder Lanr", converter.convertBehandelnderLanr()));
		list.add(NarrativeElement.fromDate("Ende", converter.convertEnde()));
		list.add(NarrativeElement.createInternalReference("Familienangehoeriger Id", AwsstReference.fromId(PATIENT, converter.convertFamilienangehoerigerId()).getRef()));
		list.add(NarrativeElement.of("Freitext", converter.convertFreitext()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		// Ist Abgesagt goes through fromBoolean; Terminkategorie and Weitere Teilnehmer go through
		// fromCollection further down.
		list.add(NarrativeElement.fromBoolean("Ist Abgesagt", converter.convertIstAbgesagt()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromDate("Start", converter.convertStart()));
		list.add(NarrativeElement.fromCollection("Terminkategorie", converter.convertTerminkategorie()));
		list.add(NarrativeElement.fromCollection("Weitere Teilnehmer", converter.convertWeitereTeilnehmer()));
		list.add(NarrativeElement.createInternalReference("Weiterer Behandelnder Id", AwsstReference.fromId(BEHANDELNDER, converter.convertWeitererBehandelnderId()).getRef()));
		list.add(NarrativeElement.of("Weiterer Behandelnder Lanr", converter.convertWeitererBehandelnderLanr()));
	return list;
	}

	/**
	 * Builds 11 elements for an encounter, five of them internal links. Behandelnder Funktion Id
	 * targets BEHANDELNDERFUNKTION, Betriebsstaette Id targets BETRIEBSSTAETTE, Patient Id targets
	 * PATIENT, Uebergeordnete Begegnung Id targets BEGEGNUNG and Ueberweisung Ref targets
	 * BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG. Beginn and Ende go through fromDate.
	 */
	public static List<NarrativeElement> obtainBegegnung(ConvertBegegnung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Beginn", converter.convertBeginn()));
		list.add(NarrativeElement.createInternalReference("Behandelnder Funktion Id", AwsstReference.fromId(BEHANDELNDERFUNKTION, converter.convertBehandelnderFunktionId()).getRef()));
		list.add(NarrativeElement.of("Behandelnder Lanr", converter.convertBehandelnderLanr()));
		list.add(NarrativeElement.createInternalReference("Betriebsstaette Id", AwsstReference.fromId(BETRIEBSSTAETTE, converter.convertBetriebsstaetteId()).getRef()));
		list.add(NarrativeElement.fromDate("Ende", converter.convertEnde()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromCollection("Speziellen Karteieintrag", converter.convertSpeziellenKarteieintrag()));
		// The parent encounter is resolved with the same BEGEGNUNG profile as the record itself,
		// so the link points at another encounter of the same kind.
		list.add(NarrativeElement.createInternalReference("Uebergeordnete Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertUebergeordneteBegegnungId()).getRef()));
		// Ueberweisung Ref is the one field here whose profile constant is a referral type rather
		// than a person or place.
		list.add(NarrativeElement.createInternalReference("Ueberweisung Ref", AwsstReference.fromId(BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG, converter.convertUeberweisungRef()).getRef()));
		list.add(NarrativeElement.usingToString("Vermittlungsart", converter.convertVermittlungsart()));
	return list;
	}

	/**
	 * Builds 5 elements for a home visit location. Patient Id is the only internal link. Adresse
	 * goes through usingToString and Kontaktdaten through fromCollection.
	 */
	public static List<NarrativeElement> obtainHausbesuchOrt(ConvertHausbesuchOrt converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Adresse", converter.convertAdresse()));
		list.add(NarrativeElement.of("Besuchsort", converter.convertBesuchsort()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Kontaktdaten", converter.convertKontaktdaten()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 7 elements for a medication. Patient Id is the only internal link. Anzahl Oder Menge
	 * goes through usingToString, while its unit, Anzahl Oder Menge Einheit, goes through of as a
	 * separate element.
	 */
	public static List<NarrativeElement> obtainMedikament(ConvertMedikament converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Abbildung", converter.convertAbbildung()));
		list.add(NarrativeElement.usingToString("Anzahl Oder Menge", converter.convertAnzahlOderMenge()));
		list.add(NarrativeElement.of("Anzahl Oder Menge Einheit", converter.convertAnzahlOderMengeEinheit()));
		list.add(NarrativeElement.of("Darreichungsform", converter.convertDarreichungsform()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Pzn Code", converter.convertPznCode()));
	return list;
	}

	/**
	 * Builds 3 elements for a patient directive, two of them internal links: Anlage Id resolved
	 * against ANLAGE and Patient Id against PATIENT. Only Id stays a plain value.
	 */
	public static List<NarrativeElement> obtainPatientenverfuegung(ConvertPatientenverfuegung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Anlage Id", AwsstReference.fromId(ANLAGE, converter.convertAnlageId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 6 elements for a health pass document. Attachment and Gesundheitspass Typ go through
	 * usingToString, so Attachment is not a link. Erstellungsdatum goes through fromDate and
	 * Patient Id is the one internal link.
	 */
	public static List<NarrativeElement> obtainGesundheitspass(ConvertGesundheitspass converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Attachment", converter.convertAttachment()));
		list.add(NarrativeElement.fromDate("Erstellungsdatum", converter.convertErstellungsdatum()));
		list.add(NarrativeElement.usingToString("Gesundheitspass Typ", converter.convertGesundheitspassTyp()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Kommentar", converter.convertKommentar()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for an emergency contact record. Anlage Id and Patient Id become internal
	 * links, while Bezugsperson Id and Organisation Id go through fromCollection. Those two
	 * collections therefore hold raw ids and are not resolved through AwsstReference.
	 */
	public static List<NarrativeElement> obtainNotfallbenachrichtigter(ConvertNotfallbenachrichtigter converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Anlage Id", AwsstReference.fromId(ANLAGE, converter.convertAnlageId()).getRef()));
		list.add(NarrativeElement.fromCollection("Bezugsperson Id", converter.convertBezugspersonId()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Organisation Id", converter.convertOrganisationId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 7 elements for a lasting power of attorney, six of them internal links. The custodian
	 * and the carer each appear twice, once resolved against BEZUGSPERSON and once against
	 * ORGANISATION. Each pair therefore yields two separate elements whether or not both ids are
	 * set.
	 */
	public static List<NarrativeElement> obtainVorsorgevollmacht(ConvertVorsorgevollmacht converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Anlage Id", AwsstReference.fromId(ANLAGE, converter.convertAnlageId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Aufbewahrt Von Bezugsperson Id", AwsstReference.fromId(BEZUGSPERSON, converter.convertAufbewahrtVonBezugspersonId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Aufbewahrt Von Organisation Id", AwsstReference.fromId(ORGANISATION, converter.convertAufbewahrtVonOrganisationId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Betreuer Bezugsperson Id", AwsstReference.fromId(BEZUGSPERSON, converter.convertBetreuerBezugspersonId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Betreuer Organisation Id", AwsstReference.fromId(ORGANISATION, converter.convertBetreuerOrganisationId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds the 41-element patient list, the longest in this set after obtainKrankenbefoerderung.
	 * Three ids besides Patient Id become links: Aktueller Arbeitgeber and Privatversicherung Id
	 * go to ORGANISATION, and Hausarzt Id goes to BEHANDELNDERFUNKTION. Hausarzt Lanr, Hausarzt
	 * Name and Privatversicherung Ik Nr stay plain values. Photo Base64 is the only field in this
	 * class passed to createImage.
	 */
	public static List<NarrativeElement> obtainPatient(ConvertPatient converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Aktuelle Taetigkeit", converter.convertAktuelleTaetigkeit()));
		list.add(NarrativeElement.createInternalReference("Aktueller Arbeitgeber", AwsstReference.fromId(ORGANISATION, converter.convertAktuellerArbeitgeber()).getRef()));
		list.add(NarrativeElement.of("Email", converter.convertEmail()));
		list.add(NarrativeElement.usingToString("Familienstand", converter.convertFamilienstand()));
		list.add(NarrativeElement.of("Fax", converter.convertFax()));
		// Personal data appears twice: Geburtsdatum, Geschlecht and Geburtsname here, and again as
		// the Versichertendaten fields further down. Both sets are emitted as independent elements
		// and the method does not compare them.
		list.add(NarrativeElement.fromDate("Geburtsdatum", converter.convertGeburtsdatum()));
		list.add(NarrativeElement.usingToString("Geburtsname", converter.convertGeburtsname()));
		list.add(NarrativeElement.usingToString("Geschlecht", converter.convertGeschlecht()));
		list.add(NarrativeElement.createInternalReference("Hausarzt Id", AwsstReference.fromId(BEHANDELNDERFUNKTION, converter.convertHausarztId()).getRef()));
		list.add(NarrativeElement.of("Hausarzt Lanr", converter.convertHausarztLanr()));
		list.add(NarrativeElement.of("Hausarzt Name", converter.convertHausarztName()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Patient Aktiv", converter.convertIstPatientAktiv()));
		list.add(NarrativeElement.of("Kommentarfeld", converter.convertKommentarfeld()));
		list.add(NarrativeElement.fromBoolean("Kostenuebernahme Igel", converter.convertKostenuebernahmeIgel()));
		// The Base64 photo string is handed to createImage unchanged; this method does not decode
		// or check it.
		list.add(NarrativeElement.createImage("Photo Base64", converter.convertPhotoBase64()));
		list.add(NarrativeElement.usingToString("Postfach", converter.convertPostfach()));
		list.add(NarrativeElement.createInternalReference("Privatversicherung Id", AwsstReference.fromId(ORGANISATION, converter.convertPrivatversicherungId()).getRef()));
		list.add(NarrativeElement.of("Privatversicherung Ik Nr", converter.convertPrivatversicherungIkNr()));
		list.add(NarrativeElement.of("Privatversicherung Name", converter.convertPrivatversicherungName()));
		list.add(NarrativeElement.fromCollection("Rechnungsempfaenger", converter.convertRechnungsempfaenger()));
		list.add(NarrativeElement.of("Reisepassnummer", converter.convertReisepassnummer()));
		list.add(NarrativeElement.of("Religionszugehoerigkeit", converter.convertReligionszugehoerigkeit()));
		list.add(NarrativeElement.fromCollection("Sprachfaehigkeiten", converter.convertSprachfaehigkeiten()));
		list.add(NarrativeElement.fromCollection("Staatsangehoerigkeit", converter.convertStaatsangehoerigkeit()));
		list.add(NarrativeElement.usingToString("Stammdaten Name", converter.convertStammdatenName()));
		list.add(NarrativeElement.usingToString("Strassenanschrift", converter.convertStrassenanschrift()));
		// System Id, Sprachfaehigkeiten, Staatsangehoerigkeit, Rechnungsempfaenger and the contact
		// lists all go through fromCollection, so each yields one element no matter how many
		// entries it holds.
		list.add(NarrativeElement.fromCollection("System Id", converter.convertSystemId()));
		list.add(NarrativeElement.of("Telefon Arbeit", converter.convertTelefonArbeit()));
		list.add(NarrativeElement.of("Telefon Mobil", converter.convertTelefonMobil()));
		list.add(NarrativeElement.of("Telefon Zuhause", converter.convertTelefonZuhause()));
		list.add(NarrativeElement.of("Versicherten Id Gkv", converter.convertVersichertenIdGkv()));
		list.add(NarrativeElement.usingToString("Versichertendaten Adresse", converter.convertVersichertendatenAdresse()));
		list.add(NarrativeElement.fromDate("Versichertendaten Geburtsdatum", converter.convertVersichertendatenGeburtsdatum()));
		list.add(NarrativeElement.usingToString("Versichertendaten Geschlecht", converter.convertVersichertendatenGeschlecht()));
		list.add(NarrativeElement.usingToString("Versichertendaten Name", converter.convertVersichertendatenName()));
		list.add(NarrativeElement.of("Versichertennummer Kv K", converter.convertVersichertennummerKvK()));
		list.add(NarrativeElement.of("Versichertennummer Pkv", converter.convertVersichertennummerPkv()));
		list.add(NarrativeElement.usingToString("Verstorben Info", converter.convertVerstorbenInfo()));
		list.add(NarrativeElement.fromCollection("Vertraute Information", converter.convertVertrauteInformation()));
		list.add(NarrativeElement.fromCollection("Zusaetzliche Kontaktdaten", converter.convertZusaetzlicheKontaktdaten()));
	return list;
	}

	/**
	 * Builds 39 elements for an insurance relationship. Patient Id is the only internal link;
	 * Kostentraeger Id and Hauptversicherter Id are passed to of as plain values. Several
	 * reimbursement flags go through fromBoolean, while Ist Status Aktiv goes through
	 * usingToString. Dates such as Start, End, Einlesedatum Karte and Onlinepruefung Zeitstempel
	 * go through fromDate.
	 */
	public static List<NarrativeElement> obtainKrankenversicherungsverhaeltnis(ConvertKrankenversicherungsverhaeltnis converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Befreiung Zuzahlungspflicht Bis", converter.convertBefreiungZuzahlungspflichtBis()));
		list.add(NarrativeElement.usingToString("Besondere Personengruppe", converter.convertBesonderePersonengruppe()));
		list.add(NarrativeElement.usingToString("Dmp", converter.convertDmp()));
		list.add(NarrativeElement.fromDate("Einlesedatum Karte", converter.convertEinlesedatumKarte()));
		list.add(NarrativeElement.fromDate("End", converter.convertEnd()));
		list.add(NarrativeElement.of("Generation Egk", converter.convertGenerationEgk()));
		list.add(NarrativeElement.of("Hauptversicherter Id", converter.convertHauptversicherterId()));
		list.add(NarrativeElement.fromBoolean("Hauptversicherter Ist Patient", converter.convertHauptversicherterIstPatient()));
		list.add(NarrativeElement.of("Hauptversicherter Name", converter.convertHauptversicherterName()));
		list.add(NarrativeElement.of("Hauptversicherter Versicherennummer", converter.convertHauptversicherterVersicherennummer()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Kostenerstattung Aerztliche Versorgnung", converter.convertIstKostenerstattungAerztlicheVersorgnung()));
		list.add(NarrativeElement.fromBoolean("Ist Kostenerstattung Stationaerer Bereich", converter.convertIstKostenerstattungStationaererBereich()));
		list.add(NarrativeElement.fromBoolean("Ist Kostenerstattung Veranlasste Leistungen", converter.convertIstKostenerstattungVeranlassteLeistungen()));
		list.add(NarrativeElement.fromBoolean("Ist Kostenerstattung Zahnaerztliche Versorgnung", converter.convertIstKostenerstattungZahnaerztlicheVersorgnung()));
		list.add(NarrativeElement.usingToString("Ist Status Aktiv", converter.convertIstStatusAktiv()));
		list.add(NarrativeElement.fromBoolean("Ist Von Zuzahlungspflicht Befreit", converter.convertIstVonZuzahlungspflichtBefreit()));
		list.add(NarrativeElement.of("Kostentraeger Id", converter.convertKostentraegerId()));
		list.add(NarrativeElement.of("Kostentraeger Iknr", converter.convertKostentraegerIknr()));
		list.add(NarrativeElement.of("Kostentraeger Iknr Alternative", converter.convertKostentraegerIknrAlternative()));
		list.add(NarrativeElement.of("Kostentraeger Name", converter.convertKostentraegerName()));
		list.add(NarrativeElement.of("Krankenversicherten I D", converter.convertKrankenversichertenID()));
		list.add(NarrativeElement.of("Kvk Versichertennummer", converter.convertKvkVersichertennummer()));
		list.add(NarrativeElement.of("Online Pruefung Pruefziffer Fachdienst", converter.convertOnlinePruefungPruefzifferFachdienst()));
		list.add(NarrativeElement.of("Onlinepruefung Ergebnis", converter.convertOnlinepruefungErgebnis()));
		// The online check appears as four separate elements: Pruefziffer, Ergebnis, Error Code
		// and Zeitstempel. Only the error code goes through usingToString.
		list.add(NarrativeElement.usingToString("Onlinepruefung Error Code", converter.convertOnlinepruefungErrorCode()));
		list.add(NarrativeElement.fromDate("Onlinepruefung Zeitstempel", converter.convertOnlinepruefungZeitstempel()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Pseudo Krankenversichertennummer", converter.convertPseudoKrankenversichertennummer()));
		// The suspended-benefit entry is split into a type, passed to of, and a start and end
		// date, passed to fromDate. All three are added whether or not such a suspension exists.
		list.add(NarrativeElement.of("Ruhender Leistungsanspruch Art", converter.convertRuhenderLeistungsanspruchArt()));
		list.add(NarrativeElement.fromDate("Ruhender Leistungsanspruch Beginn", converter.convertRuhenderLeistungsanspruchBeginn()));
		list.add(NarrativeElement.fromDate("Ruhender Leistungsanspruch Ende", converter.convertRuhenderLeistungsanspruchEnde()));
		list.add(NarrativeElement.of("Skt Zusatzangabe", converter.convertSktZusatzangabe()));
		list.add(NarrativeElement.fromDate("Start", converter.convertStart()));
		list.add(NarrativeElement.usingToString("Versichertenart", converter.convertVersichertenart()));
		list.add(NarrativeElement.of("Versichertennummer Pkv", converter.convertVersichertennummerPkv()));
		list.add(NarrativeElement.usingToString("Versicherungsart", converter.convertVersicherungsart()));
		list.add(NarrativeElement.of("Version Egk", converter.convertVersionEgk()));
		list.add(NarrativeElement.of("Wop", converter.convertWop()));
	return list;
	}

	/**
	 * Builds 8 elements for a home visit. Begegnung Id and Ort Id are passed to of as plain
	 * values, so only Patient Id becomes a link. Entfernung In Km and Zone go through
	 * usingToString. Grund and Grund Als Snomed Code are separate elements.
	 */
	public static List<NarrativeElement> obtainHausbesuch(ConvertHausbesuch converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Begegnung Id", converter.convertBegegnungId()));
		list.add(NarrativeElement.usingToString("Entfernung In Km", converter.convertEntfernungInKm()));
		list.add(NarrativeElement.of("Grund", converter.convertGrund()));
		list.add(NarrativeElement.of("Grund Als Snomed Code", converter.convertGrundAlsSnomedCode()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Ort Id", converter.convertOrtId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Zone", converter.convertZone()));
	return list;
	}

	/**
	 * Builds 6 elements for a remedy service request. Patient Id is the only link. The insurer
	 * appears as three separate plain values, Id, Iknr and Name, the same trio used by the Kur and
	 * Leistungsgenehmigung methods.
	 */
	public static List<NarrativeElement> obtainLeistungsanfrageHeilmittel(ConvertLeistungsanfrageHeilmittel converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Antragsdatum", converter.convertAntragsdatum()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Versicherer Id", converter.convertVersichererId()));
		list.add(NarrativeElement.of("Versicherer Iknr", converter.convertVersichererIknr()));
		list.add(NarrativeElement.of("Versicherer Name", converter.convertVersichererName()));
	return list;
	}

	/**
	 * Builds 28 elements for a diagnosis. Begegnung resolves against BEGEGNUNG and Patient Id
	 * against PATIENT. Code data is spread over several elements: Icd Primaercode and Icd10gm
	 * through of, the exclamation and manifestation codes through fromCollection, Snomed Ct
	 * through usingToString. Validity and documentation dates go through fromDate. The three Ist
	 * flags for treatment, permanent and own diagnosis go through fromBoolean, while Ist
	 * Abrechnungsrelevant goes through usingToString.
	 */
	public static List<NarrativeElement> obtainDiagnose(ConvertDiagnose converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Alpha Id", converter.convertAlphaId()));
		list.add(NarrativeElement.of("Ausnahmetatbestand", converter.convertAusnahmetatbestand()));
		list.add(NarrativeElement.createInternalReference("Begegnung", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnung()).getRef()));
		list.add(NarrativeElement.of("Diagnose Bezeichnung", converter.convertDiagnoseBezeichnung()));
		list.add(NarrativeElement.fromDate("Dokumentationsdatum", converter.convertDokumentationsdatum()));
		list.add(NarrativeElement.fromDate("Feststellungsdatum", converter.convertFeststellungsdatum()));
		list.add(NarrativeElement.of("Freitextbeschreibung", converter.convertFreitextbeschreibung()));
		list.add(NarrativeElement.fromDate("Gueltig Bis", converter.convertGueltigBis()));
		list.add(NarrativeElement.fromDate("Gueltig Seit", converter.convertGueltigSeit()));
		list.add(NarrativeElement.fromCollection("Icd Ausrufezeichen Codes", converter.convertIcdAusrufezeichenCodes()));
		list.add(NarrativeElement.usingToString("Icd Diagnosesicherheit", converter.convertIcdDiagnosesicherheit()));
		list.add(NarrativeElement.fromCollection("Icd Manifestation Codes", converter.convertIcdManifestationCodes()));
		list.add(NarrativeElement.of("Icd Primaercode", converter.convertIcdPrimaercode()));
		list.add(NarrativeElement.usingToString("Icd Seitenlokalisation", converter.convertIcdSeitenlokalisation()));
		list.add(NarrativeElement.of("Icd10gm", converter.convertIcd10gm()));
		list.add(NarrativeElement.of("Icd10gm Version", converter.convertIcd10gmVersion()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Ist Abrechnungsrelevant", converter.convertIstAbrechnungsrelevant()));
		list.add(NarrativeElement.fromBoolean("Ist Behandlungsdiagnose", converter.convertIstBehandlungsdiagnose()));
		list.add(NarrativeElement.fromBoolean("Ist Dauerdiagnose", converter.convertIstDauerdiagnose()));
		list.add(NarrativeElement.fromBoolean("Ist Eigen Diagnose", converter.convertIstEigenDiagnose()));
		list.add(NarrativeElement.usingToString("Klinischer Status", converter.convertKlinischerStatus()));
		list.add(NarrativeElement.fromCollection("Koerperstellen", converter.convertKoerperstellen()));
		list.add(NarrativeElement.fromCollection("Koerperstellen Snomed Codes", converter.convertKoerperstellenSnomedCodes()));
		list.add(NarrativeElement.of("Orphanet", converter.convertOrphanet()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Snomed Ct", converter.convertSnomedCt()));
		list.add(NarrativeElement.usingToString("Verification Status", converter.convertVerificationStatus()));
	return list;
	}

	/**
	 * Builds 9 elements for an outpatient operation. Seitenlokalisation goes through
	 * fromCollection here, whereas obtainBehandlungsbausteinDiagnose sends its own
	 * Seitenlokalisation through usingToString. Uebergeordnete Ambulante Operation stays a plain
	 * value rather than an internal link.
	 */
	public static List<NarrativeElement> obtainAmbulanteOperation(ConvertAmbulanteOperation converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Beschreibung Ops Code", converter.convertBeschreibungOpsCode()));
		list.add(NarrativeElement.fromDate("Datum", converter.convertDatum()));
		list.add(NarrativeElement.fromCollection("Gebuehrenordnungspositionen", converter.convertGebuehrenordnungspositionen()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Komplikationen", converter.convertKomplikationen()));
		list.add(NarrativeElement.of("Ops Code", converter.convertOpsCode()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromCollection("Seitenlokalisation", converter.convertSeitenlokalisation()));
		list.add(NarrativeElement.of("Uebergeordnete Ambulante Operation", converter.convertUebergeordneteAmbulanteOperation()));
	return list;
	}

	/**
	 * Builds 5 elements for a waist measurement: the measurement time, two links (Begegnung Id to
	 * BEGEGNUNG, Patient Id to PATIENT), Id, and the value in cm through usingToString. The other
	 * single-value observation methods below share this shape, changing only the label and getter
	 * of the value.
	 */
	public static List<NarrativeElement> obtainObservationBauchumfang(ConvertObservationBauchumfang converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Bauchumfang In Cm", converter.convertBauchumfangInCm()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a body height measurement, with the cm value through usingToString.
	 * Its elements come in a different position from obtainObservationBauchumfang: here
	 * Koerpergroesse In Cm follows Id rather than preceding the Begegnung link.
	 */
	public static List<NarrativeElement> obtainObservationBodyHeight(ConvertObservationBodyHeight converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Koerpergroesse In Cm", converter.convertKoerpergroesseInCm()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a smoking status observation. The status goes through usingToString
	 * and is added last, after the Patient link.
	 */
	public static List<NarrativeElement> obtainObservationRaucherstatus(ConvertObservationRaucherstatus converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Raucherstatus", converter.convertRaucherstatus()));
	return list;
	}

	/**
	 * Builds 8 elements for a pregnancy observation. Besides the measurement time it holds two
	 * more dates through fromDate, Erster Tag Letzter Zyklus and Erwarteter Geburtstermin. Ist
	 * Schwanger goes through fromBoolean and the pregnancy count through usingToString.
	 */
	public static List<NarrativeElement> obtainObservationSchwangerschaft(ConvertObservationSchwangerschaft converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Anzahl Der Schwangerschaften", converter.convertAnzahlDerSchwangerschaften()));
		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Erster Tag Letzter Zyklus", converter.convertErsterTagLetzterZyklus()));
		list.add(NarrativeElement.fromDate("Erwarteter Geburtstermin", converter.convertErwarteterGeburtstermin()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Schwanger", converter.convertIstSchwanger()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 6 elements for a blood pressure reading. Diastolic and systolic values are separate
	 * elements, both through usingToString, with Id and the Patient link between them in the list.
	 */
	public static List<NarrativeElement> obtainObservationBlutdruck(ConvertObservationBlutdruck converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.usingToString("Diastolischer Blutdruck", converter.convertDiastolischerBlutdruck()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Systolischer Blutdruck", converter.convertSystolischerBlutdruck()));
	return list;
	}

	/**
	 * Builds 6 elements for an anamnesis observation. The free-text content and the Loinc code
	 * both go through of as plain values; the Begegnung and Patient ids become links.
	 */
	public static List<NarrativeElement> obtainObservationAnamnese(ConvertObservationAnamnese converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Anamnese", converter.convertInhaltDerAnamnese()));
		list.add(NarrativeElement.of("Loinc", converter.convertLoinc()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a hip measurement, with the same shape as
	 * obtainObservationBauchumfang: the cm value through usingToString comes right after the
	 * Begegnung link.
	 */
	public static List<NarrativeElement> obtainObservationHueftumfang(ConvertObservationHueftumfang converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.usingToString("Hueftumfang In Cm", converter.convertHueftumfangInCm()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 8 elements for a findings observation. Befund Komponente goes through fromCollection,
	 * Befundart through usingToString, and Freitext Befund and Loinc through of. The two ids
	 * become BEGEGNUNG and PATIENT links.
	 */
	public static List<NarrativeElement> obtainObservationBefund(ConvertObservationBefund converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.fromCollection("Befund Komponente", converter.convertBefundKomponente()));
		list.add(NarrativeElement.usingToString("Befundart", converter.convertBefundart()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Freitext Befund", converter.convertFreitextBefund()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Loinc", converter.convertLoinc()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a head circumference measurement; Kopfumfang In Cm goes through
	 * usingToString and sits between Id and the Patient link.
	 */
	public static List<NarrativeElement> obtainObservationHeadCircumference(ConvertObservationHeadCircumference converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Kopfumfang In Cm", converter.convertKopfumfangInCm()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a body weight measurement; Koerpergewicht In Kg goes through
	 * usingToString in the same position as the height value in obtainObservationBodyHeight.
	 */
	public static List<NarrativeElement> obtainObservationBodyWeight(ConvertObservationBodyWeight converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Koerpergewicht In Kg", converter.convertKoerpergewichtInKg()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a pulse reading; the beats-per-minute value goes through usingToString
	 * and is appended last.
	 */
	public static List<NarrativeElement> obtainObservationPuls(ConvertObservationPuls converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Pulsschlaege Pro Minute", converter.convertPulsschlaegeProMinute()));
	return list;
	}

	/**
	 * Builds 5 elements for a body temperature reading; the Celsius value goes through
	 * usingToString, with the same layout as obtainObservationBodyWeight.
	 */
	public static List<NarrativeElement> obtainObservationKoerpertemperatur(ConvertObservationKoerpertemperatur converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Koerpertemperatur In Grad Celsius", converter.convertKoerpertemperaturInGradCelsius()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 10 elements for a general outpatient operation. Begegnung Ref is passed to of as a
	 * plain value and Patient Id is the only link. Koerperseite and Schnitt Naht Zeit In Minuten
	 * go through usingToString, and the fee positions and complications go through fromCollection.
	 */
	public static List<NarrativeElement> obtainAmbulanteOperationGeneral(ConvertAmbulanteOperationGeneral converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Begegnung Ref", converter.convertBegegnungRef()));
		list.add(NarrativeElement.of("Beschreibung Der Op", converter.convertBeschreibungDerOp()));
		list.add(NarrativeElement.fromDate("Datum", converter.convertDatum()));
		list.add(NarrativeElement.fromCollection("Gebuehrenordnungspositionen", converter.convertGebuehrenordnungspositionen()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Koerperseite", converter.convertKoerperseite()));
		list.add(NarrativeElement.fromCollection("Komplikationen", converter.convertKomplikationen()));
		list.add(NarrativeElement.of("Ops Code", converter.convertOpsCode()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Schnitt Naht Zeit In Minuten", converter.convertSchnittNahtZeitInMinuten()));
	return list;
	}

	/**
	 * Builds 4 elements for a cytology histology clarification entry: time, Id, the free-text
	 * content of the check and the Patient link. No Begegnung field is read here.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Kontrolle", converter.convertInhaltDerKontrolle()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for a gynaecological operation. The operation date goes through fromDate
	 * and its free-text specification through of; only Patient Id becomes a link.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenGynaekologischeOperation(ConvertKrebsfrueherkennungFrauenGynaekologischeOperation converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromDate("Operationsdatum", converter.convertOperationsdatum()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Spezifizierung Der Op", converter.convertSpezifizierungDerOp()));
	return list;
	}

	/**
	 * Builds 5 elements for an endocervical cell finding. Code goes through usingToString and
	 * Loinc through of, so the two codes are rendered by different factories.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenBefundEndozervikaleZellen(ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Code", converter.convertCode()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Loinc", converter.convertLoinc()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for the 2020 variant of a miscellaneous cytology finding. Inhalt Befund
	 * goes through of and Zytologischer Befund through usingToString. The element sequence is
	 * identical to obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Befund", converter.convertInhaltBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Zytologischer Befund", converter.convertZytologischerBefund()));
	return list;
	}

	/**
	 * Builds 4 elements for a cytology recommendation. Both the number of months and the
	 * recommendation itself go through usingToString; this entry has no measurement time.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Anzahl Der Monate Zur Umsetzung Der Empfehlung", converter.convertAnzahlDerMonateZurUmsetzungDerEmpfehlung()));
		list.add(NarrativeElement.usingToString("Empfehlung", converter.convertEmpfehlung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for an HPV vaccination entry: time, a Code through usingToString, Id and
	 * the Patient link.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenHpvHrImpfung2020(ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Code", converter.convertCode()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a women's screening record. Begegnung Id and Patient Id become links,
	 * Erstellzeitpunkt goes through fromDate, and the nested elements are passed as a single value
	 * to usingToString rather than fromCollection.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauen(ConvertKrebsfrueherkennungFrauen converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Erstellzeitpunkt", converter.convertErstellzeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Krebsfrueherkennung Frauen Elemente", converter.convertKrebsfrueherkennungFrauenElemente()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for a cytology group entry; Inhalt Der Gruppe goes through of as plain
	 * text.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundGruppe(ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Gruppe", converter.convertInhaltDerGruppe()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for a cytology remark entry; Inhalt Der Bemerkung goes through of as plain
	 * text.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Bemerkung", converter.convertInhaltDerBemerkung()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a rectum and colon finding. Beobachtung goes through usingToString and
	 * Ergebnis through fromBoolean, so the result is shown as a yes or no value.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungBefundRektumKolon(ConvertKrebsfrueherkennungBefundRektumKolon converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Beobachtung", converter.convertBeobachtung()));
		list.add(NarrativeElement.fromBoolean("Ergebnis", converter.convertErgebnis()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a miscellaneous cytology finding; the text content goes through of and
	 * the finding itself through usingToString.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse(ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Befund", converter.convertInhaltBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Zytologischer Befund", converter.convertZytologischerBefund()));
	return list;
	}

	/**
	 * Builds 5 elements for a men's screening record, mirroring obtainKrebsfrueherkennungFrauen:
	 * two links, the creation time and the nested elements passed to usingToString.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungMaenner(ConvertKrebsfrueherkennungMaenner converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Erstellzeitpunkt", converter.convertErstellzeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Krebsfrueherkennung Maenner Elemente", converter.convertKrebsfrueherkennungMaennerElemente()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 3 elements for a cytology finding: Id, the Patient link and the nested finding
	 * elements through usingToString. No time field is read.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefund(ConvertKrebsfrueherkennungFrauenZytologischerBefund converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Zytologischer Befund Elemente", converter.convertZytologischerBefundElemente()));
	return list;
	}

	/**
	 * Builds 4 elements for a check after free text; the sequence matches the other Kontrolle
	 * methods in this class.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Kontrolle", converter.convertInhaltDerKontrolle()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 6 elements for a hormone use anamnesis. Ist Sonstige Hormonanwendung goes through
	 * fromBoolean, while the why and which answers go through of as separate text elements. All
	 * three are added regardless of the flag's value.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenAnamneseHormonanwendung(ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Sonstige Hormonanwendung", converter.convertIstSonstigeHormonanwendung()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Warum Sonstige Hormonanwendung", converter.convertWarumSonstigeHormonanwendung()));
		list.add(NarrativeElement.of("Welche Sonstige Hormonanwendung", converter.convertWelcheSonstigeHormonanwendung()));
	return list;
	}

	/**
	 * Builds 5 elements for a finding for patients from age 30. Inhalt Befund goes through
	 * fromBoolean here, although the same label goes through of in the cytology Diverse methods.
	 * Typ Des Befundes goes through usingToString.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenBefundDiverseAb30(ConvertKrebsfrueherkennungFrauenBefundDiverseAb30 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Inhalt Befund", converter.convertInhaltBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Typ Des Befundes", converter.convertTypDesBefundes()));
	return list;
	}

	/**
	 * Builds 5 elements for the 2020 hormone anamnesis. Inhalt Der Anamnese goes through
	 * fromBoolean, and only the which text follows; there is no why element as in the earlier
	 * variant.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Inhalt Der Anamnese", converter.convertInhaltDerAnamnese()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Welche Sonstige Hormonanwendung", converter.convertWelcheSonstigeHormonanwendung()));
	return list;
	}

	/**
	 * Builds 5 elements for a miscellaneous men's finding. Befund goes through usingToString and
	 * Inhalt Befund through fromBoolean.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungMaennerBefundDiverse(ConvertKrebsfrueherkennungMaennerBefundDiverse converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Befund", converter.convertBefund()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Inhalt Befund", converter.convertInhaltBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 6 elements for an HPV test result. Interpretation Testergebnis and Testergebnis Liegt
	 * Vor Aus go through usingToString; the virus type flag goes through fromBoolean.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenHpvHrTestergebnis2020(ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Interpretation Testergebnis", converter.convertInterpretationTestergebnis()));
		list.add(NarrativeElement.fromBoolean("Ist Virustyp1618 Vorhanden", converter.convertIstVirustyp1618Vorhanden()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Testergebnis Liegt Vor Aus", converter.convertTestergebnisLiegtVorAus()));
	return list;
	}

	/**
	 * Builds 7 elements for a men's screening order. Ist Wiederholungsuntersuchung goes through
	 * fromBoolean and Jahr Der Letzten Untersuchung through usingToString. The examination and
	 * previous-finding numbers stay plain values.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungMaennerAuftrag(ConvertKrebsfrueherkennungMaennerAuftrag converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Gruppe Des Letzten Befundes", converter.convertGruppeDesLetztenBefundes()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Wiederholungsuntersuchung", converter.convertIstWiederholungsuntersuchung()));
		list.add(NarrativeElement.usingToString("Jahr Der Letzten Untersuchung", converter.convertJahrDerLetztenUntersuchung()));
		list.add(NarrativeElement.of("Nummer Letzter Zytologischer Befund", converter.convertNummerLetzterZytologischerBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Untersuchungsnummer", converter.convertUntersuchungsnummer()));
	return list;
	}

	/**
	 * Builds 4 elements for a check after inflammation treatment, in the same four-step sequence
	 * as the other Kontrolle methods.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Kontrolle", converter.convertInhaltDerKontrolle()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 9 elements for a women's screening order: the men's order fields plus Ausgangsdatum
	 * and Eingangsdatum, both through fromDate and placed first.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenAuftrag(ConvertKrebsfrueherkennungFrauenAuftrag converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Ausgangsdatum", converter.convertAusgangsdatum()));
		list.add(NarrativeElement.fromDate("Eingangsdatum", converter.convertEingangsdatum()));
		list.add(NarrativeElement.of("Gruppe Des Letzten Befundes", converter.convertGruppeDesLetztenBefundes()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Wiederholungsuntersuchung", converter.convertIstWiederholungsuntersuchung()));
		list.add(NarrativeElement.usingToString("Jahr Der Letzten Untersuchung", converter.convertJahrDerLetztenUntersuchung()));
		list.add(NarrativeElement.of("Nummer Letzter Zytologischer Befund", converter.convertNummerLetzterZytologischerBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Untersuchungsnummer", converter.convertUntersuchungsnummer()));
	return list;
	}

	/**
	 * Builds 5 elements for the 2020 women's screening record; its element sequence is identical
	 * to obtainKrebsfrueherkennungFrauen.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauen2020(ConvertKrebsfrueherkennungFrauen2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Erstellzeitpunkt", converter.convertErstellzeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Krebsfrueherkennung Frauen Elemente", converter.convertKrebsfrueherkennungFrauenElemente()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for a general cytology check, the same layout as the other Kontrolle
	 * methods.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolle(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Kontrolle", converter.convertInhaltDerKontrolle()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for the 2020 cytology finding: the base variant's fields plus Inhalt Der
	 * Bemerkung through of, placed after Id.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefund2020(ConvertKrebsfrueherkennungFrauenZytologischerBefund2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Bemerkung", converter.convertInhaltDerBemerkung()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Zytologischer Befund Elemente", converter.convertZytologischerBefundElemente()));
	return list;
	}

	/**
	 * Builds 5 elements for endocervical cells in a cytology finding. Ist Endozervikale Zellen
	 * Vorhanden goes through fromBoolean and Proliferationsgrad through of.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Endozervikale Zellen Vorhanden", converter.convertIstEndozervikaleZellenVorhanden()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Proliferationsgrad", converter.convertProliferationsgrad()));
	return list;
	}

	/**
	 * Builds 5 elements for a miscellaneous men's anamnesis. Beobachtung goes through
	 * usingToString and Inhalt Anamnese through fromBoolean.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungMaennerAnamneseDiverse(ConvertKrebsfrueherkennungMaennerAnamneseDiverse converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Beobachtung", converter.convertBeobachtung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Inhalt Anamnese", converter.convertInhaltAnamnese()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a miscellaneous women's finding; its factories and sequence are
	 * identical to obtainKrebsfrueherkennungMaennerBefundDiverse.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenBefundDiverse(ConvertKrebsfrueherkennungFrauenBefundDiverse converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Befund", converter.convertBefund()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Inhalt Befund", converter.convertInhaltBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for a gynaecological diagnosis; Inhalt Diagnose goes through of as plain
	 * text.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenGynaekologischeDiagnose(ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Diagnose", converter.convertInhaltDiagnose()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 5 elements for a miscellaneous women's anamnesis, mirroring
	 * obtainKrebsfrueherkennungMaennerAnamneseDiverse.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenAnamneseDiverse(ConvertKrebsfrueherkennungFrauenAnamneseDiverse converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.usingToString("Beobachtung", converter.convertBeobachtung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Inhalt Anamnese", converter.convertInhaltAnamnese()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for a check after oestrogen treatment, in the shared Kontrolle layout.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Inhalt Der Kontrolle", converter.convertInhaltDerKontrolle()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 10 elements for the 2020 women's screening order:
	 * obtainKrebsfrueherkennungFrauenAuftrag's 9 fields plus Alterskategorie through
	 * usingToString, placed first.
	 */
	public static List<NarrativeElement> obtainKrebsfrueherkennungFrauenAuftrag2020(ConvertKrebsfrueherkennungFrauenAuftrag2020 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Alterskategorie", converter.convertAlterskategorie()));
		list.add(NarrativeElement.fromDate("Ausgangsdatum", converter.convertAusgangsdatum()));
		list.add(NarrativeElement.fromDate("Eingangsdatum", converter.convertEingangsdatum()));
		list.add(NarrativeElement.of("Gruppe Des Letzten Befundes", converter.convertGruppeDesLetztenBefundes()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Wiederholungsuntersuchung", converter.convertIstWiederholungsuntersuchung()));
		list.add(NarrativeElement.usingToString("Jahr Der Letzten Untersuchung", converter.convertJahrDerLetztenUntersuchung()));
		list.add(NarrativeElement.of("Nummer Letzter Zytologischer Befund", converter.convertNummerLetzterZytologischerBefund()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Untersuchungsnummer", converter.convertUntersuchungsnummer()));
	return list;
	}

	/**
	 * Builds 6 elements for a therapy. Begegnung resolves against BEGEGNUNG and Patient Id against
	 * PATIENT. Ist Abgeschlossen and Ist Dauertherapie go through fromBoolean.
	 */
	public static List<NarrativeElement> obtainTherapie(ConvertTherapie converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Begegnung", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnung()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abgeschlossen", converter.convertIstAbgeschlossen()));
		list.add(NarrativeElement.fromBoolean("Ist Dauertherapie", converter.convertIstDauertherapie()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Therapiebeschreibung", converter.convertTherapiebeschreibung()));
	return list;
	}

	/**
	 * Builds 4 elements for an examination: two links, Id and the free Text through of.
	 */
	public static List<NarrativeElement> obtainUntersuchung(ConvertUntersuchung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Text", converter.convertText()));
	return list;
	}

	/**
	 * Builds 17 elements for a vaccination. Patient Id is the only link. Impfung Gegen goes
	 * through fromCollection; Datum Der Folge Impfung and Verabreichungsdatum go through fromDate.
	 * Data Absent Reson, Herkunft Information and Typ Des Impfeintrags go through usingToString.
	 * The codes Atc, Pzn and Snomed Ct stay plain values through of.
	 */
	public static List<NarrativeElement> obtainImpfung(ConvertImpfung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Atc", converter.convertAtc()));
		list.add(NarrativeElement.of("Chargenbezeichnung", converter.convertChargenbezeichnung()));
		list.add(NarrativeElement.usingToString("Data Absent Reson", converter.convertDataAbsentReson()));
		list.add(NarrativeElement.fromDate("Datum Der Folge Impfung", converter.convertDatumDerFolgeImpfung()));
		list.add(NarrativeElement.of("Freitext", converter.convertFreitext()));
		list.add(NarrativeElement.usingToString("Herkunft Information", converter.convertHerkunftInformation()));
		list.add(NarrativeElement.of("Hersteller", converter.convertHersteller()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Impfung Gegen", converter.convertImpfungGegen()));
		list.add(NarrativeElement.fromBoolean("Ist Grundimmunisierung Abgeschlossen", converter.convertIstGrundimmunisierungAbgeschlossen()));
		list.add(NarrativeElement.of("Name", converter.convertName()));
		list.add(NarrativeElement.of("Nummer Der Impfung", converter.convertNummerDerImpfung()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Pzn", converter.convertPzn()));
		list.add(NarrativeElement.of("Snomed Ct", converter.convertSnomedCt()));
		list.add(NarrativeElement.usingToString("Typ Des Impfeintrags", converter.convertTypDesImpfeintrags()));
		list.add(NarrativeElement.fromDate("Verabreichungsdatum", converter.convertVerabreichungsdatum()));
	return list;
	}

	/**
	 * Builds 6 elements for a material or item. Only Patient Id becomes a link; the article
	 * number, storage place, name and manufacturer go through of.
	 */
	public static List<NarrativeElement> obtainMaterialSache(ConvertMaterialSache converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Artikelnummer", converter.convertArtikelnummer()));
		list.add(NarrativeElement.of("Aufbewahrungs Ort", converter.convertAufbewahrungsOrt()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Material Oder Sach Name", converter.convertMaterialOderSachName()));
		list.add(NarrativeElement.of("Name Des Herstellers", converter.convertNameDesHerstellers()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 18 elements for a BG invoice. Patient Id is the only internal link. The other ids,
	 * such as Abrechnung Vorlaeufig Id, Rechnungsempfaenger Id and Weiterbehandlung Durch Id, go
	 * through of as plain values. Auslagen, Mahnungen, Sonstiges Honorar and Unfall Kontakte go
	 * through fromCollection, and Ist Abgerechnet through fromBoolean.
	 */
	public static List<NarrativeElement> obtainAbrechnungBg(ConvertAbrechnungBg converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Abrechnung Vorlaeufig Id", converter.convertAbrechnungVorlaeufigId()));
		list.add(NarrativeElement.fromCollection("Auslagen", converter.convertAuslagen()));
		list.add(NarrativeElement.of("Betriebsstaette Rechnungsersteller Id", converter.convertBetriebsstaetteRechnungserstellerId()));
		list.add(NarrativeElement.of("Betriebsstaette Rechnungsersteller Iknr", converter.convertBetriebsstaetteRechnungserstellerIknr()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abgerechnet", converter.convertIstAbgerechnet()));
		list.add(NarrativeElement.of("Krankenversicherungsverhaeltnis Id", converter.convertKrankenversicherungsverhaeltnisId()));
		list.add(NarrativeElement.fromCollection("Mahnungen", converter.convertMahnungen()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromDate("Rechnungsdatum", converter.convertRechnungsdatum()));
		list.add(NarrativeElement.of("Rechnungsempfaenger Id", converter.convertRechnungsempfaengerId()));
		list.add(NarrativeElement.of("Rechnungsempfaenger Iknr", converter.convertRechnungsempfaengerIknr()));
		list.add(NarrativeElement.of("Rechnungsnummer", converter.convertRechnungsnummer()));
		list.add(NarrativeElement.of("Referenz Zum Unfallbetrieb", converter.convertReferenzZumUnfallbetrieb()));
		list.add(NarrativeElement.fromCollection("Sonstiges Honorar", converter.convertSonstigesHonorar()));
		list.add(NarrativeElement.fromCollection("Unfall Kontakte", converter.convertUnfallKontakte()));
		list.add(NarrativeElement.of("Unfall Ort", converter.convertUnfallOrt()));
		list.add(NarrativeElement.of("Weiterbehandlung Durch Id", converter.convertWeiterbehandlungDurchId()));
	return list;
	}

	/**
	 * Builds 8 elements for a provisional invoice, four of them internal links: Behandelnder
	 * Funktion Id to BEHANDELNDERFUNKTION, Behandelnder Id to BEHANDELNDER, Betriebstaette Id to
	 * BETRIEBSSTAETTE and Patient Id to PATIENT. Is Abegrechnet goes through usingToString rather
	 * than fromBoolean.
	 */
	public static List<NarrativeElement> obtainAbrechnungVorlaeufig(ConvertAbrechnungVorlaeufig converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromCollection("Abrechnungspositionen", converter.convertAbrechnungspositionen()));
		list.add(NarrativeElement.createInternalReference("Behandelnder Funktion Id", AwsstReference.fromId(BEHANDELNDERFUNKTION, converter.convertBehandelnderFunktionId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Behandelnder Id", AwsstReference.fromId(BEHANDELNDER, converter.convertBehandelnderId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Betriebstaette Id", AwsstReference.fromId(BETRIEBSSTAETTE, converter.convertBetriebstaetteId()).getRef()));
		list.add(NarrativeElement.fromDate("Erstellungsdatum", converter.convertErstellungsdatum()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Is Abegrechnet", converter.convertIsAbegrechnet()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 7 elements for the second provisional invoice variant. Unlike
	 * obtainAbrechnungVorlaeufig, the Behandelnder Funktion, Behandelnder and Betriebstaette ids
	 * go through of, so only Patient Id becomes a link. No billed flag is read.
	 */
	public static List<NarrativeElement> obtainAbrechnungVorlaeufig2(ConvertAbrechnungVorlaeufig2 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromCollection("Abrechnungspositionen", converter.convertAbrechnungspositionen()));
		list.add(NarrativeElement.of("Behandelnder Funktion Id", converter.convertBehandelnderFunktionId()));
		list.add(NarrativeElement.of("Behandelnder Id", converter.convertBehandelnderId()));
		list.add(NarrativeElement.of("Betriebstaette Id", converter.convertBetriebstaetteId()));
		list.add(NarrativeElement.fromDate("Erstellungsdatum", converter.convertErstellungsdatum()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 24 elements for a private invoice. Patient Id is the only link; every other id,
	 * including Behandelnder Funktion Id, goes through of. Monetary and rate fields such as
	 * Direktzahlungsbetrag, Minderungssatz In Prozent and Nachlass go through usingToString.
	 * Auslagen, Entschaedigung, Mahnungen and Sonstiges Honorar go through fromCollection.
	 */
	public static List<NarrativeElement> obtainAbrechnungPrivat(ConvertAbrechnungPrivat converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Abrechnung Vorlaeufig Id", converter.convertAbrechnungVorlaeufigId()));
		list.add(NarrativeElement.of("Abrechnungsdienst Id", converter.convertAbrechnungsdienstId()));
		list.add(NarrativeElement.of("Abrechnungsdienst Iknr", converter.convertAbrechnungsdienstIknr()));
		list.add(NarrativeElement.fromCollection("Auslagen", converter.convertAuslagen()));
		list.add(NarrativeElement.of("Behandelnder Funktion Id", converter.convertBehandelnderFunktionId()));
		list.add(NarrativeElement.usingToString("Direktzahlungsbetrag", converter.convertDirektzahlungsbetrag()));
		list.add(NarrativeElement.fromCollection("Entschaedigung", converter.convertEntschaedigung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abgerechnet", converter.convertIstAbgerechnet()));
		// Ist Rechnungsempfaenger Patient goes through usingToString, while Ist Abgerechnet just
		// above goes through fromBoolean.
		list.add(NarrativeElement.usingToString("Ist Rechnungsempfaenger Patient", converter.convertIstRechnungsempfaengerPatient()));
		list.add(NarrativeElement.usingToString("Kontoverbindung", converter.convertKontoverbindung()));
		list.add(NarrativeElement.of("Krankenversicherungsverhaeltnis Id", converter.convertKrankenversicherungsverhaeltnisId()));
		list.add(NarrativeElement.of("Kundennummer Abrechnungsdienst", converter.convertKundennummerAbrechnungsdienst()));
		list.add(NarrativeElement.fromCollection("Mahnungen", converter.convertMahnungen()));
		list.add(NarrativeElement.usingToString("Minderungssatz In Prozent", converter.convertMinderungssatzInProzent()));
		list.add(NarrativeElement.usingToString("Nachlass", converter.convertNachlass()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Privater Abrechnungstyp", converter.convertPrivaterAbrechnungstyp()));
		list.add(NarrativeElement.fromDate("Rechnungsdatum", converter.convertRechnungsdatum()));
		list.add(NarrativeElement.of("Rechnungsempfaenger Id", converter.convertRechnungsempfaengerId()));
		list.add(NarrativeElement.of("Rechnungsnummer", converter.convertRechnungsnummer()));
		list.add(NarrativeElement.fromCollection("Sonstiges Honorar", converter.convertSonstigesHonorar()));
		list.add(NarrativeElement.of("Weiterbehandlung Durch Id", converter.convertWeiterbehandlungDurchId()));
		list.add(NarrativeElement.of("Zusaetzlicher Privattarif", converter.convertZusaetzlicherPrivattarif()));
	return list;
	}

	/**
	 * Builds 20 elements for an HzV or selective-contract invoice. Patient Id is the only link.
	 * Six fields go through fromCollection: insurance relationships, the two approval lists,
	 * Mahnungen, Ringversuchszertifikat and Vertragskennzeichen. Korrekturzaehler goes through
	 * usingToString.
	 */
	public static List<NarrativeElement> obtainAbrechnungHzvBesondereVersorgungSelektiv(ConvertAbrechnungHzvBesondereVersorgungSelektiv converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Abrechnung Vorlaeufig Id", converter.convertAbrechnungVorlaeufigId()));
		list.add(NarrativeElement.of("Betriebsstaette Id", converter.convertBetriebsstaetteId()));
		list.add(NarrativeElement.of("Betriebsstaette Iknr", converter.convertBetriebsstaetteIknr()));
		list.add(NarrativeElement.fromCollection("Hzv Versicherungsverhaeltnisse", converter.convertHzvVersicherungsverhaeltnisse()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abgerechnet", converter.convertIstAbgerechnet()));
		list.add(NarrativeElement.usingToString("Korrekturzaehler", converter.convertKorrekturzaehler()));
		list.add(NarrativeElement.of("Krankenversicherungsverhaeltnis Id", converter.convertKrankenversicherungsverhaeltnisId()));
		list.add(NarrativeElement.fromCollection("Leistungsgenehmigung Heilmittel", converter.convertLeistungsgenehmigungHeilmittel()));
		list.add(NarrativeElement.fromCollection("Leistungsgenehmigung Psychotherapie", converter.convertLeistungsgenehmigungPsychotherapie()));
		list.add(NarrativeElement.fromCollection("Mahnungen", converter.convertMahnungen()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromDate("Rechnungsdatum", converter.convertRechnungsdatum()));
		list.add(NarrativeElement.of("Rechnungsempfaenger Id", converter.convertRechnungsempfaengerId()));
		list.add(NarrativeElement.of("Rechnungsempfaenger Iknr", converter.convertRechnungsempfaengerIknr()));
		list.add(NarrativeElement.of("Rechnungsinformation", converter.convertRechnungsinformation()));
		list.add(NarrativeElement.of("Rechnungsnummer", converter.convertRechnungsnummer()));
		list.add(NarrativeElement.fromCollection("Ringversuchszertifikat", converter.convertRingversuchszertifikat()));
		list.add(NarrativeElement.fromCollection("Vertragskennzeichen", converter.convertVertragskennzeichen()));
		list.add(NarrativeElement.of("Weiterbehandlung Durch Id", converter.convertWeiterbehandlungDurchId()));
	return list;
	}

	/**
	 * Builds 21 elements for a statutory invoice. Patient Id is the only link, and Behandelnder
	 * Funktion Ref stays a plain value. Four Ist flags go through fromBoolean. Abrechnungsgebiet,
	 * Jahr, Quartal, Kostentraeger Abrechnung and Scheinuntergruppe go through usingToString.
	 */
	public static List<NarrativeElement> obtainAbrechnungVertragsaerztlich(ConvertAbrechnungVertragsaerztlich converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Abrechnung Vorlaeufig Id", converter.convertAbrechnungVorlaeufigId()));
		list.add(NarrativeElement.usingToString("Abrechnungsgebiet", converter.convertAbrechnungsgebiet()));
		list.add(NarrativeElement.of("Behandelnder Funktion Ref", converter.convertBehandelnderFunktionRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abgerechnet", converter.convertIstAbgerechnet()));
		list.add(NarrativeElement.fromBoolean("Ist Anerkannte Psychotherapie", converter.convertIstAnerkanntePsychotherapie()));
		list.add(NarrativeElement.fromBoolean("Ist Somatische Ursache", converter.convertIstSomatischeUrsache()));
		list.add(NarrativeElement.fromBoolean("Ist Unfallfolge", converter.convertIstUnfallfolge()));
		list.add(NarrativeElement.usingToString("Jahr", converter.convertJahr()));
		list.add(NarrativeElement.of("Kennziffer Sa", converter.convertKennzifferSa()));
		list.add(NarrativeElement.usingToString("Kostentraeger Abrechnung", converter.convertKostentraegerAbrechnung()));
		list.add(NarrativeElement.of("Krankenversicherungsverhaeltnis Id", converter.convertKrankenversicherungsverhaeltnisId()));
		list.add(NarrativeElement.fromCollection("Leistungsgenehmigung Heilmittel", converter.convertLeistungsgenehmigungHeilmittel()));
		list.add(NarrativeElement.fromCollection("Leistungsgenehmigung Psychotherapie", converter.convertLeistungsgenehmigungPsychotherapie()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		// Quartal and Jahr further up are separate elements; this method does not combine them
		// into one period.
		list.add(NarrativeElement.usingToString("Quartal", converter.convertQuartal()));
		list.add(NarrativeElement.fromDate("Rechnungsdatum", converter.convertRechnungsdatum()));
		list.add(NarrativeElement.fromCollection("Ringversuchszertifikat", converter.convertRingversuchszertifikat()));
		list.add(NarrativeElement.of("Schein Id", converter.convertScheinId()));
		list.add(NarrativeElement.usingToString("Scheinuntergruppe", converter.convertScheinuntergruppe()));
		list.add(NarrativeElement.of("Weiterbehandlung Durch Id", converter.convertWeiterbehandlungDurchId()));
	return list;
	}

	/**
	 * Builds 10 elements for a spa treatment. Antrag resolves against KUR_ANTRAG, Begegnung Id
	 * against BEGEGNUNG and Patient Id against PATIENT. Start, Ende and Datum Kurabruch go through
	 * fromDate, and three flags go through fromBoolean.
	 */
	public static List<NarrativeElement> obtainKur(ConvertKur converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Antrag", AwsstReference.fromId(KUR_ANTRAG, converter.convertAntrag()).getRef()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Datum Kurabruch", converter.convertDatumKurabruch()));
		list.add(NarrativeElement.fromDate("Ende", converter.convertEnde()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abrechnungsrelevant", converter.convertIstAbrechnungsrelevant()));
		list.add(NarrativeElement.fromBoolean("Ist Verhaltenspraeventitive Massnahmen Angeregt", converter.convertIstVerhaltenspraeventitiveMassnahmenAngeregt()));
		list.add(NarrativeElement.fromBoolean("Ist Verhaltenspraeventitive Massnahmen Durchgefuehrt", converter.convertIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromDate("Start", converter.convertStart()));
	return list;
	}

	/**
	 * Builds 4 elements for an accident location. Adresse goes through usingToString and Name Des
	 * Ortes through of; only Patient Id is a link.
	 */
	public static List<NarrativeElement> obtainUnfallOrt(ConvertUnfallOrt converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Adresse", converter.convertAdresse()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Name Des Ortes", converter.convertNameDesOrtes()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 7 elements for a custom observation. Value goes through usingToString while Einheit
	 * goes through of, so the number and its unit are separate elements.
	 */
	public static List<NarrativeElement> obtainEigeneObservation(ConvertEigeneObservation converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Einheit", converter.convertEinheit()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Loinc", converter.convertLoinc()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Value", converter.convertValue()));
	return list;
	}

	/**
	 * Builds 10 elements for a spa approval. Krankenversicherungsverhaeltnis Id resolves against
	 * KRANKENVERSICHERUNGSVERHAELTNIS. Kur Antrag Ref is passed to of as a plain value, unlike
	 * obtainKur, which links its Antrag through KUR_ANTRAG. Genehmigte Dauer In Wochen goes
	 * through usingToString.
	 */
	public static List<NarrativeElement> obtainKurKurgenehmigung(ConvertKurKurgenehmigung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Bewilligungsdatum", converter.convertBewilligungsdatum()));
		list.add(NarrativeElement.usingToString("Genehmigte Dauer In Wochen", converter.convertGenehmigteDauerInWochen()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Status Aktiv", converter.convertIstStatusAktiv()));
		list.add(NarrativeElement.createInternalReference("Krankenversicherungsverhaeltnis Id", AwsstReference.fromId(KRANKENVERSICHERUNGSVERHAELTNIS, converter.convertKrankenversicherungsverhaeltnisId()).getRef()));
		list.add(NarrativeElement.of("Kur Antrag Ref", converter.convertKurAntragRef()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Versicherer Id", converter.convertVersichererId()));
		list.add(NarrativeElement.of("Versicherer Iknr", converter.convertVersichererIknr()));
		list.add(NarrativeElement.of("Versicherer Name", converter.convertVersichererName()));
	return list;
	}

	/**
	 * Builds 7 elements for a practice supplies request. Behandelnder Ref and Medikament Referenz
	 * stay plain values; Patient Id is the only link. Ist Arzneimittel goes through fromBoolean.
	 */
	public static List<NarrativeElement> obtainAnforderungSprechstundenbedarf(ConvertAnforderungSprechstundenbedarf converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Anforderungsdatum", converter.convertAnforderungsdatum()));
		list.add(NarrativeElement.of("Behandelnder Ref", converter.convertBehandelnderRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Arzneimittel", converter.convertIstArzneimittel()));
		list.add(NarrativeElement.of("Medikament Als Text", converter.convertMedikamentAlsText()));
		list.add(NarrativeElement.of("Medikament Referenz", converter.convertMedikamentReferenz()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 11 elements for a selective contract. Datum Antragstellung, Startdatum and Enddatum
	 * go through fromDate; Einschreibestatus and Gebuehrenordnung go through usingToString.
	 * Rechnungsempfaenger and Kostentraeger Id stay plain values.
	 */
	public static List<NarrativeElement> obtainSelektivvertrag(ConvertSelektivvertrag converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Datum Antragstellung", converter.convertDatumAntragstellung()));
		list.add(NarrativeElement.usingToString("Einschreibestatus", converter.convertEinschreibestatus()));
		list.add(NarrativeElement.fromDate("Enddatum", converter.convertEnddatum()));
		list.add(NarrativeElement.usingToString("Gebuehrenordnung", converter.convertGebuehrenordnung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Kostentraeger Id", converter.convertKostentraegerId()));
		list.add(NarrativeElement.of("Kostentraeger Name", converter.convertKostentraegerName()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Rechnungsempfaenger", converter.convertRechnungsempfaenger()));
		list.add(NarrativeElement.fromDate("Startdatum", converter.convertStartdatum()));
		list.add(NarrativeElement.of("Vertragskennzeichen", converter.convertVertragskennzeichen()));
	return list;
	}

	/**
	 * Builds 5 elements for a special custom observation; its components go through fromCollection
	 * as one element instead of one element per component.
	 */
	public static List<NarrativeElement> obtainEigeneObservationSpeziell(ConvertEigeneObservationSpeziell converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahmezeitpunkt", converter.convertAufnahmezeitpunkt()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Observation Komponenten", converter.convertObservationKomponenten()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 23 elements for an accident. Four fields become links: Begegnung Id to BEGEGNUNG,
	 * Erstmalig Behandelt Von Id to BEHANDELNDER, Patient Id to PATIENT and Unfallbetrieb Ref to
	 * ORGANISATION. Erstmalig Behandelt Von Name stays plain next to its link. Text and Liste
	 * Weiterer Aerzte go through fromCollection. Four time fields, including the working-hours
	 * start and end, go through fromDate.
	 */
	public static List<NarrativeElement> obtainUnfall(ConvertUnfall converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Beginn Der Arbeitszeit", converter.convertBeginnDerArbeitszeit()));
		list.add(NarrativeElement.of("Beurteilung Der Arbeitsfaehigkeit", converter.convertBeurteilungDerArbeitsfaehigkeit()));
		list.add(NarrativeElement.fromDate("Ende Der Arbeitszeit", converter.convertEndeDerArbeitszeit()));
		list.add(NarrativeElement.fromDate("Erstmalig Behandelt Am", converter.convertErstmaligBehandeltAm()));
		list.add(NarrativeElement.createInternalReference("Erstmalig Behandelt Von Id", AwsstReference.fromId(BEHANDELNDER, converter.convertErstmaligBehandeltVonId()).getRef()));
		list.add(NarrativeElement.of("Erstmalig Behandelt Von Name", converter.convertErstmaligBehandeltVonName()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Besondere Behandlung", converter.convertIstBesondereBehandlung()));
		list.add(NarrativeElement.fromBoolean("Ist Stationaer", converter.convertIstStationaer()));
		list.add(NarrativeElement.usingToString("Klinischer Status", converter.convertKlinischerStatus()));
		list.add(NarrativeElement.fromCollection("Liste Weiterer Aerzte", converter.convertListeWeitererAerzte()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromBoolean("Sind Zweifel Am Arbeitsunfall", converter.convertSindZweifelAmArbeitsunfall()));
		list.add(NarrativeElement.fromCollection("Text", converter.convertText()));
		list.add(NarrativeElement.createInternalReference("Unfallbetrieb Ref", AwsstReference.fromId(ORGANISATION, converter.convertUnfallbetriebRef()).getRef()));
		list.add(NarrativeElement.of("Unfallhergang", converter.convertUnfallhergang()));
		// Unfallort is plain text through of; the accident place is not linked to a resource here.
		list.add(NarrativeElement.of("Unfallort", converter.convertUnfallort()));
		list.add(NarrativeElement.of("Verhalten Nach Dem Unfall", converter.convertVerhaltenNachDemUnfall()));
		list.add(NarrativeElement.usingToString("Verification Status", converter.convertVerificationStatus()));
		list.add(NarrativeElement.of("Vorherige Behandlung", converter.convertVorherigeBehandlung()));
		list.add(NarrativeElement.of("Weiterbehandlung Durch", converter.convertWeiterbehandlungDurch()));
		list.add(NarrativeElement.fromDate("Zeitstempel", converter.convertZeitstempel()));
	return list;
	}

	/**
	 * Builds 15 elements for a psychotherapy approval. The before and after pairs marked 1417 are
	 * separate elements: counts through usingToString, fee schedules through fromCollection and
	 * the reference-person flags through fromBoolean. Krankenversicherungsverhaeltnis Id and
	 * Leistungsanfrage Id stay plain values; only Patient Id is a link.
	 */
	public static List<NarrativeElement> obtainLeistungsgenehmigungPsychotherapie(ConvertLeistungsgenehmigungPsychotherapie converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Anzahl Der Bewilligten Leistungen Nach1417", converter.convertAnzahlDerBewilligtenLeistungenNach1417()));
		list.add(NarrativeElement.usingToString("Anzahl Der Bewilligten Leistungen Vor1417", converter.convertAnzahlDerBewilligtenLeistungenVor1417()));
		list.add(NarrativeElement.fromDate("Bewilligungsdatum", converter.convertBewilligungsdatum()));
		list.add(NarrativeElement.fromCollection("Gebuehrenordnung Nach1417", converter.convertGebuehrenordnungNach1417()));
		list.add(NarrativeElement.fromCollection("Gebuehrenordnung Vor1417", converter.convertGebuehrenordnungVor1417()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Leistung Fuer Bezugsperson Nach1417", converter.convertIstLeistungFuerBezugspersonNach1417()));
		list.add(NarrativeElement.fromBoolean("Ist Leistung Fuer Bezugsperson Vor1417", converter.convertIstLeistungFuerBezugspersonVor1417()));
		list.add(NarrativeElement.fromBoolean("Ist Status Aktiv", converter.convertIstStatusAktiv()));
		list.add(NarrativeElement.of("Krankenversicherungsverhaeltnis Id", converter.convertKrankenversicherungsverhaeltnisId()));
		list.add(NarrativeElement.of("Leistungsanfrage Id", converter.convertLeistungsanfrageId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Versicherer Id", converter.convertVersichererId()));
		list.add(NarrativeElement.of("Versicherer Iknr", converter.convertVersichererIknr()));
		list.add(NarrativeElement.of("Versicherer Name", converter.convertVersichererName()));
	return list;
	}

	/**
	 * Builds 9 elements for a spa extension. Krankenversicherungsverhaeltnis Id is linked as in
	 * obtainKurKurgenehmigung, and Verlaengerung In Wochen goes through usingToString.
	 */
	public static List<NarrativeElement> obtainKurKurverlaengerung(ConvertKurKurverlaengerung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Bewilligungsdatum", converter.convertBewilligungsdatum()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Status Aktiv", converter.convertIstStatusAktiv()));
		list.add(NarrativeElement.createInternalReference("Krankenversicherungsverhaeltnis Id", AwsstReference.fromId(KRANKENVERSICHERUNGSVERHAELTNIS, converter.convertKrankenversicherungsverhaeltnisId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Verlaengerung In Wochen", converter.convertVerlaengerungInWochen()));
		list.add(NarrativeElement.of("Versicherer Id", converter.convertVersichererId()));
		list.add(NarrativeElement.of("Versicherer Iknr", converter.convertVersichererIknr()));
		list.add(NarrativeElement.of("Versicherer Name", converter.convertVersichererName()));
	return list;
	}

	/**
	 * Builds 5 elements for an aid. Hilfsmittelart goes through usingToString and the product name
	 * and number through of.
	 */
	public static List<NarrativeElement> obtainHilfsmittel(ConvertHilfsmittel converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Hilfsmittelart", converter.convertHilfsmittelart()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Produktname", converter.convertProduktname()));
		list.add(NarrativeElement.of("Produktnummer", converter.convertProduktnummer()));
	return list;
	}

	/**
	 * Builds 7 elements for a genetic examination. Begegnung Id goes through of as a plain value,
	 * so only Patient Id is a link. The disease OMIM P codes go through fromCollection, while the
	 * single G and P codes of the examined gene go through of.
	 */
	public static List<NarrativeElement> obtainGenetischeUntersuchung(ConvertGenetischeUntersuchung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Begegnung Id", converter.convertBegegnungId()));
		list.add(NarrativeElement.of("Beschreibung Omim Code", converter.convertBeschreibungOmimCode()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Omim G Code Untersuchte Gen", converter.convertOmimGCodeUntersuchteGen()));
		list.add(NarrativeElement.of("Omim P Code Untersuchte Gen", converter.convertOmimPCodeUntersuchteGen()));
		list.add(NarrativeElement.fromCollection("Omim P Codes Erkrankung", converter.convertOmimPCodesErkrankung()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 9 elements for a spa application. Ist Kompaktur and Kompaktur Nicht Moeglich go
	 * through fromBoolean as two separate flags, and Kur Art goes through usingToString.
	 */
	public static List<NarrativeElement> obtainKurAntrag(ConvertKurAntrag converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Kompaktur", converter.convertIstKompaktur()));
		list.add(NarrativeElement.fromBoolean("Kompaktur Nicht Moeglich", converter.convertKompakturNichtMoeglich()));
		list.add(NarrativeElement.usingToString("Kur Art", converter.convertKurArt()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Versicherer Id", converter.convertVersichererId()));
		list.add(NarrativeElement.of("Versicherer Iknr", converter.convertVersichererIknr()));
		list.add(NarrativeElement.of("Versicherer Name", converter.convertVersichererName()));
	return list;
	}

	/**
	 * Builds 9 elements for a ring trial certificate. Beginn Gueltigkeit and Ende Gueltigkeit go
	 * through fromDate. Pn Sd Uu and Ringversuchszertifikat Kennung go through usingToString, and
	 * the Analyt Id stays a plain value.
	 */
	public static List<NarrativeElement> obtainRingversuchszertifikat(ConvertRingversuchszertifikat converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Beginn Gueltigkeit", converter.convertBeginnGueltigkeit()));
		list.add(NarrativeElement.fromDate("Ende Gueltigkeit", converter.convertEndeGueltigkeit()));
		list.add(NarrativeElement.of("Geraetetyp", converter.convertGeraetetyp()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Name Hersteller", converter.convertNameHersteller()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.usingToString("Pn Sd Uu", converter.convertPnSdUu()));
		list.add(NarrativeElement.of("Ringversuchszertifikat Analyt Id", converter.convertRingversuchszertifikatAnalytId()));
		list.add(NarrativeElement.usingToString("Ringversuchszertifikat Kennung", converter.convertRingversuchszertifikatKennung()));
	return list;
	}

	/**
	 * Builds 7 elements for a reference person. Adresse, Kondaktdaten and Name all go through
	 * fromCollection here, whereas obtainPerson and obtainMitarbeiter send Adresse and Name
	 * through usingToString.
	 */
	public static List<NarrativeElement> obtainBezugsperson(ConvertBezugsperson converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromCollection("Adresse", converter.convertAdresse()));
		list.add(NarrativeElement.fromDate("Geburtsdatum", converter.convertGeburtsdatum()));
		list.add(NarrativeElement.usingToString("Geschlecht", converter.convertGeschlecht()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Kondaktdaten", converter.convertKondaktdaten()));
		list.add(NarrativeElement.fromCollection("Name", converter.convertName()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 9 elements for a long-term medication. Ausgestellt, Dauermedikation Seit and
	 * Dauermedikation Bis go through fromDate. Medikament Id stays a plain value, unlike
	 * obtainVerordnungArzneimittel, which links it through MEDIKAMENT. Ist Aktiv goes through
	 * usingToString.
	 */
	public static List<NarrativeElement> obtainDauermedikation(ConvertDauermedikation converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Ausgestellt", converter.convertAusgestellt()));
		list.add(NarrativeElement.of("Beschreibung", converter.convertBeschreibung()));
		list.add(NarrativeElement.fromDate("Dauermedikation Bis", converter.convertDauermedikationBis()));
		list.add(NarrativeElement.fromDate("Dauermedikation Seit", converter.convertDauermedikationSeit()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Ist Aktiv", converter.convertIstAktiv()));
		list.add(NarrativeElement.of("Medikament Id", converter.convertMedikamentId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Weitere Angaben", converter.convertWeitereAngaben()));
	return list;
	}

	/**
	 * Builds 12 elements for an allergy. Begegnung goes through of as a plain value, so only
	 * Patient Id is a link. The responsible substance appears as four separate plain elements,
	 * Atc, Edqm, Name and Pzn. Klinische Symptome goes through fromCollection.
	 */
	public static List<NarrativeElement> obtainAllergie(ConvertAllergie converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Aufnahme Datum", converter.convertAufnahmeDatum()));
		list.add(NarrativeElement.usingToString("Befund Erfassungsart", converter.convertBefundErfassungsart()));
		list.add(NarrativeElement.of("Begegnung", converter.convertBegegnung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromCollection("Klinische Symptome", converter.convertKlinischeSymptome()));
		list.add(NarrativeElement.usingToString("Klinischer Status", converter.convertKlinischerStatus()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Verantwortliche Substanz Atc", converter.convertVerantwortlicheSubstanzAtc()));
		list.add(NarrativeElement.of("Verantwortliche Substanz Edqm", converter.convertVerantwortlicheSubstanzEdqm()));
		list.add(NarrativeElement.of("Verantwortliche Substanz Name", converter.convertVerantwortlicheSubstanzName()));
		list.add(NarrativeElement.of("Verantwortliche Substanz Pzn", converter.convertVerantwortlicheSubstanzPzn()));
		list.add(NarrativeElement.usingToString("Verification Status", converter.convertVerificationStatus()));
	return list;
	}

	/**
	 * Builds 8 elements for an inpatient stay. Uebergeordnete Begegnung resolves against BEGEGNUNG
	 * and Patient Id against PATIENT. Behandelnder and Organisation Ref stay plain values, and
	 * Vermittlungsart goes through of, while obtainBegegnung sends the same label through
	 * usingToString.
	 */
	public static List<NarrativeElement> obtainStationaereBehandlung(ConvertStationaereBehandlung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Beginn", converter.convertBeginn()));
		list.add(NarrativeElement.of("Behandelnder", converter.convertBehandelnder()));
		list.add(NarrativeElement.fromDate("Ende", converter.convertEnde()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.of("Organisation Ref", converter.convertOrganisationRef()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Uebergeordnete Begegnung", AwsstReference.fromId(BEGEGNUNG, converter.convertUebergeordneteBegegnung()).getRef()));
		list.add(NarrativeElement.of("Vermittlungsart", converter.convertVermittlungsart()));
	return list;
	}

	/**
	 * Builds 9 elements for a remedy prescription. Begegnung Id, Diagnose Ref and Patient Id
	 * become links, with Diagnose Ref resolved against DIAGNOSE. Erlaeuterung and Icd10gm go
	 * through fromCollection, and Grund and Bezeichnung through of.
	 */
	public static List<NarrativeElement> obtainVerordnungHeilmittel(ConvertVerordnungHeilmittel converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Authored On", converter.convertAuthoredOn()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Bezeichnung", converter.convertBezeichnung()));
		list.add(NarrativeElement.createInternalReference("Diagnose Ref", AwsstReference.fromId(DIAGNOSE, converter.convertDiagnoseRef()).getRef()));
		list.add(NarrativeElement.fromCollection("Erlaeuterung", converter.convertErlaeuterung()));
		list.add(NarrativeElement.of("Grund", converter.convertGrund()));
		list.add(NarrativeElement.fromCollection("Icd10gm", converter.convertIcd10gm()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 4 elements for an onward treatment note: Authored On through fromDate, Id, the
	 * Patient link and Performer as a plain value.
	 */
	public static List<NarrativeElement> obtainWeiterbehandlungDurch(ConvertWeiterbehandlungDurch converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Authored On", converter.convertAuthoredOn()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Performer", converter.convertPerformer()));
	return list;
	}

	/**
	 * Builds 9 elements for an aid prescription, four of them links: Begegnung Id to BEGEGNUNG,
	 * Diagnose Id to DIAGNOSE, Hilfsmittel Id to HILFSMITTEL and Patient Id to PATIENT. Grund goes
	 * through fromCollection here, while obtainVerordnungHeilmittel sends its Grund through of.
	 */
	public static List<NarrativeElement> obtainVerordnungHilfsmittel(ConvertVerordnungHilfsmittel converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Diagnose Id", AwsstReference.fromId(DIAGNOSE, converter.convertDiagnoseId()).getRef()));
		list.add(NarrativeElement.fromCollection("Erlaeuterung", converter.convertErlaeuterung()));
		list.add(NarrativeElement.fromCollection("Grund", converter.convertGrund()));
		list.add(NarrativeElement.createInternalReference("Hilfsmittel Id", AwsstReference.fromId(HILFSMITTEL, converter.convertHilfsmittelId()).getRef()));
		list.add(NarrativeElement.fromCollection("Icd10gm", converter.convertIcd10gm()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 11 elements for a sick note. Ausstellungsdatum, Feststelldatum, Start and Ende go
	 * through fromDate; Art goes through usingToString; Icd10gm and Text go through
	 * fromCollection. Begegnung Id and Patient Id are the two links.
	 */
	public static List<NarrativeElement> obtainVerordnungArbeitsunfaehigkeit(ConvertVerordnungArbeitsunfaehigkeit converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Art", converter.convertArt()));
		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromDate("Ende", converter.convertEnde()));
		list.add(NarrativeElement.fromDate("Feststelldatum", converter.convertFeststelldatum()));
		list.add(NarrativeElement.of("Grund", converter.convertGrund()));
		list.add(NarrativeElement.fromCollection("Icd10gm", converter.convertIcd10gm()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.fromDate("Start", converter.convertStart()));
		list.add(NarrativeElement.fromCollection("Text", converter.convertText()));
	return list;
	}

	/**
	 * Builds 10 elements for a drug prescription. Behandlender Id resolves against BEHANDELNDER,
	 * Medikament Id against MEDIKAMENT and Patient Id against PATIENT. Anzahl Packungen goes
	 * through usingToString and Ist Aut Idem through fromBoolean.
	 */
	public static List<NarrativeElement> obtainVerordnungArzneimittel(ConvertVerordnungArzneimittel converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Abgabehinweis", converter.convertAbgabehinweis()));
		list.add(NarrativeElement.usingToString("Anzahl Packungen", converter.convertAnzahlPackungen()));
		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.createInternalReference("Behandlender Id", AwsstReference.fromId(BEHANDELNDER, converter.convertBehandlenderId()).getRef()));
		list.add(NarrativeElement.of("Dosieranweisung", converter.convertDosieranweisung()));
		list.add(NarrativeElement.of("Gebrauchsanweisung", converter.convertGebrauchsanweisung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Aut Idem", converter.convertIstAutIdem()));
		list.add(NarrativeElement.createInternalReference("Medikament Id", AwsstReference.fromId(MEDIKAMENT, converter.convertMedikamentId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
	return list;
	}

	/**
	 * Builds 18 elements for a referral or commissioned treatment. Ueberweiser Id resolves against
	 * BEHANDELNDERFUNKTION but Ueberweisung An Ref against BEHANDELNDER, so the sender and the
	 * recipient links target different resource types. The Lanr and free-text Info fields beside
	 * them stay plain values. Five reference and code lists go through fromCollection.
	 */
	public static List<NarrativeElement> obtainBehandlungImAuftragUeberweisung(ConvertBehandlungImAuftragUeberweisung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Auftragsbeschreibung", converter.convertAuftragsbeschreibung()));
		list.add(NarrativeElement.fromCollection("Ausnahmekennziffern", converter.convertAusnahmekennziffern()));
		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.fromCollection("Befund Oder Medikation", converter.convertBefundOderMedikation()));
		list.add(NarrativeElement.fromCollection("Befund Ref", converter.convertBefundRef()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Diagnose In Textform", converter.convertDiagnoseInTextform()));
		list.add(NarrativeElement.fromCollection("Diagnosen Ref", converter.convertDiagnosenRef()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Abrechnungsrelevant", converter.convertIstAbrechnungsrelevant()));
		list.add(NarrativeElement.usingToString("Leistungsart", converter.convertLeistungsart()));
		list.add(NarrativeElement.fromCollection("Medikation Ref", converter.convertMedikationRef()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		// The sender is linked as a practitioner role, not a practitioner; the recipient further
		// down uses BEHANDELNDER.
		list.add(NarrativeElement.createInternalReference("Ueberweiser Id", AwsstReference.fromId(BEHANDELNDERFUNKTION, converter.convertUeberweiserId()).getRef()));
		list.add(NarrativeElement.of("Ueberweiser Info", converter.convertUeberweiserInfo()));
		list.add(NarrativeElement.of("Ueberweiser Lanr", converter.convertUeberweiserLanr()));
		list.add(NarrativeElement.of("Ueberweisung An Info", converter.convertUeberweisungAnInfo()));
		list.add(NarrativeElement.createInternalReference("Ueberweisung An Ref", AwsstReference.fromId(BEHANDELNDER, converter.convertUeberweisungAnRef()).getRef()));
	return list;
	}

	/**
	 * Builds 33 elements for the 4/2019 patient transport form. Begegnung Id, Betriebstaette Id
	 * (to BETRIEBSSTAETTE) and Patient Id become links. Most of the list is flags through
	 * fromBoolean, one per transport means or approval reason. Anzahl Pro Woche goes through
	 * usingToString and Icd10 Codes through fromCollection.
	 */
	public static List<NarrativeElement> obtainKrankenbefoerderung42019(ConvertKrankenbefoerderung42019 converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.usingToString("Anzahl Pro Woche", converter.convertAnzahlProWoche()));
		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.of("Begruendung Sonstiges", converter.convertBegruendungSonstiges()));
		list.add(NarrativeElement.fromDate("Behandlungstag Bis Voraussichtlich", converter.convertBehandlungstagBisVoraussichtlich()));
		list.add(NarrativeElement.fromDate("Behandlungstag Vom", converter.convertBehandlungstagVom()));
		list.add(NarrativeElement.of("Betriebsstaette Info", converter.convertBetriebsstaetteInfo()));
		list.add(NarrativeElement.createInternalReference("Betriebstaette Id", AwsstReference.fromId(BETRIEBSSTAETTE, converter.convertBetriebstaetteId()).getRef()));
		list.add(NarrativeElement.of("Genehmigungspflichtige Fahrt Begruendung", converter.convertGenehmigungspflichtigeFahrtBegruendung()));
		list.add(NarrativeElement.fromCollection("Icd10 Codes", converter.convertIcd10Codes()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Andere Befoerderungsmittel", converter.convertIstAndereBefoerderungsmittel()));
		list.add(NarrativeElement.fromBoolean("Ist Arbeitsunfall Oder Berufskrankheit", converter.convertIstArbeitsunfallOderBerufskrankheit()));
		// This Ist field goes through of rather than fromBoolean, unlike the Ist
		// Genehmigungspflichtig flags around it, so its value is shown as returned.
		list.add(NarrativeElement.of("Ist Genehmigungsfreie Fahrt Anderer Grund", converter.convertIstGenehmigungsfreieFahrtAndererGrund()));
		list.add(NarrativeElement.fromBoolean("Ist Genehmigungspflichtig Merkezeichen", converter.convertIstGenehmigungspflichtigMerkezeichen()));
		list.add(NarrativeElement.fromBoolean("Ist Genehmigungspflichtig Vergleichbare Mobilitaetseinschraenkung", converter.convertIstGenehmigungspflichtigVergleichbareMobilitaetseinschraenkung()));
		list.add(NarrativeElement.fromBoolean("Ist Genehmigungspflichtig Vergleichbarer Ausnahmefall", converter.convertIstGenehmigungspflichtigVergleichbarerAusnahmefall()));
		list.add(NarrativeElement.fromBoolean("Ist Genehmigungspflichtige Fahrt Anderer Grund", converter.convertIstGenehmigungspflichtigeFahrtAndererGrund()));
		list.add(NarrativeElement.fromBoolean("Ist Genehmungspflichtige Fahrt Dialyse Chemo Strahlentherapie", converter.convertIstGenehmungspflichtigeFahrtDialyseChemoStrahlentherapie()));
		list.add(NarrativeElement.fromBoolean("Ist Krankenhaus Voll Oder Teilstationaer", converter.convertIstKrankenhausVollOderTeilstationaer()));
		list.add(NarrativeElement.fromBoolean("Ist Krankenhaus Vor Oder Nachstationaer", converter.convertIstKrankenhausVorOderNachstationaer()));
		list.add(NarrativeElement.fromBoolean("Ist Krankentransport", converter.convertIstKrankentransport()));
		list.add(NarrativeElement.fromBoolean("Ist Liegend", converter.convertIstLiegend()));
		list.add(NarrativeElement.fromBoolean("Ist Notartzwagen", converter.convertIstNotartzwagen()));
		list.add(NarrativeElement.fromBoolean("Ist Rettungswagen", converter.convertIstRettungswagen()));
		list.add(NarrativeElement.fromBoolean("Ist Rollstuhl Notwendig", converter.convertIstRollstuhlNotwendig()));
		list.add(NarrativeElement.fromBoolean("Ist Taxi Oder Mietwagen", converter.convertIstTaxiOderMietwagen()));
		list.add(NarrativeElement.fromBoolean("Ist Tragestuhl Notwendig", converter.convertIstTragestuhlNotwendig()));
		list.add(NarrativeElement.fromBoolean("Ist Unfall Oder Unfallfolge", converter.convertIstUnfallOderUnfallfolge()));
		list.add(NarrativeElement.fromBoolean("Ist Versorgungsleiden", converter.convertIstVersorgungsleiden()));
		list.add(NarrativeElement.of("Ktw Begruendung", converter.convertKtwBegruendung()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Sonstiges Befoerderungsmittel Text", converter.convertSonstigesBefoerderungsmittelText()));
	return list;
	}

	/**
	 * Builds 44 elements for the patient transport form, the longest list in this class. Only
	 * Begegnung Id and Patient Id become links. Startort and Ziel Ort go through fromCollection,
	 * as do the two reasons for the means of transport. Several descriptive fields that sit next
	 * to their Ist flag, such as Ambulante Behandlung Sonstige Text, go through of as separate
	 * elements.
	 */
	public static List<NarrativeElement> obtainKrankenbefoerderung(ConvertKrankenbefoerderung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromBoolean("Ambulante Behandlung Beim Vertragsarzt", converter.convertAmbulanteBehandlungBeimVertragsarzt()));
		list.add(NarrativeElement.of("Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Sonstige", converter.convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige()));
		list.add(NarrativeElement.of("Ambulante Behandlung Hochfrequente Behandlung Vergleichbarer Ausnahmefall", converter.convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall()));
		list.add(NarrativeElement.of("Ambulante Behandlung Sonstige Text", converter.convertAmbulanteBehandlungSonstigeText()));
		list.add(NarrativeElement.of("Ambulante Behandlung Voraussichtliche Behandlungsdauer", converter.convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer()));
		list.add(NarrativeElement.of("Ambulante Operation Behandlungsdaten", converter.convertAmbulanteOperationBehandlungsdaten()));
		list.add(NarrativeElement.of("Anzahl Mitfahrer", converter.convertAnzahlMitfahrer()));
		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.fromDate("Befoerderungsdatum", converter.convertBefoerderungsdatum()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromCollection("Begruendung Des Befoerderungsmittel Diagnose Ref", converter.convertBegruendungDesBefoerderungsmittelDiagnoseRef()));
		list.add(NarrativeElement.fromCollection("Begruendung Des Befoerderungsmittel Freitext", converter.convertBegruendungDesBefoerderungsmittelFreitext()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.fromBoolean("Ist Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Schwerbehindertenausweis Mit Merkzeichen", converter.convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen()));
		list.add(NarrativeElement.fromBoolean("Ist Ambulante Behandlung Hochfrequente Behandlung Gemaess Anlage2", converter.convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2()));
		list.add(NarrativeElement.fromBoolean("Ist Ambulante Behandlung Im Krankenhaus", converter.convertIstAmbulanteBehandlungImKrankenhaus()));
		list.add(NarrativeElement.fromBoolean("Ist Ambulante Behandlung Sonstige", converter.convertIstAmbulanteBehandlungSonstige()));
		list.add(NarrativeElement.fromBoolean("Ist Ambulante Operation Gemaess115 B", converter.convertIstAmbulanteOperationGemaess115B()));
		list.add(NarrativeElement.fromBoolean("Ist Ambulante Operation Vor Oder Nachbehandlung", converter.convertIstAmbulanteOperationVorOderNachbehandlung()));
		list.add(NarrativeElement.fromBoolean("Ist Andere Befoerderungsmittel", converter.convertIstAndereBefoerderungsmittel()));
		// Ist Hinfahrt and Ist Rueckfahrt, further down, are independent flags; this method adds
		// both without relating them.
		list.add(NarrativeElement.fromBoolean("Ist Hinfahrt", converter.convertIstHinfahrt()));
		list.add(NarrativeElement.fromBoolean("Ist Krankenhaus Voll Oder Teilstationaer", converter.convertIstKrankenhausVollOderTeilstationaer()));
		list.add(NarrativeElement.fromBoolean("Ist Krankenhaus Vor Oder Nachstationaer", converter.convertIstKrankenhausVorOderNachstationaer()));
		list.add(NarrativeElement.fromBoolean("Ist Krankentransport", converter.convertIstKrankentransport()));
		list.add(NarrativeElement.fromBoolean("Ist Liegend", converter.convertIstLiegend()));
		list.add(NarrativeElement.fromBoolean("Ist Medizinisch Fachliche Betreuung Notwendig", converter.convertIstMedizinischFachlicheBetreuungNotwendig()));
		list.add(NarrativeElement.fromBoolean("Ist Medizinisch Technische Ausstattung Notwendig", converter.convertIstMedizinischTechnischeAusstattungNotwendig()));
		list.add(NarrativeElement.fromBoolean("Ist Nicht Umsetzbar Aus Rollstuhl", converter.convertIstNichtUmsetzbarAusRollstuhl()));
		list.add(NarrativeElement.fromBoolean("Ist Notartzwagen", converter.convertIstNotartzwagen()));
		list.add(NarrativeElement.fromBoolean("Ist Rettungswagen", converter.convertIstRettungswagen()));
		list.add(NarrativeElement.fromBoolean("Ist Rueckfahrt", converter.convertIstRueckfahrt()));
		list.add(NarrativeElement.fromBoolean("Ist Taxi Oder Mietwagen", converter.convertIstTaxiOderMietwagen()));
		list.add(NarrativeElement.fromBoolean("Ist Tragestuhl Notwendig", converter.convertIstTragestuhlNotwendig()));
		// These two frequency fields carry an Ist prefix but go through usingToString, so they are
		// shown as counts rather than yes or no values.
		list.add(NarrativeElement.usingToString("Ist Voraussichtliche Behandlungsfrequenz Anzahl Monat", converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat()));
		list.add(NarrativeElement.usingToString("Ist Voraussichtliche Behandlungsfrequenz Anzahl Pro Woche", converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche()));
		list.add(NarrativeElement.of("Krankenhaus Vor Oder Nachstationaer Behandlungsdaten", converter.convertKrankenhausVorOderNachstationaerBehandlungsdaten()));
		list.add(NarrativeElement.of("Medizinisch Fachliche Betreuung Beschreibung", converter.convertMedizinischFachlicheBetreuungBeschreibung()));
		list.add(NarrativeElement.of("Medizinisch Technische Ausstattung Andere", converter.convertMedizinischTechnischeAusstattungAndere()));
		list.add(NarrativeElement.fromDate("Operationsdatum", converter.convertOperationsdatum()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Sonstiges Befoerderungsmittel Text", converter.convertSonstigesBefoerderungsmittelText()));
		list.add(NarrativeElement.fromCollection("Startort", converter.convertStartort()));
		list.add(NarrativeElement.of("Wartezeit", converter.convertWartezeit()));
		list.add(NarrativeElement.fromCollection("Ziel Ort", converter.convertZielOrt()));
	return list;
	}

	/**
	 * Builds 4 elements for a transport means entry: Id, the Patient link, the free-text
	 * specification through of and Typ through usingToString.
	 */
	public static List<NarrativeElement> obtainKrankenbefoerderungBefoerderungsmittel(ConvertKrankenbefoerderungBefoerderungsmittel converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		list.add(NarrativeElement.of("Spezifizierung Sonstiges Befoerderungsmittel", converter.convertSpezifizierungSonstigesBefoerderungsmittel()));
		list.add(NarrativeElement.usingToString("Typ", converter.convertTyp()));
	return list;
	}

	/**
	 * Builds 21 elements for a referral or hospital admission. Five fields become links: Begegnung
	 * Id, Patient Id, Ueberweisung An Behandelnder Id to BEHANDELNDERFUNKTION, Ueberweisung An
	 * Betriebsstaette Id to BETRIEBSSTAETTE and Ueberweisung An Organisation Id to ORGANISATION.
	 * Ueberweisung An Fachrichtung stays plain. Ist Muster6 goes through usingToString, and six
	 * list fields go through fromCollection.
	 */
	public static List<NarrativeElement> obtainUeberweisungKhEinweisung(ConvertUeberweisungKhEinweisung converter){

		List<NarrativeElement> list = new ArrayList<>();

		list.add(NarrativeElement.fromDate("Arbeitsunfaehig Bis", converter.convertArbeitsunfaehigBis()));
		list.add(NarrativeElement.fromCollection("Auftrag Oder Fragestellung", converter.convertAuftragOderFragestellung()));
		list.add(NarrativeElement.usingToString("Auftragsart", converter.convertAuftragsart()));
		list.add(NarrativeElement.fromDate("Ausstellungsdatum", converter.convertAusstellungsdatum()));
		list.add(NarrativeElement.fromCollection("Befunde Ref", converter.convertBefundeRef()));
		list.add(NarrativeElement.fromCollection("Befunde Text", converter.convertBefundeText()));
		list.add(NarrativeElement.createInternalReference("Begegnung Id", AwsstReference.fromId(BEGEGNUNG, converter.convertBegegnungId()).getRef()));
		list.add(NarrativeElement.fromCollection("Bisherige Massnahmen", converter.convertBisherigeMassnahmen()));
		list.add(NarrativeElement.of("Diagnose Freitext", converter.convertDiagnoseFreitext()));
		list.add(NarrativeElement.fromCollection("Diagnosen", converter.convertDiagnosen()));
		list.add(NarrativeElement.of("Erlaeuterung", converter.convertErlaeuterung()));
		list.add(NarrativeElement.of("Id", converter.convertId()));
		list.add(NarrativeElement.usingToString("Ist Muster6", converter.convertIstMuster6()));
		list.add(NarrativeElement.usingToString("Leistungsart", converter.convertLeistungsart()));
		list.add(NarrativeElement.fromDate("Operationsdatum", converter.convertOperationsdatum()));
		list.add(NarrativeElement.createInternalReference("Patient Id", AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));
		// The three recipient links point at three different profiles and each is added whether or
		// not the others are set, so one referral can yield up to three recipient elements.
		list.add(NarrativeElement.createInternalReference("Ueberweisung An Behandelnder Id", AwsstReference.fromId(BEHANDELNDERFUNKTION, converter.convertUeberweisungAnBehandelnderId()).getRef()));
		list.add(NarrativeElement.createInternalReference("Ueberweisung An Betriebsstaette Id", AwsstReference.fromId(BETRIEBSSTAETTE, converter.convertUeberweisungAnBetriebsstaetteId()).getRef()));
		list.add(NarrativeElement.of("Ueberweisung An Fachrichtung", converter.convertUeberweisungAnFachrichtung()));
		list.add(NarrativeElement.createInternalReference("Ueberweisung An Organisation Id", AwsstReference.fromId(ORGANISATION, converter.convertUeberweisungAnOrganisationId()).getRef()));
		list.add(NarrativeElement.fromCollection("Untersuchungsergebnisse", converter.convertUntersuchungsergebnisse()));
	return list;
	}

}
