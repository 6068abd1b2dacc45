/*
 * Defines two coded values under one system URL. Each has a code, a display text, and null version
 * and LOINC values, and can be used with the shared lookups and Coding builders.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenAnamneseHormonanwendung implements KrebsfrueherkennungCodeSystem {
    /**
     * The code is the display with underscores for spaces. The match is case-sensitive, so
     * "welche_sonstige_Hormonanwendung" finds WELCHE but "Welche_sonstige_Hormonanwendung" does
     * not.
     */
    WELCHE(getStandardSystem(), "welche_sonstige_Hormonanwendung", "welche sonstige Hormonanwendung",
            getStandardVersion(), null),
    WARUM(getStandardSystem(), "warum_gab_es_die_sonstige_Hormonanwendung", "warum gab es die sonstige Hormonanwendung",
            getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null for both constants, so prepareLoincCoding gives no LOINC coding.
     */
    private final String loinc;


    KrebsfrueherkennungFrauenAnamneseHormonanwendung(String system, String code, String display, String version, String loinc) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
        this.loinc = loinc;
    }

    @Override
    public String getSystem() {
        return this.system;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String getLoincCode() {
        return loinc;
    }

    /**
     * Shared by both constants, so findEnumFromSystem with this URL always returns WELCHE.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung";
    }

    private static String getStandardVersion() {
        return null;
    }
}
