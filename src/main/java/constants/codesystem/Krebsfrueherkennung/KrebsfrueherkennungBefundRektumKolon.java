/*
 * Lists five coded findings that share one system URL. Each constant has a code, a display text,
 * and null version and LOINC values. The ICodeSystem lookups resolve them, and the
 * KrebsfrueherkennungCodeSystem defaults turn them into FHIR codings.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungBefundRektumKolon implements KrebsfrueherkennungCodeSystem {
    /**
     * Every code here is its display text with spaces replaced by underscores. For example,
     * "Stuhltest_positiv" through findEnumFromCode and "Stuhltest positiv" through
     * findEnumFromDisplay both give STUHLTESTPOSITIV.
     */
    ABGABEVONBLUTODERSCHLEIM(getStandardSystem(), "Abgang_von_Blut_oder_Schleim_mit_dem_Stuhl",
            "Abgang von Blut oder Schleim mit dem Stuhl", getStandardVersion(), null),
    NEUEUNREGELMAESSIGKEITIMSTUHL(getStandardSystem(), "Neue_Unregelmaessigkeiten_im_Stuhl",
            "Neue Unregelmaessigkeiten im Stuhl", getStandardVersion(), null),
    TASTBEFUNDAUFFAELLIG(getStandardSystem(), "Tastbefund_auffaellig", "Tastbefund auffaellig",
            getStandardVersion(), null),
    STUHLTESTZURUECK(getStandardSystem(), "Stuhltest_zurueck", "Stuhltest zurueck", getStandardVersion(), null),
    STUHLTESTPOSITIV(getStandardSystem(), "Stuhltest_positiv", "Stuhltest positiv", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null for every constant, so prepareLoincCoding returns null and none of these values gets a
     * LOINC coding.
     */
    private final String loinc;


    KrebsfrueherkennungBefundRektumKolon(String system, String code, String display, String version, String loinc) {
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
     * All constants share this URL, so findEnumFromSystem with it returns the first declared
     * constant, ABGABEVONBLUTODERSCHLEIM.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon";
    }

    /**
     * Always null, so getVersion is null for each constant.
     */
    private static String getStandardVersion() {
        return null;
    }
}
