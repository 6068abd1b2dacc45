/*
 * Holds three coded findings that share one system URL, each with a code, a display text, and null
 * version and LOINC values. They are resolved through the shared ICodeSystem lookups and turned
 * into codings by the defaults.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenBefundDiverseAb30 implements KrebsfrueherkennungCodeSystem {
    /**
     * The code is the display with spaces turned into underscores. "Mamma_auffaellig" by code and
     * "Mamma auffaellig" by display both give MAMMAAUFFAELLIG.
     */
    HAUTAUFFAELLIG(getStandardSystem(), "Haut_auffaellig", "Haut auffaellig", getStandardVersion(), null),

    MAMMAAUFFAELLIG(getStandardSystem(), "Mamma_auffaellig", "Mamma auffaellig", getStandardVersion(), null),

    AXILLAERELYMPHKNOTENAUFFAELLIG(getStandardSystem(), "Axillaere_Lymphknoten_auffaellig",
            "Axillaere Lymphknoten auffaellig", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null for all three constants, so no LOINC coding is produced.
     */
    private final String loinc;

    KrebsfrueherkennungFrauenBefundDiverseAb30(String system, String code, String display, String version, String loinc) {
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
     * Shared by every constant, so findEnumFromSystem with it yields HAUTAUFFAELLIG.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30";
    }

    private static String getStandardVersion() {
        return null;
    }
}
