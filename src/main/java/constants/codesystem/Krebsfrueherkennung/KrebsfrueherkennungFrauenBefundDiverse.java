/*
 * Lists five coded findings that share one system URL, each with a code, a display text, and null
 * version and LOINC values. The ICodeSystem lookups find them by code, display or system, and the
 * KrebsfrueherkennungCodeSystem defaults build their codings.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenBefundDiverse implements KrebsfrueherkennungCodeSystem {
    /**
     * Each code equals its display with underscores for spaces. The lookup is exact and
     * case-sensitive, so "Vulva_Inspektion_Auffaellig" matches VULVAINSPEKTIONAUFFAELLIG but
     * "vulva_inspektion_auffaellig" returns null.
     */
    VULVAINSPEKTIONAUFFAELLIG(getStandardSystem(), "Vulva_Inspektion_Auffaellig", "Vulva Inspektion Auffaellig",
            getStandardVersion(), null),

    PORTIOVAGINAAUFFAELLIG(getStandardSystem(), "Portio_Vagina_Auffaellig", "Portio Vagina Auffaellig",
            getStandardVersion(), null),

    INNERESGENITALAUFFAELLIG(getStandardSystem(), "Inneres_Genital_Auffaellig", "Inneres Genital Auffaellig",
            getStandardVersion(), null),
    INGUIALELYMPHKNOTENAUFFAELLIG(getStandardSystem(), "Inguiale_Lymphknoten_Auffaellig",
            "Inguiale Lymphknoten Auffaellig", getStandardVersion(), null),
    
    BEHANDLUNGSBEDUERFTIGENEBENBEFUNDE(getStandardSystem(), "Behandlungsbeduerftige_Nebenbefunde",
            "Behandlungsbeduerftige Nebenbefunde", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null throughout, so prepareLoincCoding returns null for these values.
     */
    private final String loinc;

    KrebsfrueherkennungFrauenBefundDiverse(String system, String code, String display, String version, String loinc) {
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
     * All constants use this URL, so findEnumFromSystem with it returns the first declared
     * constant, VULVAINSPEKTIONAUFFAELLIG.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse";
    }

    /**
     * Null, so every constant's version is null.
     */
    private static String getStandardVersion() {
        return null;
    }
}
