package constants;

import util.exception.AwsstException;

/**
 * The type Extension urls.
 */
public class AwsstExtensionUrls {

    /**
     * The interface Awsst profile extension.
     */
    public interface AwsstProfileExtension {
        /**
         * Gets url.
         *
         * @return The actual URL.
         */
        public String getUrl();
    }

    /**
     * Compares a given string with an <code>AwsstProfileExtension</code>.
     *
     * @param url The URL to check.
     * @param ext The extension to compare.
     * @return <code>true</code> if equal, <code>false</code> otherwise.
     */
    public static boolean compareToString (String url, AwsstProfileExtension ext) {

        // A null url, a null ext, or an ext whose getUrl() returns null all give false and never
        // throw. The match is String.equals, so it is exact and case-sensitive, with no trimming
        // and no normalisation of scheme, trailing slash or version suffix.
        if (url != null && ext != null && url.equals(ext.getUrl())) {
            return true;
        }

        return false;
    }

    /**
     * Tries to find the string representation of an <code>AwsstProfileExtension</code> from a given <code>Enum</code>.
     *
     * @param <T>       The potential enum type of <code>AwsstProfileExtension</code>.
     * @param enumClass The concrete <code>enum</code> class.
     * @param url       The URL to find.
     * @return The instance of type <code>T</code> representing the URL.
     * @throws AwsstException if the URL is not found in the given enum.
     */
    public static <T extends AwsstProfileExtension> T findAwsstUrl (Class<T> enumClass, String url) {

        // enumClass must be an enum type, because Class.getEnumConstants returns null for any
        // other class and this loop cannot iterate over null. Constants are checked in declaration
        // order and the first match wins. Every enum here keeps its values distinct, so a
        // duplicate value added to one enum would make the later constant unreachable by lookup.
        for (T current : enumClass.getEnumConstants()) {

            if (compareToString(url, current)) {
                return current;
            }

        }

        // This is reached when url is null, when it matches no constant, or when the enum has no
        // constants. For a null url the message contains "null". The search never looks in other
        // enums, so a URL declared only in a sibling enum also fails here. AwsstException is
        // unchecked, since the method declares no throws clause.
        throw new AwsstException("Could not find " + url + " in " + enumClass.getSimpleName());
    }

    /**
     * The enum Person extension urls.
     */
/*
    Person
 */
    public enum Person implements AwsstProfileExtension {
        ADDRESSBUCHZUORDNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung"),
        ANREDE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede"),
        /**
         * This URL also appears in Mitarbeiter, Bezugsperson and Patient, and the constant name
         * differs: Bezugsperson uses GENDER_AMTLICH. Callers must use the constant of the enum
         * they look up in.
         */
        GENDERAMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de"),
        SCHLUSSSATZ("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz");

        /**
         * This holds either an absolute canonical URL or a bare sub-extension key. It is set once
         * per constant and never null for the constants declared in this file.
         */
        private final String url;

