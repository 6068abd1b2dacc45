/*
 * Builds a plain-text dump of one converter object per static encode method. Each method calls
 * every listed getter of its interface exactly once, in a fixed order, and writes one line per
 * getter: a label, a colon and space, the value through StringBuilder.append(Object), and a
 * newline. No state is shared between calls, because every call makes its own StringBuilder, and
 * the last line is always the resource id. Readers written by ReaderGenerator return this text
 * from their toString, calling encode followed by the interface name without its Convert prefix.
 */
package conversion.narrative;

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
import java.lang.StringBuilder;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  ConvertInterfaceToStringGenerator 
public class ConvertInterfaceToString {

	/**
	 * Private and empty, so the class is only a holder of static methods and cannot be
	 * instantiated from outside.
	 */
	private ConvertInterfaceToString() {}

	/**
	 * Prints seventeen lines for an attachment, from MasterIdentifier to Id. Every value goes
	 * through StringBuilder.append(Object), so a null getter result appears as the word null
	 * rather than as an empty field. A null converter fails with NullPointerException at the first
	 * getter call, before any text is returned.
	 */
	public static String encodeAnlage(ConvertAnlage converter){

		StringBuilder sb = new StringBuilder();

		sb.append("MasterIdentifier: ").append(converter.convertMasterIdentifier()).append("\n");
		sb.append("Identifier: ").append(converter.convertIdentifier()).append("\n");
		sb.append("IstAktuell: ").append(converter.convertIstAktuell()).append("\n");
		sb.append("Anlagetyp: ").append(converter.convertAnlagetyp()).append("\n");
		sb.append("AktuellesDatum: ").append(converter.convertAktuellesDatum()).append("\n");
		sb.append("Anmerkung: ").append(converter.convertAnmerkung()).append("\n");
		sb.append("MimeType: ").append(converter.convertMimeType()).append("\n");
		sb.append("Url: ").append(converter.convertUrl()).append("\n");
		sb.append("Size: ").append(converter.convertSize()).append("\n");
		sb.append("Hash: ").append(converter.convertHash()).append("\n");
		sb.append("Titel: ").append(converter.convertTitel()).append("\n");
		sb.append("ErstmaligErstelltAm: ").append(converter.convertErstmaligErstelltAm()).append("\n");
		sb.append("Version: ").append(converter.convertVersion()).append("\n");
		sb.append("BegegnungRef: ").append(converter.convertBegegnungRef()).append("\n");
		// This label is not taken from the getter name: convertWeitereReferenz is printed as
		// gehört zu, so a search of the output for WeitereReferenz finds nothing.
		sb.append("gehört zu: ").append(converter.convertWeitereReferenz()).append("\n");
		// Attachments carry a PatientId line even though the other encoders outside the patient
		// record, such as the address-book and building-block ones, do not.
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines for a diagnosis building block, with the ICD code and side placed between the
	 * name and the treating-person reference. For string values Asthma, J45.9, null, null and id
	 * 3, the text reads Bezeichnung: Asthma, IcdCode: J45.9, Seitenlokalisation: null,
	 * BehandelnderRef: null, Id: 3, each followed by a newline.
	 */
	public static String encodeBehandlungsbausteinDiagnose(ConvertBehandlungsbausteinDiagnose converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("IcdCode: ").append(converter.convertIcdCode()).append("\n");
		sb.append("Seitenlokalisation: ").append(converter.convertSeitenlokalisation()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: name, treating-person reference, the internal and the document template, and the
	 * id. Both template getters are always called and printed, so a template that is not set
	 * appears as InterneVorlage: null or DokumentVorlage: null.
	 */
	public static String encodeBehandlungsbausteinTextvorlage(ConvertBehandlungsbausteinTextvorlage converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("InterneVorlage: ").append(converter.convertInterneVorlage()).append("\n");
		sb.append("DokumentVorlage: ").append(converter.convertDokumentVorlage()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the label BezeichnerOderKategory keeps the getter's own spelling, so output and
	 * interface stay searchable by the same word. As in most building-block encoders here,
	 * Bezeichnung and BehandelnderRef come first; the diagnosis encoder is the one that puts ICD
	 * lines between them.
	 */
	public static String encodeBehandlungsbausteinSonstige(ConvertBehandlungsbausteinSonstige converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Inhalt: ").append(converter.convertInhalt()).append("\n");
		sb.append("BezeichnerOderKategory: ").append(converter.convertBezeichnerOderKategory()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines: the common name and treating-person reference, then the prescription text, the
	 * medicine reference and the prescription type, then the id. Whatever convertVerordnungstyp
	 * returns is shown through its toString, so a coded value appears as that text, not as a
	 * looked-up display name.
	 */
	public static String encodeBehandlungsbausteinVerordnung(ConvertBehandlungsbausteinVerordnung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Verordnung: ").append(converter.convertVerordnung()).append("\n");
		sb.append("MedikamentRef: ").append(converter.convertMedikamentRef()).append("\n");
		sb.append("Verordnungstyp: ").append(converter.convertVerordnungstyp()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: name, treating-person reference, the OMIM-G code and the id. Nothing here
	 * discovers getters by itself, so a getter added to the interface must also be added here by
	 * hand, or it never appears in the dump.
	 */
	public static String encodeBehandlungsbausteinOmimCode(ConvertBehandlungsbausteinOmimCode converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("OmimGCode: ").append(converter.convertOmimGCode()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * The shortest building-block dump, three lines. For Bezeichnung Kontrolle, a null
	 * BehandelnderRef and id 9 it returns Bezeichnung: Kontrolle, newline, BehandelnderRef: null,
	 * newline, Id: 9, newline; like every encoder here, the text ends with a newline.
	 */
	public static String encodeBehandlungsbausteinDefinition(ConvertBehandlungsbausteinDefinition converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; the fee-schedule position is printed through its toString, so if it is a
	 * collection it appears in brackets, for example [01100, 03000], and an empty collection as
	 * [].
	 */
	public static String encodeBehandlungsbausteinLeistungsziffern(ConvertBehandlungsbausteinLeistungsziffern converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Gebuehrenordnungsposition: ").append(converter.convertGebuehrenordnungsposition()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines describing the software: vendor, name, version, contact data and id. Like the
	 * other encoders for the additional resources, it has no PatientId line, because only the
	 * getters listed here are called.
	 */
	public static String encodeHerstellerSoftware(ConvertHerstellerSoftware converter){

		StringBuilder sb = new StringBuilder();

		sb.append("SoftwareHersteller: ").append(converter.convertSoftwareHersteller()).append("\n");
		sb.append("SoftwareName: ").append(converter.convertSoftwareName()).append("\n");
		sb.append("SoftwareVersion: ").append(converter.convertSoftwareVersion()).append("\n");
		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines. The creating doctor and the commissioning site are each printed twice, once
	 * through their own getter and once as a reference, side by side, so both forms of each party
	 * can be compared in one dump. The signatures come last before the id.
	 */
	public static String encodeProvenienz(ConvertProvenienz converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("Referenzen: ").append(converter.convertReferenzen()).append("\n");
		sb.append("Activity: ").append(converter.convertActivity()).append("\n");
		sb.append("ErstelltVonArzt: ").append(converter.convertErstelltVonArzt()).append("\n");
		sb.append("ErstelltVonRef: ").append(converter.convertErstelltVonRef()).append("\n");
		sb.append("ImAuftragVonBetriebsstaette: ").append(converter.convertImAuftragVonBetriebsstaette()).append("\n");
		sb.append("ImAuftragVonRef: ").append(converter.convertImAuftragVonRef()).append("\n");
		sb.append("Unterschriften: ").append(converter.convertUnterschriften()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines; the four lines before the id (HerstellerSoftware, Zeitstempel, NameBenutzer,
	 * Pruefnummer) call the same getters in the same order as encodeReportExport, which differs
	 * only in its first two lines.
	 */
	public static String encodeReportImport(ConvertReportImport converter){

		StringBuilder sb = new StringBuilder();

		sb.append("ReportExportFullUrl: ").append(converter.convertReportExportFullUrl()).append("\n");
		sb.append("NichtImportierbareInhalte: ").append(converter.convertNichtImportierbareInhalte()).append("\n");
		sb.append("HerstellerSoftware: ").append(converter.convertHerstellerSoftware()).append("\n");
		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("NameBenutzer: ").append(converter.convertNameBenutzer()).append("\n");
		sb.append("Pruefnummer: ").append(converter.convertPruefnummer()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines; IstTestExport and Datenbereich take the place of the import encoder's
	 * ReportExportFullUrl and NichtImportierbareInhalte. A flag prints as true or false, and a
	 * null boxed flag as null.
	 */
	public static String encodeReportExport(ConvertReportExport converter){

		StringBuilder sb = new StringBuilder();

		sb.append("IstTestExport: ").append(converter.convertIstTestExport()).append("\n");
		sb.append("Datenbereich: ").append(converter.convertDatenbereich()).append("\n");
		sb.append("HerstellerSoftware: ").append(converter.convertHerstellerSoftware()).append("\n");
		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("NameBenutzer: ").append(converter.convertNameBenutzer()).append("\n");
		sb.append("Pruefnummer: ").append(converter.convertPruefnummer()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines linking a treating person to a site and an organisation, followed by the ASV team
	 * number and the id. The three ids are printed exactly as returned, without any check that the
	 * resources they name exist.
	 */
	public static String encodeBehandelnderFunktion(ConvertBehandelnderFunktion converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BehandelnderId: ").append(converter.convertBehandelnderId()).append("\n");
		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("OrganisationId: ").append(converter.convertOrganisationId()).append("\n");
		sb.append("AsvTeamnummer: ").append(converter.convertAsvTeamnummer()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Three lines: the id of the site the place belongs to, the place name and the place's own id.
	 * A site 12 with name Praxis Nord and id 4 gives BetriebsstaetteId: 12, BezeichnungOrt: Praxis
	 * Nord and Id: 4.
	 */
	public static String encodeBetriebsstaetteOrt(ConvertBetriebsstaetteOrt converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("BezeichnungOrt: ").append(converter.convertBezeichnungOrt()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines for a staff member: identifier, name, contact data, address, gender and id. Name,
	 * contact data, address and gender are the same four getters, in the same order, that
	 * encodePerson starts with.
	 */
	public static String encodeMitarbeiter(ConvertMitarbeiter converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Identifier: ").append(converter.convertIdentifier()).append("\n");
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("KontaktDaten: ").append(converter.convertKontaktDaten()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines; after the four lines shared with encodeMitarbeiter come birth date, organisation
	 * membership, salutation and closing sentence, then the id. No PatientId line is printed.
	 */
	public static String encodePerson(ConvertPerson converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("KontaktDaten: ").append(converter.convertKontaktDaten()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Geburtsdatum: ").append(converter.convertGeburtsdatum()).append("\n");
		sb.append("Organisationszugehoerigkeit: ").append(converter.convertOrganisationszugehoerigkeit()).append("\n");
		sb.append("Anrede: ").append(converter.convertAnrede()).append("\n");
		sb.append("Schlusssatz: ").append(converter.convertSchlusssatz()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Thirteen lines. The specialty is printed twice, once as text and once as code, and both LANR
	 * and EFN have their own lines, so a missing number shows as null rather than being left out.
	 * The active flag sits between the numbers and the birth name.
	 */
	public static String encodeBehandelnder(ConvertBehandelnder converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Lanr: ").append(converter.convertLanr()).append("\n");
		sb.append("Efn: ").append(converter.convertEfn()).append("\n");
		sb.append("IstBehandelnderAktiv: ").append(converter.convertIstBehandelnderAktiv()).append("\n");
		sb.append("Geburtsname: ").append(converter.convertGeburtsname()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("FachrichtungenText: ").append(converter.convertFachrichtungenText()).append("\n");
		sb.append("FachrichtungenCode: ").append(converter.convertFachrichtungenCode()).append("\n");
		sb.append("ErgaenzendeAngaben: ").append(converter.convertErgaenzendeAngaben()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Twelve lines. The three ZuordbarZu lines show the links to a treating person by id and by
	 * LANR and to a site by id. The first six lines call the same getters as the first six lines
	 * of encodeBetriebsstaette.
	 */
	public static String encodeOrganisation(ConvertOrganisation converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Institutionskennzeichen: ").append(converter.convertInstitutionskennzeichen()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("Betriebsstaettennummer: ").append(converter.convertBetriebsstaettennummer()).append("\n");
		sb.append("Vknr: ").append(converter.convertVknr()).append("\n");
		sb.append("Zanr: ").append(converter.convertZanr()).append("\n");
		sb.append("ZuordbarZuBehandelndenMitId: ").append(converter.convertZuordbarZuBehandelndenMitId()).append("\n");
		sb.append("ZuordbarZuBehandelndenMitLanr: ").append(converter.convertZuordbarZuBehandelndenMitLanr()).append("\n");
		sb.append("ZuordbarZuBetriebsstaetteMitId: ").append(converter.convertZuordbarZuBetriebsstaetteMitId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eight lines: the six getters shared with encodeOrganisation, then the secondary-site flag
	 * and the id. The dumps of an organisation and a site can therefore be compared line by line
	 * for their common part.
	 */
	public static String encodeBetriebsstaette(ConvertBetriebsstaette converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Institutionskennzeichen: ").append(converter.convertInstitutionskennzeichen()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("Betriebsstaettennummer: ").append(converter.convertBetriebsstaettennummer()).append("\n");
		sb.append("IstNebenbetriebstaette: ").append(converter.convertIstNebenbetriebstaette()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Thirteen lines. The main and a further treating person each appear by id and by LANR,
	 * followed by the relative's id, further participants and the patient. Start and end are
	 * separate lines, and nothing here checks that start comes before end.
	 */
	public static String encodeTermin(ConvertTermin converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BehandelnderId: ").append(converter.convertBehandelnderId()).append("\n");
		sb.append("IstAbgesagt: ").append(converter.convertIstAbgesagt()).append("\n");
		sb.append("Terminkategorie: ").append(converter.convertTerminkategorie()).append("\n");
		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("Freitext: ").append(converter.convertFreitext()).append("\n");
		sb.append("BehandelnderLanr: ").append(converter.convertBehandelnderLanr()).append("\n");
		sb.append("WeitererBehandelnderId: ").append(converter.convertWeitererBehandelnderId()).append("\n");
		sb.append("WeitererBehandelnderLanr: ").append(converter.convertWeitererBehandelnderLanr()).append("\n");
		sb.append("FamilienangehoerigerId: ").append(converter.convertFamilienangehoerigerId()).append("\n");
		sb.append("WeitereTeilnehmer: ").append(converter.convertWeitereTeilnehmer()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eleven lines for an encounter. Links to the site, the referral, the function of the treating
	 * person and a parent encounter are printed as the values the getters return and are not
	 * followed, so the linked resources' content never appears here.
	 */
	public static String encodeBegegnung(ConvertBegegnung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("Vermittlungsart: ").append(converter.convertVermittlungsart()).append("\n");
		sb.append("UeberweisungRef: ").append(converter.convertUeberweisungRef()).append("\n");
		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("UebergeordneteBegegnungId: ").append(converter.convertUebergeordneteBegegnungId()).append("\n");
		sb.append("Beginn: ").append(converter.convertBeginn()).append("\n");
		sb.append("SpeziellenKarteieintrag: ").append(converter.convertSpeziellenKarteieintrag()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("BehandelnderLanr: ").append(converter.convertBehandelnderLanr()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: contact data, address and kind of place, then PatientId and Id. From this
	 * encoder on, most methods end with the same two lines, PatientId before Id.
	 */
	public static String encodeHausbesuchOrt(ConvertHausbesuchOrt converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Besuchsort: ").append(converter.convertBesuchsort()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines; quantity and unit are separate getters and separate lines, so a count of 20 in
	 * the unit Stück prints as AnzahlOderMenge: 20 and then AnzahlOderMengeEinheit: Stück. The PZN
	 * sits between the image and the quantity.
	 */
	public static String encodeMedikament(ConvertMedikament converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Darreichungsform: ").append(converter.convertDarreichungsform()).append("\n");
		sb.append("Abbildung: ").append(converter.convertAbbildung()).append("\n");
		sb.append("PznCode: ").append(converter.convertPznCode()).append("\n");
		sb.append("AnzahlOderMenge: ").append(converter.convertAnzahlOderMenge()).append("\n");
		sb.append("AnzahlOderMengeEinheit: ").append(converter.convertAnzahlOderMengeEinheit()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Three lines; the directive's content is not printed, only the AnlageId value, the patient
	 * and the id. The same AnlageId and PatientId pair also appears in the notification and
	 * power-of-attorney encoders.
	 */
	public static String encodePatientenverfuegung(ConvertPatientenverfuegung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("AnlageId: ").append(converter.convertAnlageId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines; the attachment is printed through the toString of whatever convertAttachment
	 * returns and not through encodeAnlage, so its content shows in the form that object gives.
	 */
	public static String encodeGesundheitspass(ConvertGesundheitspass converter){

		StringBuilder sb = new StringBuilder();

		sb.append("GesundheitspassTyp: ").append(converter.convertGesundheitspassTyp()).append("\n");
		sb.append("Erstellungsdatum: ").append(converter.convertErstellungsdatum()).append("\n");
		sb.append("Kommentar: ").append(converter.convertKommentar()).append("\n");
		sb.append("Attachment: ").append(converter.convertAttachment()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the organisation id, the attachment id and the reference-person id are each
	 * called and printed, so any that is not set appears as null on its own line instead of being
	 * skipped.
	 */
	public static String encodeNotfallbenachrichtigter(ConvertNotfallbenachrichtigter converter){

		StringBuilder sb = new StringBuilder();

		sb.append("OrganisationId: ").append(converter.convertOrganisationId()).append("\n");
		sb.append("AnlageId: ").append(converter.convertAnlageId()).append("\n");
		sb.append("BezugspersonId: ").append(converter.convertBezugspersonId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines. The attorney and the keeper of the document are each printed twice, first as an
	 * organisation id and then as a reference-person id, so four of the lines come in pairs; each
	 * getter is printed whether or not its partner is set.
	 */
	public static String encodeVorsorgevollmacht(ConvertVorsorgevollmacht converter){

		StringBuilder sb = new StringBuilder();

		sb.append("AnlageId: ").append(converter.convertAnlageId()).append("\n");
		sb.append("BetreuerOrganisationId: ").append(converter.convertBetreuerOrganisationId()).append("\n");
		sb.append("BetreuerBezugspersonId: ").append(converter.convertBetreuerBezugspersonId()).append("\n");
		sb.append("AufbewahrtVonOrganisationId: ").append(converter.convertAufbewahrtVonOrganisationId()).append("\n");
		sb.append("AufbewahrtVonBezugspersonId: ").append(converter.convertAufbewahrtVonBezugspersonId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * The longest of the person-like dumps, 41 lines. Unlike the other patient-record encoders it
	 * has no PatientId line, because the record's own id is printed last. Name appears twice, from
	 * the insurance data and from the master data, and gender, birth date and address also have
	 * their own Versichertendaten lines further down.
	 */
	public static String encodePatient(ConvertPatient converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Geburtsdatum: ").append(converter.convertGeburtsdatum()).append("\n");
		sb.append("Geburtsname: ").append(converter.convertGeburtsname()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("SystemId: ").append(converter.convertSystemId()).append("\n");
		sb.append("VersichertenIdGkv: ").append(converter.convertVersichertenIdGkv()).append("\n");
		sb.append("VersichertennummerPkv: ").append(converter.convertVersichertennummerPkv()).append("\n");
		sb.append("PrivatversicherungName: ").append(converter.convertPrivatversicherungName()).append("\n");
		sb.append("PrivatversicherungIkNr: ").append(converter.convertPrivatversicherungIkNr()).append("\n");
		sb.append("PrivatversicherungId: ").append(converter.convertPrivatversicherungId()).append("\n");
		sb.append("Reisepassnummer: ").append(converter.convertReisepassnummer()).append("\n");
		sb.append("VersichertennummerKvK: ").append(converter.convertVersichertennummerKvK()).append("\n");
		sb.append("IstPatientAktiv: ").append(converter.convertIstPatientAktiv()).append("\n");
		sb.append("VersichertendatenName: ").append(converter.convertVersichertendatenName()).append("\n");
		sb.append("StammdatenName: ").append(converter.convertStammdatenName()).append("\n");
		sb.append("ZusaetzlicheKontaktdaten: ").append(converter.convertZusaetzlicheKontaktdaten()).append("\n");
		sb.append("TelefonZuhause: ").append(converter.convertTelefonZuhause()).append("\n");
		sb.append("TelefonMobil: ").append(converter.convertTelefonMobil()).append("\n");
		sb.append("TelefonArbeit: ").append(converter.convertTelefonArbeit()).append("\n");
		sb.append("Email: ").append(converter.convertEmail()).append("\n");
		sb.append("Fax: ").append(converter.convertFax()).append("\n");
		sb.append("VerstorbenInfo: ").append(converter.convertVerstorbenInfo()).append("\n");
		sb.append("Familienstand: ").append(converter.convertFamilienstand()).append("\n");
		// Whatever convertPhotoBase64 returns is printed in full on this one line, so the dump of
		// a patient with a photo can be very long.
		sb.append("PhotoBase64: ").append(converter.convertPhotoBase64()).append("\n");
		sb.append("VertrauteInformation: ").append(converter.convertVertrauteInformation()).append("\n");
		sb.append("Rechnungsempfaenger: ").append(converter.convertRechnungsempfaenger()).append("\n");
		sb.append("Sprachfaehigkeiten: ").append(converter.convertSprachfaehigkeiten()).append("\n");
		sb.append("HausarztId: ").append(converter.convertHausarztId()).append("\n");
		sb.append("HausarztLanr: ").append(converter.convertHausarztLanr()).append("\n");
		sb.append("HausarztName: ").append(converter.convertHausarztName()).append("\n");
		sb.append("KostenuebernahmeIgel: ").append(converter.convertKostenuebernahmeIgel()).append("\n");
		sb.append("AktuelleTaetigkeit: ").append(converter.convertAktuelleTaetigkeit()).append("\n");
		sb.append("AktuellerArbeitgeber: ").append(converter.convertAktuellerArbeitgeber()).append("\n");
		sb.append("Religionszugehoerigkeit: ").append(converter.convertReligionszugehoerigkeit()).append("\n");
		sb.append("Staatsangehoerigkeit: ").append(converter.convertStaatsangehoerigkeit()).append("\n");
		sb.append("VersichertendatenGeschlecht: ").append(converter.convertVersichertendatenGeschlecht()).append("\n");
		sb.append("VersichertendatenGeburtsdatum: ").append(converter.convertVersichertendatenGeburtsdatum()).append("\n");
		sb.append("VersichertendatenAdresse: ").append(converter.convertVersichertendatenAdresse()).append("\n");
		sb.append("Kommentarfeld: ").append(converter.convertKommentarfeld()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 39 lines for an insurance relationship: start, the insured numbers, status and kind, the
	 * main insured, end, payer, card and online-check data, reimbursement flags, WOP, special
	 * groups, the dormant-entitlement period, the co-payment exemption, the SKT note, patient and
	 * id. Start is the first line and End the twelfth.
	 */
	public static String encodeKrankenversicherungsverhaeltnis(ConvertKrankenversicherungsverhaeltnis converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("VersichertennummerPkv: ").append(converter.convertVersichertennummerPkv()).append("\n");
		sb.append("KrankenversichertenID: ").append(converter.convertKrankenversichertenID()).append("\n");
		sb.append("KvkVersichertennummer: ").append(converter.convertKvkVersichertennummer()).append("\n");
		sb.append("PseudoKrankenversichertennummer: ").append(converter.convertPseudoKrankenversichertennummer()).append("\n");
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("Versicherungsart: ").append(converter.convertVersicherungsart()).append("\n");
		sb.append("HauptversicherterId: ").append(converter.convertHauptversicherterId()).append("\n");
		sb.append("HauptversicherterIstPatient: ").append(converter.convertHauptversicherterIstPatient()).append("\n");
		sb.append("HauptversicherterName: ").append(converter.convertHauptversicherterName()).append("\n");
		sb.append("HauptversicherterVersicherennummer: ").append(converter.convertHauptversicherterVersicherennummer()).append("\n");
		sb.append("End: ").append(converter.convertEnd()).append("\n");
		sb.append("KostentraegerIknr: ").append(converter.convertKostentraegerIknr()).append("\n");
		sb.append("KostentraegerName: ").append(converter.convertKostentraegerName()).append("\n");
		sb.append("KostentraegerIknrAlternative: ").append(converter.convertKostentraegerIknrAlternative()).append("\n");
		sb.append("KostentraegerId: ").append(converter.convertKostentraegerId()).append("\n");
		sb.append("EinlesedatumKarte: ").append(converter.convertEinlesedatumKarte()).append("\n");
		sb.append("OnlinepruefungZeitstempel: ").append(converter.convertOnlinepruefungZeitstempel()).append("\n");
		sb.append("OnlinepruefungErgebnis: ").append(converter.convertOnlinepruefungErgebnis()).append("\n");
		sb.append("OnlinepruefungErrorCode: ").append(converter.convertOnlinepruefungErrorCode()).append("\n");
		sb.append("OnlinePruefungPruefzifferFachdienst: ").append(converter.convertOnlinePruefungPruefzifferFachdienst()).append("\n");
		sb.append("VersionEgk: ").append(converter.convertVersionEgk()).append("\n");
		sb.append("GenerationEgk: ").append(converter.convertGenerationEgk()).append("\n");
		sb.append("Versichertenart: ").append(converter.convertVersichertenart()).append("\n");
		sb.append("IstKostenerstattungAerztlicheVersorgnung: ").append(converter.convertIstKostenerstattungAerztlicheVersorgnung()).append("\n");
		sb.append("IstKostenerstattungZahnaerztlicheVersorgnung: ").append(converter.convertIstKostenerstattungZahnaerztlicheVersorgnung()).append("\n");
		sb.append("IstKostenerstattungStationaererBereich: ").append(converter.convertIstKostenerstattungStationaererBereich()).append("\n");
		sb.append("IstKostenerstattungVeranlassteLeistungen: ").append(converter.convertIstKostenerstattungVeranlassteLeistungen()).append("\n");
		sb.append("Wop: ").append(converter.convertWop()).append("\n");
		sb.append("BesonderePersonengruppe: ").append(converter.convertBesonderePersonengruppe()).append("\n");
		sb.append("Dmp: ").append(converter.convertDmp()).append("\n");
		sb.append("RuhenderLeistungsanspruchArt: ").append(converter.convertRuhenderLeistungsanspruchArt()).append("\n");
		sb.append("RuhenderLeistungsanspruchBeginn: ").append(converter.convertRuhenderLeistungsanspruchBeginn()).append("\n");
		sb.append("RuhenderLeistungsanspruchEnde: ").append(converter.convertRuhenderLeistungsanspruchEnde()).append("\n");
		sb.append("IstVonZuzahlungspflichtBefreit: ").append(converter.convertIstVonZuzahlungspflichtBefreit()).append("\n");
		sb.append("BefreiungZuzahlungspflichtBis: ").append(converter.convertBefreiungZuzahlungspflichtBis()).append("\n");
		sb.append("SktZusatzangabe: ").append(converter.convertSktZusatzangabe()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eight lines; the reason is printed twice, once as a SNOMED code and once as text, then the
	 * place id, the distance in km, the zone, the encounter, the patient and the id.
	 */
	public static String encodeHausbesuch(ConvertHausbesuch converter){

		StringBuilder sb = new StringBuilder();

		sb.append("GrundAlsSnomedCode: ").append(converter.convertGrundAlsSnomedCode()).append("\n");
		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		sb.append("OrtId: ").append(converter.convertOrtId()).append("\n");
		sb.append("EntfernungInKm: ").append(converter.convertEntfernungInKm()).append("\n");
		sb.append("Zone: ").append(converter.convertZone()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines; the insurer is given by id, IK number and name. The cure-application,
	 * cure-approval, cure-extension and psychotherapy-approval encoders open with the same three
	 * lines.
	 */
	public static String encodeLeistungsanfrageHeilmittel(ConvertLeistungsanfrageHeilmittel converter){

		StringBuilder sb = new StringBuilder();

		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("Antragsdatum: ").append(converter.convertAntragsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 28 lines. The ICD block (code, version, primary code, manifestation and exclamation codes,
	 * certainty, side) comes before the Alpha-ID, SNOMED CT and Orphanet codes, the name and the
	 * body sites. Feststellungsdatum, GueltigSeit, GueltigBis and Dokumentationsdatum are printed
	 * one after another, and none of them is checked against the others.
	 */
	public static String encodeDiagnose(ConvertDiagnose converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KlinischerStatus: ").append(converter.convertKlinischerStatus()).append("\n");
		sb.append("VerificationStatus: ").append(converter.convertVerificationStatus()).append("\n");
		sb.append("IstEigenDiagnose: ").append(converter.convertIstEigenDiagnose()).append("\n");
		sb.append("IstBehandlungsdiagnose: ").append(converter.convertIstBehandlungsdiagnose()).append("\n");
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("Icd10gmVersion: ").append(converter.convertIcd10gmVersion()).append("\n");
		sb.append("IcdPrimaercode: ").append(converter.convertIcdPrimaercode()).append("\n");
		sb.append("IcdManifestationCodes: ").append(converter.convertIcdManifestationCodes()).append("\n");
		sb.append("IcdAusrufezeichenCodes: ").append(converter.convertIcdAusrufezeichenCodes()).append("\n");
		sb.append("IcdDiagnosesicherheit: ").append(converter.convertIcdDiagnosesicherheit()).append("\n");
		sb.append("IcdSeitenlokalisation: ").append(converter.convertIcdSeitenlokalisation()).append("\n");
		sb.append("AlphaId: ").append(converter.convertAlphaId()).append("\n");
		sb.append("SnomedCt: ").append(converter.convertSnomedCt()).append("\n");
		sb.append("Orphanet: ").append(converter.convertOrphanet()).append("\n");
		sb.append("DiagnoseBezeichnung: ").append(converter.convertDiagnoseBezeichnung()).append("\n");
		sb.append("Koerperstellen: ").append(converter.convertKoerperstellen()).append("\n");
		sb.append("KoerperstellenSnomedCodes: ").append(converter.convertKoerperstellenSnomedCodes()).append("\n");
		sb.append("Begegnung: ").append(converter.convertBegegnung()).append("\n");
		sb.append("Feststellungsdatum: ").append(converter.convertFeststellungsdatum()).append("\n");
		sb.append("GueltigSeit: ").append(converter.convertGueltigSeit()).append("\n");
		sb.append("GueltigBis: ").append(converter.convertGueltigBis()).append("\n");
		sb.append("Dokumentationsdatum: ").append(converter.convertDokumentationsdatum()).append("\n");
		sb.append("Freitextbeschreibung: ").append(converter.convertFreitextbeschreibung()).append("\n");
		sb.append("Ausnahmetatbestand: ").append(converter.convertAusnahmetatbestand()).append("\n");
		sb.append("IstDauerdiagnose: ").append(converter.convertIstDauerdiagnose()).append("\n");
		sb.append("IstAbrechnungsrelevant: ").append(converter.convertIstAbrechnungsrelevant()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines for an outpatient operation. The parent operation is printed as whatever
	 * convertUebergeordneteAmbulanteOperation returns, so for nested operations only the link
	 * shows. encodeAmbulanteOperationGeneral uses Koerperseite where this one uses
	 * Seitenlokalisation.
	 */
	public static String encodeAmbulanteOperation(ConvertAmbulanteOperation converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Seitenlokalisation: ").append(converter.convertSeitenlokalisation()).append("\n");
		sb.append("OpsCode: ").append(converter.convertOpsCode()).append("\n");
		sb.append("BeschreibungOpsCode: ").append(converter.convertBeschreibungOpsCode()).append("\n");
		sb.append("UebergeordneteAmbulanteOperation: ").append(converter.convertUebergeordneteAmbulanteOperation()).append("\n");
		sb.append("Datum: ").append(converter.convertDatum()).append("\n");
		sb.append("Gebuehrenordnungspositionen: ").append(converter.convertGebuehrenordnungspositionen()).append("\n");
		sb.append("Komplikationen: ").append(converter.convertKomplikationen()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: the waist value, followed by BegegnungId, Aufnahmezeitpunkt, PatientId and Id,
	 * the four lines that close each of the twelve Observation encoders in this block. The unit is
	 * named only in the label, so a value of 94 prints as BauchumfangInCm: 94.
	 */
	public static String encodeObservationBauchumfang(ConvertObservationBauchumfang converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BauchumfangInCm: ").append(converter.convertBauchumfangInCm()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; like the other size encoders it prints just the value and names the unit in the
	 * label, so a height of 172 prints as KoerpergroesseInCm: 172 above the shared Observation
	 * tail.
	 */
	public static String encodeObservationBodyHeight(ConvertObservationBodyHeight converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KoerpergroesseInCm: ").append(converter.convertKoerpergroesseInCm()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the smoking status is printed through its toString, so a coded value appears as
	 * that text rather than as a looked-up display name.
	 */
	public static String encodeObservationRaucherstatus(ConvertObservationRaucherstatus converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Raucherstatus: ").append(converter.convertRaucherstatus()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eight lines; four pregnancy fields (whether pregnant, due date, number of pregnancies, first
	 * day of the last cycle) come before the shared Observation tail. A null due date prints as
	 * ErwarteterGeburtstermin: null.
	 */
	public static String encodeObservationSchwangerschaft(ConvertObservationSchwangerschaft converter){

		StringBuilder sb = new StringBuilder();

		sb.append("IstSchwanger: ").append(converter.convertIstSchwanger()).append("\n");
		sb.append("ErwarteterGeburtstermin: ").append(converter.convertErwarteterGeburtstermin()).append("\n");
		sb.append("AnzahlDerSchwangerschaften: ").append(converter.convertAnzahlDerSchwangerschaften()).append("\n");
		sb.append("ErsterTagLetzterZyklus: ").append(converter.convertErsterTagLetzterZyklus()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines; systolic and diastolic values are separate lines in that order, so a reading of
	 * 120 over 80 prints as SystolischerBlutdruck: 120 and then DiastolischerBlutdruck: 80.
	 */
	public static String encodeObservationBlutdruck(ConvertObservationBlutdruck converter){

		StringBuilder sb = new StringBuilder();

		sb.append("SystolischerBlutdruck: ").append(converter.convertSystolischerBlutdruck()).append("\n");
		sb.append("DiastolischerBlutdruck: ").append(converter.convertDiastolischerBlutdruck()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines; the LOINC code and the history content come before the shared tail. A Loinc line
	 * also opens encodeObservationBefund and encodeEigeneObservation.
	 */
	public static String encodeObservationAnamnese(ConvertObservationAnamnese converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("InhaltDerAnamnese: ").append(converter.convertInhaltDerAnamnese()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines, the same shape as encodeObservationBauchumfang; a hip value of 102 prints as
	 * HueftumfangInCm: 102 above BegegnungId, Aufnahmezeitpunkt, PatientId and Id.
	 */
	public static String encodeObservationHueftumfang(ConvertObservationHueftumfang converter){

		StringBuilder sb = new StringBuilder();

		sb.append("HueftumfangInCm: ").append(converter.convertHueftumfangInCm()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eight lines; free text, kind of finding and the component value sit between the LOINC code
	 * and the shared tail. The component getter is printed whole through its toString, so several
	 * components end up on one line.
	 */
	public static String encodeObservationBefund(ConvertObservationBefund converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("FreitextBefund: ").append(converter.convertFreitextBefund()).append("\n");
		sb.append("Befundart: ").append(converter.convertBefundart()).append("\n");
		sb.append("BefundKomponente: ").append(converter.convertBefundKomponente()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the interface has an English name, but the label is KopfumfangInCm because
	 * labels follow the getter names, not the interface name.
	 */
	public static String encodeObservationHeadCircumference(ConvertObservationHeadCircumference converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KopfumfangInCm: ").append(converter.convertKopfumfangInCm()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the weight comes first with kg named in the label, so a value of 70.5 prints as
	 * KoerpergewichtInKg: 70.5 if its toString gives that text.
	 */
	public static String encodeObservationBodyWeight(ConvertObservationBodyWeight converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KoerpergewichtInKg: ").append(converter.convertKoerpergewichtInKg()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; beats per minute come first. A null value is printed as the word null, not as 0,
	 * because append(Object) goes through String.valueOf.
	 */
	public static String encodeObservationPuls(ConvertObservationPuls converter){

		StringBuilder sb = new StringBuilder();

		sb.append("PulsschlaegeProMinute: ").append(converter.convertPulsschlaegeProMinute()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines, the last of the single-value Observation encoders; the temperature in degrees
	 * Celsius is printed first, then the shared tail.
	 */
	public static String encodeObservationKoerpertemperatur(ConvertObservationKoerpertemperatur converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KoerpertemperaturInGradCelsius: ").append(converter.convertKoerpertemperaturInGradCelsius()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Ten lines. Unlike encodeAmbulanteOperation it starts with the encounter reference, prints
	 * Koerperseite and a description of the operation, and adds the incision-to-suture time in
	 * minutes just before the patient.
	 */
	public static String encodeAmbulanteOperationGeneral(ConvertAmbulanteOperationGeneral converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BegegnungRef: ").append(converter.convertBegegnungRef()).append("\n");
		sb.append("OpsCode: ").append(converter.convertOpsCode()).append("\n");
		sb.append("Datum: ").append(converter.convertDatum()).append("\n");
		sb.append("Gebuehrenordnungspositionen: ").append(converter.convertGebuehrenordnungspositionen()).append("\n");
		sb.append("Komplikationen: ").append(converter.convertKomplikationen()).append("\n");
		sb.append("Koerperseite: ").append(converter.convertKoerperseite()).append("\n");
		sb.append("BeschreibungDerOp: ").append(converter.convertBeschreibungDerOp()).append("\n");
		sb.append("SchnittNahtZeitInMinuten: ").append(converter.convertSchnittNahtZeitInMinuten()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: content, time of recording, patient and id. The Kontrolle encoder and the three
	 * KontrolleNach encoders print the same four getters in the same order, so the dump alone does
	 * not show which of these profiles it came from.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(ConvertKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; unlike most screening encoders it has no Aufnahmezeitpunkt line, only the date
	 * of the operation after its specification.
	 */
	public static String encodeKrebsfrueherkennungFrauenGynaekologischeOperation(ConvertKrebsfrueherkennungFrauenGynaekologischeOperation converter){

		StringBuilder sb = new StringBuilder();

		sb.append("SpezifizierungDerOp: ").append(converter.convertSpezifizierungDerOp()).append("\n");
		sb.append("Operationsdatum: ").append(converter.convertOperationsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: a LOINC code and a code value, then time of recording, patient and id. Both
	 * codes are printed as returned, with no lookup of a display text.
	 */
	public static String encodeKrebsfrueherkennungFrauenBefundEndozervikaleZellen(ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("Code: ").append(converter.convertCode()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines, the same getters in the same order as
	 * encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse, so dumps of the two profiles
	 * differ only in their values.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("ZytologischerBefund: ").append(converter.convertZytologischerBefund()).append("\n");
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: the recommendation and the number of months to carry it out, e.g. 6 prints as
	 * AnzahlDerMonateZurUmsetzungDerEmpfehlung: 6. There is no time-of-recording line.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Empfehlung: ").append(converter.convertEmpfehlung()).append("\n");
		sb.append("AnzahlDerMonateZurUmsetzungDerEmpfehlung: ").append(converter.convertAnzahlDerMonateZurUmsetzungDerEmpfehlung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; the vaccination status is a single code line above the time of recording, the
	 * patient and the id.
	 */
	public static String encodeKrebsfrueherkennungFrauenHpvHrImpfung2020(ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Code: ").append(converter.convertCode()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines for the women's screening record. All its elements come out on a single line
	 * through the toString of convertKrebsfrueherkennungFrauenElemente, not through the encoders
	 * for the element types. encodeKrebsfrueherkennungFrauen2020 prints the same five getters.
	 */
	public static String encodeKrebsfrueherkennungFrauen(ConvertKrebsfrueherkennungFrauen converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KrebsfrueherkennungFrauenElemente: ").append(converter.convertKrebsfrueherkennungFrauenElemente()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Erstellzeitpunkt: ").append(converter.convertErstellzeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; the group content takes the place of the InhaltDerKontrolle line of the
	 * Kontrolle encoders, and the remaining three lines are the same.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundGruppe(ConvertKrebsfrueherkennungFrauenZytologischerBefundGruppe converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerGruppe: ").append(converter.convertInhaltDerGruppe()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; InhaltDerBemerkung is also the first label of
	 * encodeKrebsfrueherkennungFrauenZytologischerBefund2020, followed there by the element list
	 * instead of a time.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerBemerkung: ").append(converter.convertInhaltDerBemerkung()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: what was observed and its result, then time, patient and id. Beobachtung is also
	 * the first label of the two AnamneseDiverse encoders.
	 */
	public static String encodeKrebsfrueherkennungBefundRektumKolon(ConvertKrebsfrueherkennungBefundRektumKolon converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Beobachtung: ").append(converter.convertBeobachtung()).append("\n");
		sb.append("Ergebnis: ").append(converter.convertErgebnis()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; ZytologischerBefund and InhaltBefund come first, then the shared tail. The 2020
	 * variant has exactly the same shape.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse converter){

		StringBuilder sb = new StringBuilder();

		sb.append("ZytologischerBefund: ").append(converter.convertZytologischerBefund()).append("\n");
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines for the men's screening record, matching encodeKrebsfrueherkennungFrauen with the
	 * men's element list printed on one line.
	 */
	public static String encodeKrebsfrueherkennungMaenner(ConvertKrebsfrueherkennungMaenner converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KrebsfrueherkennungMaennerElemente: ").append(converter.convertKrebsfrueherkennungMaennerElemente()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Erstellzeitpunkt: ").append(converter.convertErstellzeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Three lines only: the element list, the patient and the id. No encounter or time is printed,
	 * so two results with equal elements differ in the dump only by their ids.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefund(ConvertKrebsfrueherkennungFrauenZytologischerBefund converter){

		StringBuilder sb = new StringBuilder();

		sb.append("ZytologischerBefundElemente: ").append(converter.convertZytologischerBefundElemente()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; like every control encoder it uses the label InhaltDerKontrolle, so the output
	 * alone does not say which kind of control it was.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines: whether other hormones are used, which ones and why, then the shared tail. The
	 * 2020 variant replaces the flag and the reason with a single InhaltDerAnamnese line.
	 */
	public static String encodeKrebsfrueherkennungFrauenAnamneseHormonanwendung(ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("IstSonstigeHormonanwendung: ").append(converter.convertIstSonstigeHormonanwendung()).append("\n");
		sb.append("WelcheSonstigeHormonanwendung: ").append(converter.convertWelcheSonstigeHormonanwendung()).append("\n");
		sb.append("WarumSonstigeHormonanwendung: ").append(converter.convertWarumSonstigeHormonanwendung()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the content comes first, then the kind of finding under TypDesBefundes, where
	 * the plain BefundDiverse encoders use the label Befund.
	 */
	public static String encodeKrebsfrueherkennungFrauenBefundDiverseAb30(ConvertKrebsfrueherkennungFrauenBefundDiverseAb30 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("TypDesBefundes: ").append(converter.convertTypDesBefundes()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: InhaltDerAnamnese and WelcheSonstigeHormonanwendung, then the shared tail; the
	 * older encoder has a separate flag and reason instead of the first line.
	 */
	public static String encodeKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(ConvertKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerAnamnese: ").append(converter.convertInhaltDerAnamnese()).append("\n");
		sb.append("WelcheSonstigeHormonanwendung: ").append(converter.convertWelcheSonstigeHormonanwendung()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines, the same getters in the same order as
	 * encodeKrebsfrueherkennungFrauenBefundDiverse.
	 */
	public static String encodeKrebsfrueherkennungMaennerBefundDiverse(ConvertKrebsfrueherkennungMaennerBefundDiverse converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("Befund: ").append(converter.convertBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines: whether a result is present, its interpretation and the IstVirustyp1618Vorhanden
	 * flag, then time, patient and id.
	 */
	public static String encodeKrebsfrueherkennungFrauenHpvHrTestergebnis2020(ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("TestergebnisLiegtVorAus: ").append(converter.convertTestergebnisLiegtVorAus()).append("\n");
		sb.append("InterpretationTestergebnis: ").append(converter.convertInterpretationTestergebnis()).append("\n");
		sb.append("IstVirustyp1618Vorhanden: ").append(converter.convertIstVirustyp1618Vorhanden()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines: examination number, repeat flag, year of the last examination, number and group
	 * of the last cytology result, patient and id. This is encodeKrebsfrueherkennungFrauenAuftrag
	 * without the intake and output dates.
	 */
	public static String encodeKrebsfrueherkennungMaennerAuftrag(ConvertKrebsfrueherkennungMaennerAuftrag converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Untersuchungsnummer: ").append(converter.convertUntersuchungsnummer()).append("\n");
		sb.append("IstWiederholungsuntersuchung: ").append(converter.convertIstWiederholungsuntersuchung()).append("\n");
		sb.append("JahrDerLetztenUntersuchung: ").append(converter.convertJahrDerLetztenUntersuchung()).append("\n");
		sb.append("NummerLetzterZytologischerBefund: ").append(converter.convertNummerLetzterZytologischerBefund()).append("\n");
		sb.append("GruppeDesLetztenBefundes: ").append(converter.convertGruppeDesLetztenBefundes()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines, the same layout as the other control encoders: InhaltDerKontrolle, time, patient
	 * and id.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines: the five order fields shared with the men's order, then Eingangsdatum and
	 * Ausgangsdatum, then patient and id. The 2020 variant adds Alterskategorie in front.
	 */
	public static String encodeKrebsfrueherkennungFrauenAuftrag(ConvertKrebsfrueherkennungFrauenAuftrag converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Untersuchungsnummer: ").append(converter.convertUntersuchungsnummer()).append("\n");
		sb.append("IstWiederholungsuntersuchung: ").append(converter.convertIstWiederholungsuntersuchung()).append("\n");
		sb.append("JahrDerLetztenUntersuchung: ").append(converter.convertJahrDerLetztenUntersuchung()).append("\n");
		sb.append("NummerLetzterZytologischerBefund: ").append(converter.convertNummerLetzterZytologischerBefund()).append("\n");
		sb.append("GruppeDesLetztenBefundes: ").append(converter.convertGruppeDesLetztenBefundes()).append("\n");
		sb.append("Eingangsdatum: ").append(converter.convertEingangsdatum()).append("\n");
		sb.append("Ausgangsdatum: ").append(converter.convertAusgangsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines, the same getters in the same order as encodeKrebsfrueherkennungFrauen.
	 */
	public static String encodeKrebsfrueherkennungFrauen2020(ConvertKrebsfrueherkennungFrauen2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KrebsfrueherkennungFrauenElemente: ").append(converter.convertKrebsfrueherkennungFrauenElemente()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Erstellzeitpunkt: ").append(converter.convertErstellzeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: control content, time, patient and id, the same layout as the KontrolleNach
	 * encoders.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolle(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: the remark, then the element list, patient and id; compared with
	 * encodeKrebsfrueherkennungFrauenZytologischerBefund, only the remark line is added.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefund2020(ConvertKrebsfrueherkennungFrauenZytologischerBefund2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerBemerkung: ").append(converter.convertInhaltDerBemerkung()).append("\n");
		sb.append("ZytologischerBefundElemente: ").append(converter.convertZytologischerBefundElemente()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; the presence flag for endocervical cells and the proliferation grade come before
	 * the shared tail.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(ConvertKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter){

		StringBuilder sb = new StringBuilder();

		sb.append("IstEndozervikaleZellenVorhanden: ").append(converter.convertIstEndozervikaleZellenVorhanden()).append("\n");
		sb.append("Proliferationsgrad: ").append(converter.convertProliferationsgrad()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines, the same getters in the same order as
	 * encodeKrebsfrueherkennungFrauenAnamneseDiverse.
	 */
	public static String encodeKrebsfrueherkennungMaennerAnamneseDiverse(ConvertKrebsfrueherkennungMaennerAnamneseDiverse converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Beobachtung: ").append(converter.convertBeobachtung()).append("\n");
		sb.append("InhaltAnamnese: ").append(converter.convertInhaltAnamnese()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: content, finding, time, patient and id; the men's variant prints the same
	 * getters.
	 */
	public static String encodeKrebsfrueherkennungFrauenBefundDiverse(ConvertKrebsfrueherkennungFrauenBefundDiverse converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("Befund: ").append(converter.convertBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines; the diagnosis is a single content line, with no ICD lines, followed by time,
	 * patient and id.
	 */
	public static String encodeKrebsfrueherkennungFrauenGynaekologischeDiagnose(ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDiagnose: ").append(converter.convertInhaltDiagnose()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: what was observed and the history content, then the shared tail.
	 */
	public static String encodeKrebsfrueherkennungFrauenAnamneseDiverse(ConvertKrebsfrueherkennungFrauenAnamneseDiverse converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Beobachtung: ").append(converter.convertBeobachtung()).append("\n");
		sb.append("InhaltAnamnese: ").append(converter.convertInhaltAnamnese()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines, the same layout as the other control encoders.
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(ConvertKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Ten lines, the most of the screening order encoders: Alterskategorie first, then the nine
	 * lines of encodeKrebsfrueherkennungFrauenAuftrag in the same order.
	 */
	public static String encodeKrebsfrueherkennungFrauenAuftrag2020(ConvertKrebsfrueherkennungFrauenAuftrag2020 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Alterskategorie: ").append(converter.convertAlterskategorie()).append("\n");
		sb.append("Untersuchungsnummer: ").append(converter.convertUntersuchungsnummer()).append("\n");
		sb.append("IstWiederholungsuntersuchung: ").append(converter.convertIstWiederholungsuntersuchung()).append("\n");
		sb.append("JahrDerLetztenUntersuchung: ").append(converter.convertJahrDerLetztenUntersuchung()).append("\n");
		sb.append("NummerLetzterZytologischerBefund: ").append(converter.convertNummerLetzterZytologischerBefund()).append("\n");
		sb.append("GruppeDesLetztenBefundes: ").append(converter.convertGruppeDesLetztenBefundes()).append("\n");
		sb.append("Eingangsdatum: ").append(converter.convertEingangsdatum()).append("\n");
		sb.append("Ausgangsdatum: ").append(converter.convertAusgangsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines; the encounter comes first under the label Begegnung, and the two flags, finished
	 * and permanent, come before and after the description.
	 */
	public static String encodeTherapie(ConvertTherapie converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Begegnung: ").append(converter.convertBegegnung()).append("\n");
		sb.append("IstAbgeschlossen: ").append(converter.convertIstAbgeschlossen()).append("\n");
		sb.append("Therapiebeschreibung: ").append(converter.convertTherapiebeschreibung()).append("\n");
		sb.append("IstDauertherapie: ").append(converter.convertIstDauertherapie()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: encounter, text, patient and id.
	 */
	public static String encodeUntersuchung(ConvertUntersuchung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Text: ").append(converter.convertText()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seventeen lines. The vaccine is named through name, free text, SNOMED CT, ATC and PZN, each
	 * on its own line. Then come the data-absent reason, date given, source of the information,
	 * manufacturer, batch, date of the next dose, completion flag, target diseases, dose number
	 * and entry type.
	 */
	public static String encodeImpfung(ConvertImpfung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Freitext: ").append(converter.convertFreitext()).append("\n");
		sb.append("SnomedCt: ").append(converter.convertSnomedCt()).append("\n");
		sb.append("Atc: ").append(converter.convertAtc()).append("\n");
		sb.append("Pzn: ").append(converter.convertPzn()).append("\n");
		sb.append("DataAbsentReson: ").append(converter.convertDataAbsentReson()).append("\n");
		sb.append("Verabreichungsdatum: ").append(converter.convertVerabreichungsdatum()).append("\n");
		sb.append("HerkunftInformation: ").append(converter.convertHerkunftInformation()).append("\n");
		sb.append("Hersteller: ").append(converter.convertHersteller()).append("\n");
		sb.append("Chargenbezeichnung: ").append(converter.convertChargenbezeichnung()).append("\n");
		sb.append("DatumDerFolgeImpfung: ").append(converter.convertDatumDerFolgeImpfung()).append("\n");
		sb.append("IstGrundimmunisierungAbgeschlossen: ").append(converter.convertIstGrundimmunisierungAbgeschlossen()).append("\n");
		sb.append("ImpfungGegen: ").append(converter.convertImpfungGegen()).append("\n");
		sb.append("NummerDerImpfung: ").append(converter.convertNummerDerImpfung()).append("\n");
		sb.append("TypDesImpfeintrags: ").append(converter.convertTypDesImpfeintrags()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Six lines for a material or item: manufacturer, name, article number, storage place, patient
	 * and id.
	 */
	public static String encodeMaterialSache(ConvertMaterialSache converter){

		StringBuilder sb = new StringBuilder();

		sb.append("NameDesHerstellers: ").append(converter.convertNameDesHerstellers()).append("\n");
		sb.append("MaterialOderSachName: ").append(converter.convertMaterialOderSachName()).append("\n");
		sb.append("Artikelnummer: ").append(converter.convertArtikelnummer()).append("\n");
		sb.append("AufbewahrungsOrt: ").append(converter.convertAufbewahrungsOrt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eighteen lines for a BG bill; the lines from IstAbgerechnet to Id are the same six that
	 * close the private, HZV and panel-doctor billing encoders. A reader generated for
	 * ConvertAbrechnungBg returns this text from its toString.
	 */
	public static String encodeAbrechnungBg(ConvertAbrechnungBg converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Rechnungsnummer: ").append(converter.convertRechnungsnummer()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("RechnungsempfaengerId: ").append(converter.convertRechnungsempfaengerId()).append("\n");
		sb.append("RechnungsempfaengerIknr: ").append(converter.convertRechnungsempfaengerIknr()).append("\n");
		sb.append("BetriebsstaetteRechnungserstellerId: ").append(converter.convertBetriebsstaetteRechnungserstellerId()).append("\n");
		sb.append("BetriebsstaetteRechnungserstellerIknr: ").append(converter.convertBetriebsstaetteRechnungserstellerIknr()).append("\n");
		sb.append("Auslagen: ").append(converter.convertAuslagen()).append("\n");
		sb.append("SonstigesHonorar: ").append(converter.convertSonstigesHonorar()).append("\n");
		sb.append("Mahnungen: ").append(converter.convertMahnungen()).append("\n");
		sb.append("ReferenzZumUnfallbetrieb: ").append(converter.convertReferenzZumUnfallbetrieb()).append("\n");
		sb.append("UnfallKontakte: ").append(converter.convertUnfallKontakte()).append("\n");
		sb.append("UnfallOrt: ").append(converter.convertUnfallOrt()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eight lines; IsAbegrechnet is the getter that encodeAbrechnungVorlaeufig2 leaves out, and
	 * the label keeps the getter's spelling.
	 */
	public static String encodeAbrechnungVorlaeufig(ConvertAbrechnungVorlaeufig converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BehandelnderId: ").append(converter.convertBehandelnderId()).append("\n");
		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("Erstellungsdatum: ").append(converter.convertErstellungsdatum()).append("\n");
		sb.append("IsAbegrechnet: ").append(converter.convertIsAbegrechnet()).append("\n");
		sb.append("BetriebstaetteId: ").append(converter.convertBetriebstaetteId()).append("\n");
		sb.append("Abrechnungspositionen: ").append(converter.convertAbrechnungspositionen()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines: treating person and its function, creation date, site, positions, patient and
	 * id, the same as encodeAbrechnungVorlaeufig without the billed flag.
	 */
	public static String encodeAbrechnungVorlaeufig2(ConvertAbrechnungVorlaeufig2 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BehandelnderId: ").append(converter.convertBehandelnderId()).append("\n");
		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("Erstellungsdatum: ").append(converter.convertErstellungsdatum()).append("\n");
		sb.append("BetriebstaetteId: ").append(converter.convertBetriebstaetteId()).append("\n");
		sb.append("Abrechnungspositionen: ").append(converter.convertAbrechnungspositionen()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 24 lines, the longest billing dump. It covers recipient, expenses and other fees, reminders,
	 * tariff, the billing service by id, IK number and customer number, the bank account,
	 * compensation, direct payment, discount and reduction percentage. Generated readers for
	 * ConvertAbrechnungPrivat delegate their toString here.
	 */
	public static String encodeAbrechnungPrivat(ConvertAbrechnungPrivat converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("Rechnungsnummer: ").append(converter.convertRechnungsnummer()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("RechnungsempfaengerId: ").append(converter.convertRechnungsempfaengerId()).append("\n");
		sb.append("Auslagen: ").append(converter.convertAuslagen()).append("\n");
		sb.append("SonstigesHonorar: ").append(converter.convertSonstigesHonorar()).append("\n");
		sb.append("Mahnungen: ").append(converter.convertMahnungen()).append("\n");
		sb.append("PrivaterAbrechnungstyp: ").append(converter.convertPrivaterAbrechnungstyp()).append("\n");
		sb.append("ZusaetzlicherPrivattarif: ").append(converter.convertZusaetzlicherPrivattarif()).append("\n");
		sb.append("AbrechnungsdienstId: ").append(converter.convertAbrechnungsdienstId()).append("\n");
		sb.append("AbrechnungsdienstIknr: ").append(converter.convertAbrechnungsdienstIknr()).append("\n");
		sb.append("KundennummerAbrechnungsdienst: ").append(converter.convertKundennummerAbrechnungsdienst()).append("\n");
		sb.append("Kontoverbindung: ").append(converter.convertKontoverbindung()).append("\n");
		sb.append("Entschaedigung: ").append(converter.convertEntschaedigung()).append("\n");
		sb.append("Direktzahlungsbetrag: ").append(converter.convertDirektzahlungsbetrag()).append("\n");
		sb.append("Nachlass: ").append(converter.convertNachlass()).append("\n");
		sb.append("MinderungssatzInProzent: ").append(converter.convertMinderungssatzInProzent()).append("\n");
		sb.append("IstRechnungsempfaengerPatient: ").append(converter.convertIstRechnungsempfaengerPatient()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Twenty lines. The site appears by id first and by IK number later, and the correction
	 * counter, invoice information, certificates and approvals come before the contract mark and
	 * the HZV insurance relationships.
	 */
	public static String encodeAbrechnungHzvBesondereVersorgungSelektiv(ConvertAbrechnungHzvBesondereVersorgungSelektiv converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("Rechnungsnummer: ").append(converter.convertRechnungsnummer()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("RechnungsempfaengerId: ").append(converter.convertRechnungsempfaengerId()).append("\n");
		sb.append("RechnungsempfaengerIknr: ").append(converter.convertRechnungsempfaengerIknr()).append("\n");
		sb.append("Mahnungen: ").append(converter.convertMahnungen()).append("\n");
		sb.append("BetriebsstaetteIknr: ").append(converter.convertBetriebsstaetteIknr()).append("\n");
		sb.append("Korrekturzaehler: ").append(converter.convertKorrekturzaehler()).append("\n");
		sb.append("Rechnungsinformation: ").append(converter.convertRechnungsinformation()).append("\n");
		sb.append("Ringversuchszertifikat: ").append(converter.convertRingversuchszertifikat()).append("\n");
		sb.append("LeistungsgenehmigungHeilmittel: ").append(converter.convertLeistungsgenehmigungHeilmittel()).append("\n");
		sb.append("LeistungsgenehmigungPsychotherapie: ").append(converter.convertLeistungsgenehmigungPsychotherapie()).append("\n");
		sb.append("Vertragskennzeichen: ").append(converter.convertVertragskennzeichen()).append("\n");
		sb.append("HzvVersicherungsverhaeltnisse: ").append(converter.convertHzvVersicherungsverhaeltnisse()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 21 lines; quarter and year are separate lines after the invoice date, then the function
	 * reference, certificate id, payer, billing area, subgroup and SA code, three flags,
	 * certificates and approvals, and the shared billing tail.
	 */
	public static String encodeAbrechnungVertragsaerztlich(ConvertAbrechnungVertragsaerztlich converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("Quartal: ").append(converter.convertQuartal()).append("\n");
		sb.append("Jahr: ").append(converter.convertJahr()).append("\n");
		sb.append("BehandelnderFunktionRef: ").append(converter.convertBehandelnderFunktionRef()).append("\n");
		sb.append("ScheinId: ").append(converter.convertScheinId()).append("\n");
		sb.append("KostentraegerAbrechnung: ").append(converter.convertKostentraegerAbrechnung()).append("\n");
		sb.append("Abrechnungsgebiet: ").append(converter.convertAbrechnungsgebiet()).append("\n");
		sb.append("Scheinuntergruppe: ").append(converter.convertScheinuntergruppe()).append("\n");
		sb.append("KennzifferSa: ").append(converter.convertKennzifferSa()).append("\n");
		sb.append("IstSomatischeUrsache: ").append(converter.convertIstSomatischeUrsache()).append("\n");
		sb.append("IstUnfallfolge: ").append(converter.convertIstUnfallfolge()).append("\n");
		sb.append("IstAnerkanntePsychotherapie: ").append(converter.convertIstAnerkanntePsychotherapie()).append("\n");
		sb.append("Ringversuchszertifikat: ").append(converter.convertRingversuchszertifikat()).append("\n");
		sb.append("LeistungsgenehmigungHeilmittel: ").append(converter.convertLeistungsgenehmigungHeilmittel()).append("\n");
		sb.append("LeistungsgenehmigungPsychotherapie: ").append(converter.convertLeistungsgenehmigungPsychotherapie()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Ten lines for a cure: start, end, encounter, billing flag, break-off date, two flags for
	 * suggested and performed preventive measures, the application, patient and id.
	 */
	public static String encodeKur(ConvertKur converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("IstAbrechnungsrelevant: ").append(converter.convertIstAbrechnungsrelevant()).append("\n");
		sb.append("DatumKurabruch: ").append(converter.convertDatumKurabruch()).append("\n");
		sb.append("IstVerhaltenspraeventitiveMassnahmenAngeregt: ").append(converter.convertIstVerhaltenspraeventitiveMassnahmenAngeregt()).append("\n");
		sb.append("IstVerhaltenspraeventitiveMassnahmenDurchgefuehrt: ").append(converter.convertIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt()).append("\n");
		sb.append("Antrag: ").append(converter.convertAntrag()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: address, name of the place, patient and id.
	 */
	public static String encodeUnfallOrt(ConvertUnfallOrt converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("NameDesOrtes: ").append(converter.convertNameDesOrtes()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines; value and unit are separate lines after the LOINC code, so 5.4 in mmol/l prints
	 * as Value: 5.4 and then Einheit: mmol/l if the getters return those texts.
	 */
	public static String encodeEigeneObservation(ConvertEigeneObservation converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("Value: ").append(converter.convertValue()).append("\n");
		sb.append("Einheit: ").append(converter.convertEinheit()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Ten lines: the three insurer lines, the active flag, the insurance relationship, the
	 * reference to the application, the approved weeks and the approval date, then patient and id.
	 */
	public static String encodeKurKurgenehmigung(ConvertKurKurgenehmigung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("KurAntragRef: ").append(converter.convertKurAntragRef()).append("\n");
		sb.append("GenehmigteDauerInWochen: ").append(converter.convertGenehmigteDauerInWochen()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines; the medicine is printed both as a reference and as text, each on its own line
	 * whether or not the other is set, after the flag that says whether it is a medicine.
	 */
	public static String encodeAnforderungSprechstundenbedarf(ConvertAnforderungSprechstundenbedarf converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("IstArzneimittel: ").append(converter.convertIstArzneimittel()).append("\n");
		sb.append("MedikamentReferenz: ").append(converter.convertMedikamentReferenz()).append("\n");
		sb.append("MedikamentAlsText: ").append(converter.convertMedikamentAlsText()).append("\n");
		sb.append("Anforderungsdatum: ").append(converter.convertAnforderungsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eleven lines for a selective contract: recipient, payer name and id, contract mark,
	 * enrolment status, application, start and end dates, fee schedule, patient and id.
	 */
	public static String encodeSelektivvertrag(ConvertSelektivvertrag converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Rechnungsempfaenger: ").append(converter.convertRechnungsempfaenger()).append("\n");
		sb.append("KostentraegerName: ").append(converter.convertKostentraegerName()).append("\n");
		sb.append("KostentraegerId: ").append(converter.convertKostentraegerId()).append("\n");
		sb.append("Vertragskennzeichen: ").append(converter.convertVertragskennzeichen()).append("\n");
		sb.append("Einschreibestatus: ").append(converter.convertEinschreibestatus()).append("\n");
		sb.append("DatumAntragstellung: ").append(converter.convertDatumAntragstellung()).append("\n");
		sb.append("Startdatum: ").append(converter.convertStartdatum()).append("\n");
		sb.append("Enddatum: ").append(converter.convertEnddatum()).append("\n");
		sb.append("Gebuehrenordnung: ").append(converter.convertGebuehrenordnung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines; all components come out on one line through their toString, followed by the
	 * shared Observation tail.
	 */
	public static String encodeEigeneObservationSpeziell(ConvertEigeneObservationSpeziell converter){

		StringBuilder sb = new StringBuilder();

		sb.append("ObservationKomponenten: ").append(converter.convertObservationKomponenten()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 23 lines for an accident: time, encounter, clinical and verification status, text, first
	 * treatment by id, by name and by date, the accident company and place, working hours, course,
	 * behaviour afterwards, earlier treatment, three flags, further treatment, work-ability
	 * assessment, doubts and further doctors.
	 */
	public static String encodeUnfall(ConvertUnfall converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("KlinischerStatus: ").append(converter.convertKlinischerStatus()).append("\n");
		sb.append("VerificationStatus: ").append(converter.convertVerificationStatus()).append("\n");
		sb.append("Text: ").append(converter.convertText()).append("\n");
		sb.append("ErstmaligBehandeltVonId: ").append(converter.convertErstmaligBehandeltVonId()).append("\n");
		sb.append("ErstmaligBehandeltVonName: ").append(converter.convertErstmaligBehandeltVonName()).append("\n");
		sb.append("ErstmaligBehandeltAm: ").append(converter.convertErstmaligBehandeltAm()).append("\n");
		sb.append("UnfallbetriebRef: ").append(converter.convertUnfallbetriebRef()).append("\n");
		sb.append("Unfallort: ").append(converter.convertUnfallort()).append("\n");
		sb.append("BeginnDerArbeitszeit: ").append(converter.convertBeginnDerArbeitszeit()).append("\n");
		sb.append("EndeDerArbeitszeit: ").append(converter.convertEndeDerArbeitszeit()).append("\n");
		sb.append("Unfallhergang: ").append(converter.convertUnfallhergang()).append("\n");
		sb.append("VerhaltenNachDemUnfall: ").append(converter.convertVerhaltenNachDemUnfall()).append("\n");
		sb.append("VorherigeBehandlung: ").append(converter.convertVorherigeBehandlung()).append("\n");
		sb.append("IstBesondereBehandlung: ").append(converter.convertIstBesondereBehandlung()).append("\n");
		sb.append("IstStationaer: ").append(converter.convertIstStationaer()).append("\n");
		sb.append("WeiterbehandlungDurch: ").append(converter.convertWeiterbehandlungDurch()).append("\n");
		sb.append("BeurteilungDerArbeitsfaehigkeit: ").append(converter.convertBeurteilungDerArbeitsfaehigkeit()).append("\n");
		sb.append("SindZweifelAmArbeitsunfall: ").append(converter.convertSindZweifelAmArbeitsunfall()).append("\n");
		sb.append("ListeWeitererAerzte: ").append(converter.convertListeWeitererAerzte()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Fifteen lines; after the insurer, status, insurance and approval date come three pairs of
	 * getters named Nach1417 and Vor1417, with Nach printed first in each pair, then the request
	 * id.
	 */
	public static String encodeLeistungsgenehmigungPsychotherapie(ConvertLeistungsgenehmigungPsychotherapie converter){

		StringBuilder sb = new StringBuilder();

		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("AnzahlDerBewilligtenLeistungenNach1417: ").append(converter.convertAnzahlDerBewilligtenLeistungenNach1417()).append("\n");
		sb.append("AnzahlDerBewilligtenLeistungenVor1417: ").append(converter.convertAnzahlDerBewilligtenLeistungenVor1417()).append("\n");
		sb.append("GebuehrenordnungNach1417: ").append(converter.convertGebuehrenordnungNach1417()).append("\n");
		sb.append("GebuehrenordnungVor1417: ").append(converter.convertGebuehrenordnungVor1417()).append("\n");
		sb.append("IstLeistungFuerBezugspersonNach1417: ").append(converter.convertIstLeistungFuerBezugspersonNach1417()).append("\n");
		sb.append("IstLeistungFuerBezugspersonVor1417: ").append(converter.convertIstLeistungFuerBezugspersonVor1417()).append("\n");
		sb.append("LeistungsanfrageId: ").append(converter.convertLeistungsanfrageId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines: the insurer lines, status, insurance relationship, approval date and the
	 * extension in weeks, then patient and id.
	 */
	public static String encodeKurKurverlaengerung(ConvertKurKurverlaengerung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("VerlaengerungInWochen: ").append(converter.convertVerlaengerungInWochen()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Five lines: product name, product number, kind of aid, patient and id.
	 */
	public static String encodeHilfsmittel(ConvertHilfsmittel converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Produktname: ").append(converter.convertProduktname()).append("\n");
		sb.append("Produktnummer: ").append(converter.convertProduktnummer()).append("\n");
		sb.append("Hilfsmittelart: ").append(converter.convertHilfsmittelart()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines: encounter, the OMIM-P and OMIM-G codes of the examined gene, its description,
	 * the OMIM-P codes of the disease, patient and id.
	 */
	public static String encodeGenetischeUntersuchung(ConvertGenetischeUntersuchung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("OmimPCodeUntersuchteGen: ").append(converter.convertOmimPCodeUntersuchteGen()).append("\n");
		sb.append("OmimGCodeUntersuchteGen: ").append(converter.convertOmimGCodeUntersuchteGen()).append("\n");
		sb.append("BeschreibungOmimCode: ").append(converter.convertBeschreibungOmimCode()).append("\n");
		sb.append("OmimPCodesErkrankung: ").append(converter.convertOmimPCodesErkrankung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines: insurer lines, issue date, kind of cure, the compact-cure flag and the
	 * compact-cure-not-possible value, patient and id.
	 */
	public static String encodeKurAntrag(ConvertKurAntrag converter){

		StringBuilder sb = new StringBuilder();

		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("KurArt: ").append(converter.convertKurArt()).append("\n");
		sb.append("IstKompaktur: ").append(converter.convertIstKompaktur()).append("\n");
		sb.append("KompakturNichtMoeglich: ").append(converter.convertKompakturNichtMoeglich()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines: manufacturer, validity start and end, device type, PnSdUu, certificate key and
	 * analyte id, patient and id.
	 */
	public static String encodeRingversuchszertifikat(ConvertRingversuchszertifikat converter){

		StringBuilder sb = new StringBuilder();

		sb.append("NameHersteller: ").append(converter.convertNameHersteller()).append("\n");
		sb.append("BeginnGueltigkeit: ").append(converter.convertBeginnGueltigkeit()).append("\n");
		sb.append("EndeGueltigkeit: ").append(converter.convertEndeGueltigkeit()).append("\n");
		sb.append("Geraetetyp: ").append(converter.convertGeraetetyp()).append("\n");
		sb.append("PnSdUu: ").append(converter.convertPnSdUu()).append("\n");
		sb.append("RingversuchszertifikatKennung: ").append(converter.convertRingversuchszertifikatKennung()).append("\n");
		sb.append("RingversuchszertifikatAnalytId: ").append(converter.convertRingversuchszertifikatAnalytId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Seven lines; the contact line is labelled Kondaktdaten, the same spelling as its getter,
	 * unlike the Kontaktdaten labels of the address-book encoders.
	 */
	public static String encodeBezugsperson(ConvertBezugsperson converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Geburtsdatum: ").append(converter.convertGeburtsdatum()).append("\n");
		sb.append("Kondaktdaten: ").append(converter.convertKondaktdaten()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines: active flag, medicine id, the from and until dates, issued, further details,
	 * description, patient and id.
	 */
	public static String encodeDauermedikation(ConvertDauermedikation converter){

		StringBuilder sb = new StringBuilder();

		sb.append("IstAktiv: ").append(converter.convertIstAktiv()).append("\n");
		sb.append("MedikamentId: ").append(converter.convertMedikamentId()).append("\n");
		sb.append("DauermedikationSeit: ").append(converter.convertDauermedikationSeit()).append("\n");
		sb.append("DauermedikationBis: ").append(converter.convertDauermedikationBis()).append("\n");
		sb.append("Ausgestellt: ").append(converter.convertAusgestellt()).append("\n");
		sb.append("WeitereAngaben: ").append(converter.convertWeitereAngaben()).append("\n");
		sb.append("Beschreibung: ").append(converter.convertBeschreibung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Twelve lines; the responsible substance can be printed up to four ways, by ATC, EDQM, PZN
	 * and name, and each of the four lines appears even when its getter returns null.
	 */
	public static String encodeAllergie(ConvertAllergie converter){

		StringBuilder sb = new StringBuilder();

		sb.append("KlinischerStatus: ").append(converter.convertKlinischerStatus()).append("\n");
		sb.append("VerificationStatus: ").append(converter.convertVerificationStatus()).append("\n");
		sb.append("Begegnung: ").append(converter.convertBegegnung()).append("\n");
		sb.append("BefundErfassungsart: ").append(converter.convertBefundErfassungsart()).append("\n");
		sb.append("AufnahmeDatum: ").append(converter.convertAufnahmeDatum()).append("\n");
		sb.append("KlinischeSymptome: ").append(converter.convertKlinischeSymptome()).append("\n");
		sb.append("VerantwortlicheSubstanzAtc: ").append(converter.convertVerantwortlicheSubstanzAtc()).append("\n");
		sb.append("VerantwortlicheSubstanzEdqm: ").append(converter.convertVerantwortlicheSubstanzEdqm()).append("\n");
		sb.append("VerantwortlicheSubstanzPzn: ").append(converter.convertVerantwortlicheSubstanzPzn()).append("\n");
		sb.append("VerantwortlicheSubstanzName: ").append(converter.convertVerantwortlicheSubstanzName()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eight lines for an inpatient stay: treating person, referral kind, start, end, organisation
	 * reference, parent encounter, patient and id.
	 */
	public static String encodeStationaereBehandlung(ConvertStationaereBehandlung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Behandelnder: ").append(converter.convertBehandelnder()).append("\n");
		sb.append("Vermittlungsart: ").append(converter.convertVermittlungsart()).append("\n");
		sb.append("Beginn: ").append(converter.convertBeginn()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("OrganisationRef: ").append(converter.convertOrganisationRef()).append("\n");
		sb.append("UebergeordneteBegegnung: ").append(converter.convertUebergeordneteBegegnung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines. Grund is printed before Icd10gm and the authoring date, an order different from
	 * the interface's declarations. The dump ends with BegegnungId, PatientId and Id, as for the
	 * other ServiceRequestBaseInterface types here.
	 */
	public static String encodeVerordnungHeilmittel(ConvertVerordnungHeilmittel converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		// The ICD-10-GM set prints in its own iteration order, e.g. [J45.9, M54.5]; for a
		// hash-based set that order need not match insertion.
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("AuthoredOn: ").append(converter.convertAuthoredOn()).append("\n");
		sb.append("DiagnoseRef: ").append(converter.convertDiagnoseRef()).append("\n");
		sb.append("Erlaeuterung: ").append(converter.convertErlaeuterung()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: authoring date, performer, patient and id. The type extends AwsstPatientResource
	 * directly, so no BegegnungId line is printed, and a null date prints as null.
	 */
	public static String encodeWeiterbehandlungDurch(ConvertWeiterbehandlungDurch converter){

		StringBuilder sb = new StringBuilder();

		sb.append("AuthoredOn: ").append(converter.convertAuthoredOn()).append("\n");
		sb.append("Performer: ").append(converter.convertPerformer()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Nine lines; Grund is a List here, so several reason lines print together as one bracketed
	 * list, e.g. Grund: [Sturz, Gangunsicherheit]. The aid and the diagnosis appear only as ids.
	 */
	public static String encodeVerordnungHilfsmittel(ConvertVerordnungHilfsmittel converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("Erlaeuterung: ").append(converter.convertErlaeuterung()).append("\n");
		sb.append("HilfsmittelId: ").append(converter.convertHilfsmittelId()).append("\n");
		sb.append("DiagnoseId: ").append(converter.convertDiagnoseId()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eleven lines. Start and Ende come first, although the interface declares the kind first.
	 * Neither required value is checked here, so a missing one still prints as null.
	 */
	public static String encodeVerordnungArbeitsunfaehigkeit(ConvertVerordnungArbeitsunfaehigkeit converter){

		StringBuilder sb = new StringBuilder();

		// A Date prints through Date.toString, which uses the JVM's default time zone, so the same
		// instant can read differently on machines with other settings.
		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("Text: ").append(converter.convertText()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("Art: ").append(converter.convertArt()).append("\n");
		sb.append("Feststelldatum: ").append(converter.convertFeststelldatum()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Ten lines. The type is not a ServiceRequestBaseInterface, so there is no BegegnungId line,
	 * and the treating person is printed under the label BehandlenderId, matching its getter's
	 * spelling.
	 */
	public static String encodeVerordnungArzneimittel(ConvertVerordnungArzneimittel converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("MedikamentId: ").append(converter.convertMedikamentId()).append("\n");
		sb.append("BehandlenderId: ").append(converter.convertBehandlenderId()).append("\n");
		sb.append("Abgabehinweis: ").append(converter.convertAbgabehinweis()).append("\n");
		sb.append("Dosieranweisung: ").append(converter.convertDosieranweisung()).append("\n");
		sb.append("Gebrauchsanweisung: ").append(converter.convertGebrauchsanweisung()).append("\n");
		// Both values are boxed, so a missing package count or aut-idem flag prints as null rather
		// than 0 or false.
		sb.append("AnzahlPackungen: ").append(converter.convertAnzahlPackungen()).append("\n");
		sb.append("IstAutIdem: ").append(converter.convertIstAutIdem()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Eighteen lines. Referrer and recipient each appear as id or reference plus an info line, and
	 * diagnoses, findings and medication appear both as references and, where the getters provide
	 * it, as text.
	 */
	public static String encodeBehandlungImAuftragUeberweisung(ConvertBehandlungImAuftragUeberweisung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("IstAbrechnungsrelevant: ").append(converter.convertIstAbrechnungsrelevant()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("Auftragsbeschreibung: ").append(converter.convertAuftragsbeschreibung()).append("\n");
		sb.append("Leistungsart: ").append(converter.convertLeistungsart()).append("\n");
		sb.append("UeberweiserId: ").append(converter.convertUeberweiserId()).append("\n");
		sb.append("UeberweiserLanr: ").append(converter.convertUeberweiserLanr()).append("\n");
		sb.append("UeberweiserInfo: ").append(converter.convertUeberweiserInfo()).append("\n");
		sb.append("UeberweisungAnRef: ").append(converter.convertUeberweisungAnRef()).append("\n");
		sb.append("UeberweisungAnInfo: ").append(converter.convertUeberweisungAnInfo()).append("\n");
		sb.append("DiagnoseInTextform: ").append(converter.convertDiagnoseInTextform()).append("\n");
		sb.append("DiagnosenRef: ").append(converter.convertDiagnosenRef()).append("\n");
		sb.append("BefundRef: ").append(converter.convertBefundRef()).append("\n");
		sb.append("MedikationRef: ").append(converter.convertMedikationRef()).append("\n");
		sb.append("BefundOderMedikation: ").append(converter.convertBefundOderMedikation()).append("\n");
		sb.append("Ausnahmekennziffern: ").append(converter.convertAusnahmekennziffern()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 33 lines: transport means as one flag each, chairs and lying transport, the KTW reason, the
	 * accident and care-related flags, the hospital and approval-required trips with their
	 * reasons, ICD-10 codes, and the site info, then encounter, patient and id.
	 */
	public static String encodeKrankenbefoerderung42019(ConvertKrankenbefoerderung42019 converter){

		StringBuilder sb = new StringBuilder();

		sb.append("BetriebstaetteId: ").append(converter.convertBetriebstaetteId()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("BehandlungstagVom: ").append(converter.convertBehandlungstagVom()).append("\n");
		sb.append("BehandlungstagBisVoraussichtlich: ").append(converter.convertBehandlungstagBisVoraussichtlich()).append("\n");
		sb.append("AnzahlProWoche: ").append(converter.convertAnzahlProWoche()).append("\n");
		sb.append("IstTaxiOderMietwagen: ").append(converter.convertIstTaxiOderMietwagen()).append("\n");
		sb.append("IstKrankentransport: ").append(converter.convertIstKrankentransport()).append("\n");
		sb.append("IstNotartzwagen: ").append(converter.convertIstNotartzwagen()).append("\n");
		sb.append("IstRettungswagen: ").append(converter.convertIstRettungswagen()).append("\n");
		sb.append("SonstigesBefoerderungsmittelText: ").append(converter.convertSonstigesBefoerderungsmittelText()).append("\n");
		sb.append("IstAndereBefoerderungsmittel: ").append(converter.convertIstAndereBefoerderungsmittel()).append("\n");
		sb.append("IstRollstuhlNotwendig: ").append(converter.convertIstRollstuhlNotwendig()).append("\n");
		sb.append("IstTragestuhlNotwendig: ").append(converter.convertIstTragestuhlNotwendig()).append("\n");
		sb.append("IstLiegend: ").append(converter.convertIstLiegend()).append("\n");
		sb.append("KtwBegruendung: ").append(converter.convertKtwBegruendung()).append("\n");
		sb.append("IstUnfallOderUnfallfolge: ").append(converter.convertIstUnfallOderUnfallfolge()).append("\n");
		sb.append("IstArbeitsunfallOderBerufskrankheit: ").append(converter.convertIstArbeitsunfallOderBerufskrankheit()).append("\n");
		sb.append("IstVersorgungsleiden: ").append(converter.convertIstVersorgungsleiden()).append("\n");
		sb.append("IstKrankenhausVollOderTeilstationaer: ").append(converter.convertIstKrankenhausVollOderTeilstationaer()).append("\n");
		sb.append("IstKrankenhausVorOderNachstationaer: ").append(converter.convertIstKrankenhausVorOderNachstationaer()).append("\n");
		sb.append("IstGenehmigungsfreieFahrtAndererGrund: ").append(converter.convertIstGenehmigungsfreieFahrtAndererGrund()).append("\n");
		sb.append("IstGenehmungspflichtigeFahrtDialyseChemoStrahlentherapie: ").append(converter.convertIstGenehmungspflichtigeFahrtDialyseChemoStrahlentherapie()).append("\n");
		sb.append("GenehmigungspflichtigeFahrtBegruendung: ").append(converter.convertGenehmigungspflichtigeFahrtBegruendung()).append("\n");
		sb.append("IstGenehmigungspflichtigVergleichbarerAusnahmefall: ").append(converter.convertIstGenehmigungspflichtigVergleichbarerAusnahmefall()).append("\n");
		sb.append("Icd10Codes: ").append(converter.convertIcd10Codes()).append("\n");
		sb.append("IstGenehmigungspflichtigMerkezeichen: ").append(converter.convertIstGenehmigungspflichtigMerkezeichen()).append("\n");
		sb.append("IstGenehmigungspflichtigVergleichbareMobilitaetseinschraenkung: ").append(converter.convertIstGenehmigungspflichtigVergleichbareMobilitaetseinschraenkung()).append("\n");
		sb.append("IstGenehmigungspflichtigeFahrtAndererGrund: ").append(converter.convertIstGenehmigungspflichtigeFahrtAndererGrund()).append("\n");
		sb.append("BegruendungSonstiges: ").append(converter.convertBegruendungSonstiges()).append("\n");
		sb.append("BetriebsstaetteInfo: ").append(converter.convertBetriebsstaetteInfo()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 44 lines, the longest dump in this class. Many transport flags are also in
	 * encodeKrankenbefoerderung42019, but this one adds transport date, outward and return trip,
	 * waiting time, fellow passengers, equipment and care needs, start and target place and
	 * detailed outpatient-treatment data.
	 */
	public static String encodeKrankenbefoerderung(ConvertKrankenbefoerderung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Operationsdatum: ").append(converter.convertOperationsdatum()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("IstTaxiOderMietwagen: ").append(converter.convertIstTaxiOderMietwagen()).append("\n");
		sb.append("IstKrankentransport: ").append(converter.convertIstKrankentransport()).append("\n");
		sb.append("IstNotartzwagen: ").append(converter.convertIstNotartzwagen()).append("\n");
		sb.append("IstRettungswagen: ").append(converter.convertIstRettungswagen()).append("\n");
		sb.append("SonstigesBefoerderungsmittelText: ").append(converter.convertSonstigesBefoerderungsmittelText()).append("\n");
		sb.append("IstAndereBefoerderungsmittel: ").append(converter.convertIstAndereBefoerderungsmittel()).append("\n");
		sb.append("IstTragestuhlNotwendig: ").append(converter.convertIstTragestuhlNotwendig()).append("\n");
		sb.append("IstLiegend: ").append(converter.convertIstLiegend()).append("\n");
		sb.append("IstKrankenhausVollOderTeilstationaer: ").append(converter.convertIstKrankenhausVollOderTeilstationaer()).append("\n");
		sb.append("IstKrankenhausVorOderNachstationaer: ").append(converter.convertIstKrankenhausVorOderNachstationaer()).append("\n");
		sb.append("Befoerderungsdatum: ").append(converter.convertBefoerderungsdatum()).append("\n");
		sb.append("IstHinfahrt: ").append(converter.convertIstHinfahrt()).append("\n");
		sb.append("IstRueckfahrt: ").append(converter.convertIstRueckfahrt()).append("\n");
		sb.append("Wartezeit: ").append(converter.convertWartezeit()).append("\n");
		sb.append("AnzahlMitfahrer: ").append(converter.convertAnzahlMitfahrer()).append("\n");
		sb.append("IstMedizinischTechnischeAusstattungNotwendig: ").append(converter.convertIstMedizinischTechnischeAusstattungNotwendig()).append("\n");
		sb.append("IstNichtUmsetzbarAusRollstuhl: ").append(converter.convertIstNichtUmsetzbarAusRollstuhl()).append("\n");
		sb.append("MedizinischTechnischeAusstattungAndere: ").append(converter.convertMedizinischTechnischeAusstattungAndere()).append("\n");
		sb.append("IstMedizinischFachlicheBetreuungNotwendig: ").append(converter.convertIstMedizinischFachlicheBetreuungNotwendig()).append("\n");
		sb.append("MedizinischFachlicheBetreuungBeschreibung: ").append(converter.convertMedizinischFachlicheBetreuungBeschreibung()).append("\n");
		sb.append("Startort: ").append(converter.convertStartort()).append("\n");
		sb.append("ZielOrt: ").append(converter.convertZielOrt()).append("\n");
		sb.append("BegruendungDesBefoerderungsmittelDiagnoseRef: ").append(converter.convertBegruendungDesBefoerderungsmittelDiagnoseRef()).append("\n");
		sb.append("BegruendungDesBefoerderungsmittelFreitext: ").append(converter.convertBegruendungDesBefoerderungsmittelFreitext()).append("\n");
		sb.append("KrankenhausVorOderNachstationaerBehandlungsdaten: ").append(converter.convertKrankenhausVorOderNachstationaerBehandlungsdaten()).append("\n");
		sb.append("IstAmbulanteOperationGemaess115B: ").append(converter.convertIstAmbulanteOperationGemaess115B()).append("\n");
		sb.append("AmbulanteOperationBehandlungsdaten: ").append(converter.convertAmbulanteOperationBehandlungsdaten()).append("\n");
		sb.append("IstAmbulanteOperationVorOderNachbehandlung: ").append(converter.convertIstAmbulanteOperationVorOderNachbehandlung()).append("\n");
		sb.append("AmbulanteBehandlungBeimVertragsarzt: ").append(converter.convertAmbulanteBehandlungBeimVertragsarzt()).append("\n");
		sb.append("IstAmbulanteBehandlungImKrankenhaus: ").append(converter.convertIstAmbulanteBehandlungImKrankenhaus()).append("\n");
		sb.append("IstAmbulanteBehandlungSonstige: ").append(converter.convertIstAmbulanteBehandlungSonstige()).append("\n");
		sb.append("AmbulanteBehandlungSonstigeText: ").append(converter.convertAmbulanteBehandlungSonstigeText()).append("\n");
		sb.append("IstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche: ").append(converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche()).append("\n");
		sb.append("IstVoraussichtlicheBehandlungsfrequenzAnzahlMonat: ").append(converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat()).append("\n");
		sb.append("AmbulanteBehandlungVoraussichtlicheBehandlungsdauer: ").append(converter.convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer()).append("\n");
		sb.append("IstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen: ").append(converter.convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen()).append("\n");
		sb.append("AmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige: ").append(converter.convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige()).append("\n");
		sb.append("AmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall: ").append(converter.convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall()).append("\n");
		sb.append("IstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2: ").append(converter.convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * Four lines: the type of transport, the specification of any other means, patient and id.
	 */
	public static String encodeKrankenbefoerderungBefoerderungsmittel(ConvertKrankenbefoerderungBefoerderungsmittel converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Typ: ").append(converter.convertTyp()).append("\n");
		sb.append("SpezifizierungSonstigesBefoerderungsmittel: ").append(converter.convertSpezifizierungSonstigesBefoerderungsmittel()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

	/**
	 * 21 lines, printed in an order different from the interface's declarations: operation and
	 * issue dates come first, and the recipients are in the middle.
	 */
	public static String encodeUeberweisungKhEinweisung(ConvertUeberweisungKhEinweisung converter){

		StringBuilder sb = new StringBuilder();

		sb.append("Operationsdatum: ").append(converter.convertOperationsdatum()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("Erlaeuterung: ").append(converter.convertErlaeuterung()).append("\n");
		sb.append("Leistungsart: ").append(converter.convertLeistungsart()).append("\n");
		sb.append("AuftragOderFragestellung: ").append(converter.convertAuftragOderFragestellung()).append("\n");
		// A primitive boolean, so this line always shows true or false, never null; true marks
		// Muster 6 and false Muster 2.
		sb.append("IstMuster6: ").append(converter.convertIstMuster6()).append("\n");
		sb.append("Auftragsart: ").append(converter.convertAuftragsart()).append("\n");
		// All four recipient lines are printed, even though the interface says only the first
		// given of Behandelnder, Organisation, Betriebsstaette and Fachrichtung is used, so the
		// dump can show recipients that conversion would ignore.
		sb.append("UeberweisungAnBehandelnderId: ").append(converter.convertUeberweisungAnBehandelnderId()).append("\n");
		sb.append("UeberweisungAnOrganisationId: ").append(converter.convertUeberweisungAnOrganisationId()).append("\n");
		sb.append("UeberweisungAnBetriebsstaetteId: ").append(converter.convertUeberweisungAnBetriebsstaetteId()).append("\n");
		sb.append("UeberweisungAnFachrichtung: ").append(converter.convertUeberweisungAnFachrichtung()).append("\n");
		sb.append("DiagnoseFreitext: ").append(converter.convertDiagnoseFreitext()).append("\n");
		sb.append("Diagnosen: ").append(converter.convertDiagnosen()).append("\n");
		sb.append("BefundeRef: ").append(converter.convertBefundeRef()).append("\n");
		sb.append("BefundeText: ").append(converter.convertBefundeText()).append("\n");
		sb.append("Untersuchungsergebnisse: ").append(converter.convertUntersuchungsergebnisse()).append("\n");
		sb.append("BisherigeMassnahmen: ").append(converter.convertBisherigeMassnahmen()).append("\n");
		sb.append("ArbeitsunfaehigBis: ").append(converter.convertArbeitsunfaehigBis()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.convertId()).append("\n");
	return sb.toString();
	}

}
