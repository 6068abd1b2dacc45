/*
 * Holds four coded values under one system URL for lookup through the ICodeSystem helpers and for
 * building FHIR codings. Every constant has a null version and a null LOINC code.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenAnamneseDiverse implements KrebsfrueherkennungCodeSystem {
    PATHGYNAEKOLOGISCHEBLUTUNG(getStandardSystem(), "Path_gynaekologische_Blutung", "Path gynaekologische Blutung",
            getStandardVersion(), null),
    SONSTIGERAUSFLUSS(getStandardSystem(), "Sonstiger_Ausfluss", "Sonstiger Ausfluss", getStandardVersion(), null),
    /**
     * Code and display are identical here, so findEnumFromCode and findEnumFromDisplay both return
     * IUP for "IUP". For the other constants the code is the display with underscores in place of
     * spaces.
     */
    IUP(getStandardSystem(), "IUP", "IUP", getStandardVersion(), null),
    OVULATIONSHEMMER(getStandardSystem(), "Ovulationshemmer", "Ovulationshemmer", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Never set to a value for these constants, so prepareLoincCoding yields null for each of
     * them.
     */
    private final String loinc;


    KrebsfrueherkennungFrauenAnamneseDiverse(String system, String code, String display, String version, String loinc) {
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
     * All four constants use this URL, so findEnumFromSystem with it returns
     * PATHGYNAEKOLOGISCHEBLUTUNG, the first declared.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse";
    }

    /**
     * Returns null, which becomes each constant's version.
     */
    private static String getStandardVersion() {
        return null;
    }
}