        /**
         * Instantiates a new Person extension urls.
         *
         * @param url the url
         */
        Person(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Verordnung arbeitsunfaehigkeit extension urls.
     */
/*
    Verordnung Arbeitsunfaehigkeit
 */
    public enum VerordnungArbeitsunfaehigkeit implements AwsstProfileExtension {
        FESTGESTELLT_AM("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Verordnung_Arbeitsunfaehigkeit_Feststellungsdatum");

        private final String url;

        /**
         * Instantiates a new Verordnung arbeitsunfaehigkeit extension urls.
         *
         * @param url the url
         */
        VerordnungArbeitsunfaehigkeit(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein textvorlage extension urls.
     */
/*
    Behandlungsbaustein Textvorlage
 */
    public enum BehandlungsbausteinTextvorlage implements AwsstProfileExtension {
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein textvorlage extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinTextvorlage(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Begegnung extension urls.
     */
/*
    Begegnung
 */
    public enum Begegnung implements AwsstProfileExtension {
        SPEZIELLE_BEGEGNUNGSINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Begegnung_Spezielle_Begegnungsinformationen"),
        /**
         * Values such as "inhalt" and "typ" are not absolute URLs. They are the keys of
         * sub-extensions nested inside SPEZIELLE_BEGEGNUNGSINFORMATIONEN, because FHIR complex
         * extensions name their nested parts by a plain url. Each constant name repeats the
         * parent's prefix to show which extension it belongs to.
         */
        SPEZIELLE_BEGEGNUNGSINFORMATIONEN_INHALT("inhalt"),
        SPEZIELLE_BEGEGNUNGSINFORMATIONEN_TYP("typ");

        private final String url;

        /**
         * Instantiates a new Begegnung extension urls.
         *
         * @param url the url
         */
        Begegnung(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein leistungsziffern extension urls.
     */
/*
    Behandlungsbaustein Leistungsziffern
 */
    public enum BehandlungsbausteinLeistungsziffern implements AwsstProfileExtension {
        /**
         * The CONTRIBUTOR URL is repeated in every Behandlungsbaustein enum. Each copy is a
         * separate constant, and one enum's constant is never equal to another enum's.
         */
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor"),
        SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein leistungsziffern extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinLeistungsziffern(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Abrechnungvertragsaerztlich extension urls.
     */
/*
    Abrechnung/vertragsaerztlich
 */
    public enum Abrechnungvertragsaerztlich implements AwsstProfileExtension {
        ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_vertragsaerztlich_Zusatzinformation"),
        /**
         * The ZUSATZINFORMATIONEN_* values are sub-extension keys of ZUSATZINFORMATIONEN, not
         * URLs. Matching is case-sensitive, so the mixed case in values such as "schein-ID" and
         * "kennziffer-SA" must be kept exactly as written.
         */
        ZUSATZINFORMATIONEN_ABKLAERUNG_SOMATISCHER_URSACHEN_VOR_AUFNAHME_EINER_PSYCHOTHERAPIE("abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie"),
        ZUSATZINFORMATIONEN_ABRECHNUNGSGEBIET("abrechnungsgebiet"),
        ZUSATZINFORMATIONEN_ANERKANNTE_PSYCHOTHERAPIE("anerkannte_Psychotherapie"),
        ZUSATZINFORMATIONEN_KENNZIFFERSA("kennziffer-SA"),
        ZUSATZINFORMATIONEN_KOSTENTRAEGERABRECHNUNGSBEREICH("kostentraeger-Abrechnungsbereich"),
        ZUSATZINFORMATIONEN_SCHEINID("schein-ID"),
        ZUSATZINFORMATIONEN_SCHEINUNTERGRUPPE("scheinuntergruppe"),
        ZUSATZINFORMATIONEN_UNFALL_UNFALLFOLGEN("unfall_Unfallfolgen");

        private final String url;

        /**
         * Instantiates a new Abrechnungvertragsaerztlich extension urls.
         *
         * @param url the url
         */
        Abrechnungvertragsaerztlich(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Abrechnungprivat extension urls.
     */
/*
    Abrechnung/privat
 */
    public enum Abrechnungprivat implements AwsstProfileExtension {
        KONTOVERBINDUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Kontoverbindung"),
        /**
         * The KONTOVERBINDUNG_*, MAHNUNG_* and ZAHLBETRAEGE_* values are sub-extension keys that
         * belong to the absolute URL with the same constant prefix. KUNDENNUMMER_ABRECHNUNGSDIENST
         * and RECHNUNGSEMPFAENGER_SELBSTZAHLER have no keys here.
         */
        KONTOVERBINDUNG_BIC("bic"),
        KONTOVERBINDUNG_BLZ("blz"),
        KONTOVERBINDUNG_IBAN("iban"),
        KONTOVERBINDUNG_KONTONUMMER("kontonummer"),
        KUNDENNUMMER_ABRECHNUNGSDIENST("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Kundennummer_Abrechungsdienst"),
        MAHNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung"),
        MAHNUNG_MAHNDATUM("mahndatum"),
        MAHNUNG_MAHNGEBUEHR("mahngebuehr"),
        MAHNUNG_MAHNSTUFE("mahnstufe"),
        MAHNUNG_ZAHLBETRAG("zahlbetrag"),
        MAHNUNG_ZAHLDATUM("zahldatum"),
        RECHNUNGSEMPFAENGER_SELBSTZAHLER("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Rechnungsempfaenger"),
        ZAHLBETRAEGE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Zusatzinformationen"),
        ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG("direktzahlungsbetrag"),
        ZAHLBETRAEGE_MINDERUNGSSATZ("minderungssatz"),
        ZAHLBETRAEGE_NACHLASS("nachlass");

        private final String url;

        /**
         * Instantiates a new Abrechnungprivat extension urls.
         *
         * @param url the url
         */
        Abrechnungprivat(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Unfall extension urls.
     */
/*
    Unfall
 */
    public enum Unfall implements AwsstProfileExtension {
        NOTWENDIGE_ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo"),
        /**
         * Every NOTWENDIGE_ZUSATZINFORMATIONEN_* value is a key nested in the URL above. Like all
         * values here, each is matched as written, including its mixed case.
         */
        NOTWENDIGE_ZUSATZINFORMATIONEN_ALLGEMEINE_BESONDERE_BEHANDLUNG("allgemeine_besondere_Behandlung"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_AMBULANT_STATIONAER("ambulant_stationaer"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_ANGABEN_ZUM_UNFALLHERGANG_UND_ZUR_TAETIGKEIT("angaben_zum_Unfallhergang_und_zur_Taetigkeit"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_ART_DER_ERSTEN_NICHT_ZU_DER_FACHGRUPPE_DES_BEHANDELNDEN_ARZTES_SPEZIFIZIERTE_VERSORGUNG("art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_BEGINN_DER_ARBEITSZEIT("beginn_der_Arbeitszeit"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_BEURTEILUNG_DER_ARBEITSFAEHIGKEIT("beurteilung_der_arbeitsfaehigkeit"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_ENDE_DER_ARBEITSZEIT("ende_der_Arbeitszeit"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_ERGEBEN_SICH_ZWEIFEL_AN_EINEM_ARBEITSUNFALL_AUS_HERGANG_UND_BEFUND("ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_FOLGENDE_AERZTE_SIND_ZUR_KLAERUNG_DER_DIAGNOSE_ODER_WEITERBEHANDLUNG_NOTWENDIG("folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_UNFALLBETRIEB("unfallbetrieb"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_UNFALLORT("unfallort"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_VERHALTEN_DER_VERSICHERTEN_PERSON_NACH_DEM_UNFALL("verhalten_der_versicherten_Person_nach_dem_Unfall"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_WEITERBEHANDLUNG_ERFOLGT_DURCH("weiterbehandlung_erfolgt_durch");

        private final String url;

        /**
         * Instantiates a new Unfall extension urls.
         *
         * @param url the url
         */
        Unfall(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Mitarbeiter extension urls.
     */
/*
    Mitarbeiter
 */
    public enum Mitarbeiter implements AwsstProfileExtension {
        GENDERAMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de");

        private final String url;

        /**
         * Instantiates a new Mitarbeiter extension urls.
         *
         * @param url the url
         */
        Mitarbeiter(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Krankenbefoerderung extension urls.
     */
/*
    Krankenbefoerderung
 */
    public enum Krankenbefoerderung implements AwsstProfileExtension {
        /**
         * The entries are grouped by parent. Each absolute URL is followed by the bare keys of its
         * sub-extensions, and the constant names share the parent's prefix. OPERATIONSDATUM has no
         * keys.
         */
        BEGRUENDUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Performer_Begruednung"),
        BEGRUENDUNG_FREITEXT("freitext"),
        BEGRUENDUNG_REFERENZ("referenz"),
        LOKALISATION_ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ort_Zusatzinformation"),
        LOKALISATION_ZUSATZINFORMATION_ANZAHL_MITFAHRER_BEI_GEMEINSCHAFTSFAHRTEN("anzahl_Mitfahrer_bei_Gemeinschaftsfahrten"),
        LOKALISATION_ZUSATZINFORMATION_HINFAHRT("hinfahrt"),
        LOKALISATION_ZUSATZINFORMATION_RUECKFAHRT("rueckfahrt"),
        LOKALISATION_ZUSATZINFORMATION_WARTEZEIT("wartezeit"),
        MEDIZINISCH_FACHLICHE_BETREUUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_fachliche_Betreuung"),
        MEDIZINISCH_FACHLICHE_BETREUUNG_BESCHREIBUNG_DER_BETREUUNG("beschreibung_der_betreuung"),
        MEDIZINISCH_FACHLICHE_BETREUUNG_BETREUUNG_NOTWENDIG("betreuung_notwendig"),
        MEDIZINISCH_TECHNISCHE_AUSSTATTUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_technische_Ausstattung"),
        MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_ANDERE("andere"),
        MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_AUSSTATTUNG_NOTWENDIG("ausstattung_notwendig"),
        MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_LIEGEND("liegend"),
        MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_NICHT_UMSETZBAR_AUS_ROLLSTUHL("nicht_umsetzbar_aus_Rollstuhl"),
        MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_TRAGESTUHL("tragestuhl"),
        OPERATIONSDATUM("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum"),
        START_ZIELORT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Start_Zielort"),
        START_ZIELORT_STARTORT_VON("startort_von"),
        START_ZIELORT_ZIELORT_NACH("zielort_nach"),
        ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ReasonCode_Zusatz"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN("ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE("ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_GEMAESS_ANLAGE_2("ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL("ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSDAUER("ambulante_Behandlung_voraussichtliche_Behandlungsdauer"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_MONATE("ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate"),
        ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_PRO_WOCHE("ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche");

        private final String url;

        /**
         * Instantiates a new Krankenbefoerderung extension urls.
         *
         * @param url the url
         */
        Krankenbefoerderung(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Organisation extension urls.
     */
/*
    Organisation
 */
    public enum Organisation implements AwsstProfileExtension {
        /**
         * This is the same URL that Person names ADRESSBUCHZUORDNUNG. Only the constant name
         * differs between the two enums.
         */
        KBV_EX_AW_ADRESSBUCHZUORDNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung");

        private final String url;

        /**
         * Instantiates a new Organisation extension urls.
         *
         * @param url the url
         */
        Organisation(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Bezugsperson extension urls.
     */
/*
    Bezugsperson
 */
    public enum Bezugsperson implements AwsstProfileExtension {
        GENDER_AMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de");

        private final String url;

        /**
         * Instantiates a new Bezugsperson extension urls.
         *
         * @param url the url
         */
        Bezugsperson(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Impfung extension urls.
     */
/*
    Impfung
 */
    public enum Impfung implements AwsstProfileExtension {
        DATAABSENTREASON("http://hl7.org/fhir/StructureDefinition/data-absent-reason"),
        /**
         * These canonical URLs end in a version suffix after '|'. compareToString matches the
         * whole string exactly, so a URL that arrives without the suffix, or with a different one,
         * matches no constant here and findAwsstUrl throws.
         */
        DATUM_DER_FOLGEIMPFUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up|1.00.000"),
        GRUNDIMMUNISIERUNG_ABGESCHLOSSEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization|1.00.000"),
        TYP_DES_EINTRAGES("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Entry_Type|1.00.000");

        private final String url;

        /**
         * Instantiates a new Impfung extension urls.
         *
         * @param url the url
         */
        Impfung(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Krebsfrueherkennung frauen auftrag 2020 extension urls.
     */
/*
    Krebsfrueherkennung/frauen-auftrag (2020)
 */
    public enum KrebsfrueherkennungFrauenAuftrag2020 implements AwsstProfileExtension {
        /**
         * This URL differs from the one in KrebsfrueherkennungFrauenAuftrag. ALTERSKATEGORIE
         * exists only in this enum, and the other keys are the same as there.
         */
        ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation_2020"),
        ZUSATZINFORMATION_ALTERSKATEGORIE("alterskategorie"),
        ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES("gruppe_des_letzten_Befundes"),
        ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG("jahr_der_letzten_Untersuchung"),
        ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND("nummer_letzter_zytologischer_Befund"),
        ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER("untersuchungsnummer"),
        ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");

        private final String url;

        /**
         * Instantiates a new Krebsfrueherkennung frauen auftrag 2020 extension urls.
         *
         * @param url the url
         */
        KrebsfrueherkennungFrauenAuftrag2020(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungimauftrag ueberweisung extension urls.
     */
/*
    Behandlungimauftrag/ueberweisung
 */
    public enum BehandlungimAuftragUeberweisung implements AwsstProfileExtension {
        ISTABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant");

        private final String url;

        /**
         * Instantiates a new Behandlungimauftrag ueberweisung extension urls.
         *
         * @param url the url
         */
        BehandlungimAuftragUeberweisung(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Report import extension urls.
     */
/*
    Report/import
 */
    public enum ReportImport implements AwsstProfileExtension {
        /**
         * "begruendung" and "element" are sub-extension keys of NICHT_IMPORTIERBARE_INHALTE, not
         * URLs.
         */
        NICHT_IMPORTIERBARE_INHALTE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Report_Import_Information"),
        NICHT_IMPORTIERBARE_INHALTE_BEGRUENDUNG("begruendung"),
        NICHT_IMPORTIERBARE_INHALTE_ELEMENT("element");

        private final String url;

        /**
         * Instantiates a new Report import extension urls.
         *
         * @param url the url
         */
        ReportImport(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein diagnose extension urls.
     */
/*
    Behandlungsbaustein Diagnose
 */
    public enum BehandlungsbausteinDiagnose implements AwsstProfileExtension {
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein diagnose extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinDiagnose(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Ambulante operation general extension urls.
     */
/*
    Ambulante Operation (general)
 */
    public enum AmbulanteOperationGeneral implements AwsstProfileExtension {
        /**
         * SEITENLOKALISATION and SONSTIGE_GOP hold the same URLs as in AmbulanteOperation.
         * GESAMTSCHNITTNAHTZEIT exists only in this enum.
         */
        GESAMTSCHNITTNAHTZEIT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ambulante_Operation_Zusatzinfo"),
        SEITENLOKALISATION("http://fhir.de/StructureDefinition/seitenlokalisation"),
        SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");

        private final String url;

        /**
         * Instantiates a new Ambulante operation general extension urls.
         *
         * @param url the url
         */
        AmbulanteOperationGeneral(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Anlage extension urls.
     */
/*
    Anlage
 */
    public enum Anlage implements AwsstProfileExtension {
        VERSION_DER_ANLAGE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Anlage_Version");

        private final String url;

        /**
         * Instantiates a new Anlage extension urls.
         *
         * @param url the url
         */
        Anlage(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Betriebsstaette extension urls.
     */
/*
    Betriebsstaette
 */
    public enum Betriebsstaette implements AwsstProfileExtension {
        BETRIEBSSTAETTENHIERARCHIE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Betriebsstaette_Hierarchie");

        private final String url;

        /**
         * Instantiates a new Betriebsstaette extension urls.
         *
         * @param url the url
         */
        Betriebsstaette(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Krankenversicherungsverhaeltnis extension urls.
     */
/*
    Krankenversicherungsverhaeltnis
 */
    public enum Krankenversicherungsverhaeltnis implements AwsstProfileExtension {
        ALTERNATIVE_IK("https://fhir.kbv.de/StructureDefinition/KBV_EX_FOR_Alternative_IK"),
        BESONDEREPERSONENGRUPPE("http://fhir.de/StructureDefinition/gkv/besondere-personengruppe"),
        DMPKENNZEICHEN("http://fhir.de/StructureDefinition/gkv/dmp-kennzeichen"),
        EINLESEDATUMKARTE("http://fhir.de/StructureDefinition/gkv/einlesedatum-karte"),
        GENERATIONEGK("http://fhir.de/StructureDefinition/gkv/generation-egk"),
        KOSTENERSTATTUNG("http://fhir.de/StructureDefinition/gkv/kostenerstattung"),
        ONLINEPRUEFUNG("http://fhir.de/StructureDefinition/gkv/onlinepruefung-egk"),
        RUHENDERLEISTUNGSANSPRUCH("http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch"),
        SKTZUSATZANGABE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_SKT_Zusatzangabe"),
        VERSICHERTENART("http://fhir.de/StructureDefinition/gkv/versichertenart"),
        VERSIONEGK("http://fhir.de/StructureDefinition/gkv/version-vsdm"),
        WOP("http://fhir.de/StructureDefinition/gkv/wop"),
        ZUZAHLUNGSSTATUS("http://fhir.de/StructureDefinition/gkv/zuzahlungsstatus");

        private final String url;

        /**
         * Instantiates a new Krankenversicherungsverhaeltnis extension urls.
         *
         * @param url the url
         */
        Krankenversicherungsverhaeltnis(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Abrechnung bg extension urls.
     */
/*
    Abrechnung/bg
 */
    public enum AbrechnungBG implements AwsstProfileExtension {
        /**
         * The MAHNUNG URL and its five keys are repeated in Abrechnungprivat and
         * AbrechnungHzVBesondereVersorgungSelektiv. Which constant findAwsstUrl returns for, say,
         * "mahndatum" depends only on the enum class passed in.
         */
        MAHNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung"),
        MAHNUNG_MAHNDATUM("mahndatum"),
        MAHNUNG_MAHNGEBUEHR("mahngebuehr"),
        MAHNUNG_MAHNSTUFE("mahnstufe"),
        MAHNUNG_ZAHLBETRAG("zahlbetrag"),
        MAHNUNG_ZAHLDATUM("zahldatum"),
        UNFALLBETRIEB("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_BG_Unfallbetrieb"),
        /**
         * The keys "kontaktdaten", "ort" and "reference" belong to UNFALLBETRIEB. Generic names
         * like these are meaningful only within this enum, which is why lookups are always scoped
         * to one enum class.
         */
        UNFALLBETRIEB_KONTAKTDATEN("kontaktdaten"),
        UNFALLBETRIEB_ORT("ort"),
        UNFALLBETRIEB_REFERENCE("reference");

        private final String url;

        /**
         * Instantiates a new Abrechnung bg extension urls.
         *
         * @param url the url
         */
        AbrechnungBG(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Patient extension urls.
     */
/*
    Patient
 */
    public enum Patient implements AwsstProfileExtension {
        /**
         * The AKTUELLE_TAETIGKEIT_*, VERSICHERTENDATEN_ZUSATZINFORMATIONEN_* and
         * ZUSATZINFORMATIONEN_* values are sub-extension keys of the URL with the same prefix. The
         * remaining entries are standalone extensions.
         */
        AKTUELLE_TAETIGKEIT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit"),
        AKTUELLE_TAETIGKEIT_AKTUELLE_TAETIGKEIT("aktuelle_Taetigkeit"),
        AKTUELLE_TAETIGKEIT_ARBEITGEBER("arbeitgeber"),
        GENDERAMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de"),
        KOMMENTAR("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment"),
        KOSTENUEBERNAHMEIGEL("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL"),
        STAATSANGEHOERIGKEIT("http://hl7.org/fhir/StructureDefinition/patient-citizenship"),
        VERSICHERTENDATEN_ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen"),
        VERSICHERTENDATEN_ZUSATZINFORMATIONEN_ADRESSE("adresse"),
        VERSICHERTENDATEN_ZUSATZINFORMATIONEN_GEBURTSDATUM("geburtsdatum"),
        VERSICHERTENDATEN_ZUSATZINFORMATIONEN_GESCHLECHT("geschlecht"),
        ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen"),
        ZUSATZINFORMATIONEN_RELIGIONSZUGEHOERIGKEIT("religionszugehoerigkeit");

        private final String url;

        /**
         * Instantiates a new Patient extension urls.
         *
         * @param url the url
         */
        Patient(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Abrechnung vorlaeufig extension urls.
     */
/*
    Abrechnung/vorlaeufig
 */
    public enum AbrechnungVorlaeufig implements AwsstProfileExtension {
        /**
         * This is the URL that Diagnose, Kur and BehandlungimAuftragUeberweisung name
         * ISTABRECHNUNGSRELEVANT, declared here under a different constant name.
         */
        GOP_ABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant"),
        /**
         * The KONTEXT_* and SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_* values are sub-extension keys of
         * the absolute URL with the same prefix. GOP_ABRECHNUNGSRELEVANT and SONSTIGE_GOP have no
         * keys here.
         */
        KONTEXT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Item_Kontext"),
        KONTEXT_LINK_ZU_AMBULANTE_OPERATION("link_zu_ambulante_Operation"),
        KONTEXT_LINK_ZU_GENETISCHE_UNTERSUCHUNG("link_zu_genetische_Untersuchung"),
        SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_spezielle_Abrechnungsbegruendung"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_ART_DER_UNTERSUCHUNG("art_der_Untersuchung"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_ASVTEAMNR("asv-Teamnr"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_BETREFFENDES_ORGAN("betreffendes_Organ"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_FREIE_BEGRUENDUNG("freie_Begruendung"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_GOP_FUER_BEZUGSPERSON("gop_fuer_bezugsperson"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_GOP_ZUSATZ("gop_Zusatz"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_JAHR_DER_LETZTEN_KREBSFRUEHERKENNUNG("jahr_der_letzten_Krebsfrueherkennung"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_KONTRAST_ARZNEIMITTEL("kontrast_Arzneimittel"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_NAME_DES_ARZTES("name_des_Arztes"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_PATIENTENNUMMER_EDV_DES_FEKBOGENS("patientennummer_EDV_des_FEK-Bogens"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_POSTSTATIONAER_ERBRACHTE_LEISTUNG("poststationaer_erbrachte_Leistung"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_PROZENT_DER_LEISTUNG("prozent_der_Leistung"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_TSVG_KONTAKTAUFNAHME("tsvg_Kontaktaufnahme"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_TSVG_VERMITTLER_FA("tsvg_Vermittler_FA"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_TSVG_VERMITTLUNGSART("tsvg_Vermittlungsart"),
        SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");

        private final String url;

        /**
         * Instantiates a new Abrechnung vorlaeufig extension urls.
         *
         * @param url the url
         */
        AbrechnungVorlaeufig(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Ringversuchszertifikat extension urls.
     */
/*
    Ringversuchszertifikat
 */
    public enum Ringversuchszertifikat implements AwsstProfileExtension {
        ANALYTID("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_AnalytID"),
        PNSD_UU("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_pnSD_UU"),
        ZERTIFIKAT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_Anlage");

        private final String url;

        /**
         * Instantiates a new Ringversuchszertifikat extension urls.
         *
         * @param url the url
         */
        Ringversuchszertifikat(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Kur antrag extension urls.
     */
/*
    Kur/Antrag
 */
    public enum KurAntrag implements AwsstProfileExtension {
        /**
         * Both KOMPAKTKUR keys are nested in NOTWENDIGE_ZUSATZINFORMATIONEN.
         */
        NOTWENDIGE_ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Antrag_Zusatzinfo"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR("kompaktkur"),
        NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR_NICHT_MOEGLICH("kompaktkur_nicht_moeglich");

        private final String url;

        /**
         * Instantiates a new Kur antrag extension urls.
         *
         * @param url the url
         */
        KurAntrag(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein verordnung extension urls.
     */
/*
    Behandlungsbaustein Verordnung
 */
    public enum BehandlungsbausteinVerordnung implements AwsstProfileExtension {
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor"),
        VERORDNUNGSTYP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Verordnung_Typ");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein verordnung extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinVerordnung(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Hausbesuch extension urls.
     */
/*
    Hausbesuch
 */
    public enum Hausbesuch implements AwsstProfileExtension {
        /**
         * The two ENTFERNUNGSINFORMATIONEN_* values are sub-extension keys of
         * ENTFERNUNGSINFORMATIONEN.
         */
        ENTFERNUNGSINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Hausbesuch_Entfernungsinformationen"),
        ENTFERNUNGSINFORMATIONEN_EINFACHE_ENTFERNUNG("einfache_Entfernung"),
        ENTFERNUNGSINFORMATIONEN_ZONE_DES_BESUCHSORTES("zone_des_Besuchsortes");

        private final String url;

        /**
         * Instantiates a new Hausbesuch extension urls.
         *
         * @param url the url
         */
        Hausbesuch(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Ueberweisung kh einweisung extension urls.
     */
/*
    Ueberweisung/KH-Einweisung
 */
    public enum UeberweisungKHEinweisung implements AwsstProfileExtension {
        ARBEITSUNFAEHIG_BIS("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_AU_bis"),
        DATUM_DER_OP_BEI_LEISTUNGEN_NACH_ABSCHNITT_31_2("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation");

        private final String url;

        /**
         * Instantiates a new Ueberweisung kh einweisung extension urls.
         *
         * @param url the url
         */
        UeberweisungKHEinweisung(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Termin extension urls.
     */
/*
    Termin
 */
    public enum Termin implements AwsstProfileExtension {
        TERMINSERIE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Termin_Terminserie");

        private final String url;

        /**
         * Instantiates a new Termin extension urls.
         *
         * @param url the url
         */
        Termin(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Kur extension urls.
     */
/*
    Kur
 */
    public enum Kur implements AwsstProfileExtension {
        /**
         * The ZUSATZINFORMATIONEN_* values are keys nested in ZUSATZINFORMATIONEN.
         * ISTABRECHNUNGSRELEVANT is a standalone URL shared with other enums.
         */
        ISTABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant"),
        ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Zusatzinfo"),
        ZUSATZINFORMATIONEN_BASED_ON("based_on"),
        ZUSATZINFORMATIONEN_KURABBRUCH_AM("kurabbruch_am"),
        ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_ANGEREGT("verhaltenspraeventive_Massnahmen_angeregt"),
        ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_DURCHGEFUEHRT("verhaltenspraeventive_Massnahmen_durchgefuehrt");

        private final String url;

        /**
         * Instantiates a new Kur extension urls.
         *
         * @param url the url
         */
        Kur(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein definition extension urls.
     */
/*
    Behandlungsbaustein Definition
 */
    public enum BehandlungsbausteinDefinition implements AwsstProfileExtension {
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein definition extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinDefinition(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Krankenbefoerderung 42019 extension urls.
     */
/*
    Krankenbefoerderung (4.2019)
 */
    public enum Krankenbefoerderung42019 implements AwsstProfileExtension {
        /**
         * These URLs are separate from those in Krankenbefoerderung. The keys "liegend" and
         * "tragestuhl" occur in both enums, so a lookup resolves to whichever enum class is
         * passed.
         */
        ICD10("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019"),
        OPTIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019"),
        OPTIONEN_KTW_BEGRUENDUNG("ktw_begruendung"),
        OPTIONEN_LIEGEND("liegend"),
        OPTIONEN_ROLLSTUHL("rollstuhl"),
        OPTIONEN_TRAGESTUHL("tragestuhl");

        private final String url;

        /**
         * Instantiates a new Krankenbefoerderung 42019 extension urls.
         *
         * @param url the url
         */
        Krankenbefoerderung42019(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Dauermedikation extension urls.
     */
/*
    Dauermedikation
 */
    public enum Dauermedikation implements AwsstProfileExtension {
        BESCHREIBUNG_DER_VERORDNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment");

        private final String url;

        /**
         * Instantiates a new Dauermedikation extension urls.
         *
         * @param url the url
         */
        Dauermedikation(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Therapie extension urls.
     */
/*
    Therapie
 */
    public enum Therapie implements AwsstProfileExtension {
        DAUERTHERAPIE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie");

        private final String url;

        /**
         * Instantiates a new Therapie extension urls.
         *
         * @param url the url
         */
        Therapie(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Leistungsgenehmigung psychotherapie extension urls.
     */
/*
    Leistungsgenehmigung/Psychotherapie
 */
    public enum LeistungsgenehmigungPsychotherapie implements AwsstProfileExtension {
        SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");

        private final String url;

        /**
         * Instantiates a new Leistungsgenehmigung psychotherapie extension urls.
         *
         * @param url the url
         */
        LeistungsgenehmigungPsychotherapie(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein omim code extension urls.
     */
/*
    Behandlungsbaustein OMIM-Code
 */
    public enum BehandlungsbausteinOMIMCode implements AwsstProfileExtension {
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein omim code extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinOMIMCode(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Abrechnung hz v besondere versorgung selektiv extension urls.
     */
/*
    Abrechnung/HzV/besondere-versorgung-selektiv
 */
    public enum AbrechnungHzVBesondereVersorgungSelektiv implements AwsstProfileExtension {
        /**
         * The keys here are the same as the MAHNUNG keys in Abrechnungprivat and AbrechnungBG. A
         * lookup against this class returns constants of this class only.
         */
        MAHNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung"),
        MAHNUNG_MAHNDATUM("mahndatum"),
        MAHNUNG_MAHNGEBUEHR("mahngebuehr"),
        MAHNUNG_MAHNSTUFE("mahnstufe"),
        MAHNUNG_ZAHLBETRAG("zahlbetrag"),
        MAHNUNG_ZAHLDATUM("zahldatum");

        private final String url;

        /**
         * Instantiates a new Abrechnung hz v besondere versorgung selektiv extension urls.
         *
         * @param url the url
         */
        AbrechnungHzVBesondereVersorgungSelektiv(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Behandlungsbaustein sonstige extension urls.
     */
/*
    Behandlungsbaustein Sonstige
 */
    public enum BehandlungsbausteinSonstige implements AwsstProfileExtension {
        CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");

        private final String url;

        /**
         * Instantiates a new Behandlungsbaustein sonstige extension urls.
         *
         * @param url the url
         */
        BehandlungsbausteinSonstige(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Krebsfrueherkennung maenner auftrag extension urls.
     */
/*
    Krebsfrueherkennung/maenner-auftrag
 */
    public enum KrebsfrueherkennungMaennerAuftrag implements AwsstProfileExtension {
        /**
         * KrebsfrueherkennungMaennerAuftrag and KrebsfrueherkennungFrauenAuftrag declare exactly
         * the same URL and keys, so a value found in one is also found in the other.
         */
        ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation"),
        ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES("gruppe_des_letzten_Befundes"),
        ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG("jahr_der_letzten_Untersuchung"),
        ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND("nummer_letzter_zytologischer_Befund"),
        ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER("untersuchungsnummer"),
        ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");

        private final String url;

        /**
         * Instantiates a new Krebsfrueherkennung maenner auftrag extension urls.
         *
         * @param url the url
         */
        KrebsfrueherkennungMaennerAuftrag(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Krebsfrueherkennung frauen auftrag extension urls.
     */
/*
    Krebsfrueherkennung/frauen-auftrag
 */
    public enum KrebsfrueherkennungFrauenAuftrag implements AwsstProfileExtension {
        ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation"),
        ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES("gruppe_des_letzten_Befundes"),
        ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG("jahr_der_letzten_Untersuchung"),
        ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND("nummer_letzter_zytologischer_Befund"),
        ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER("untersuchungsnummer"),
        ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");

        private final String url;

        /**
         * Instantiates a new Krebsfrueherkennung frauen auftrag extension urls.
         *
         * @param url the url
         */
        KrebsfrueherkennungFrauenAuftrag(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Diagnose extension urls.
     */
/*
    Diagnose
 */
    public enum Diagnose implements AwsstProfileExtension {
        /**
         * DIAGNOSEAUSNAHMETATBESTAND shares its URL with Patient.KOMMENTAR and
         * Dauermedikation.BESCHREIBUNG_DER_VERORDNUNG. Within this enum only one constant holds
         * that URL, so a lookup by URL here is unambiguous.
         */
        DIAGNOSEAUSNAHMETATBESTAND("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment"),
        ISTABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant"),
        ISTDAUERDIAGNOSE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Diagnose_istDauerdiagnose");

        private final String url;

        /**
         * Instantiates a new Diagnose extension urls.
         *
         * @param url the url
         */
        Diagnose(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Ambulante operation extension urls.
     */
/*
    Ambulante Operation
 */
    public enum AmbulanteOperation implements AwsstProfileExtension {
        SEITENLOKALISATION("http://fhir.de/StructureDefinition/seitenlokalisation"),
        SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");

        private final String url;

        /**
         * Instantiates a new Ambulante operation extension urls.
         *
         * @param url the url
         */
        AmbulanteOperation(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

    /**
     * The enum Allergie extension urls.
     */
/*
    Allergie
 */
    public enum Allergie implements AwsstProfileExtension {
        BEFUND_ERFASSERART("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Allergie_Erfasser_Befund");

        private final String url;

        /**
         * Instantiates a new Allergie extension urls.
         *
         * @param url the url
         */
        Allergie(String url) {
            this.url = url;
        }

        @Override
        public String getUrl () {
            return url;
        }
    }

}
