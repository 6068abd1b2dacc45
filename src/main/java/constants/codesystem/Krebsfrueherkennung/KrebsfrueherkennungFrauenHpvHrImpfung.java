/*
 * Maps the numeric codes "1", "2", "3" and "9" to display texts under one system URL. Lookup and
 * coding creation go through the shared interface helpers.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenHpvHrImpfung implements KrebsfrueherkennungCodeSystem {

    /**
     * Codes are digit strings and skip 4 to 8. findEnumFromCode(..., "9") gives UNKLAR, and "4"
     * gives null plus a warning. The displays contain umlauts, so findEnumFromDisplay needs them
     * spelled exactly.
     */
    VOLLSTAENDIG(getStandardSystem(), "1", "vollständig", getStandardVersion(), null),
    UNVOLLSTAENDIG(getStandardSystem(), "2", "unvollständig", getStandardVersion(), null),
    KEINE(getStandardSystem(), "3", "keine", getStandardVersion(), null),
    UNKLAR(getStandardSystem(), "9", "unklar", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null in all four constants, so prepareLoincCoding gives no LOINC coding.
     */
    private final String loinc;

    KrebsfrueherkennungFrauenHpvHrImpfung(String system, String code, String display, String version, String loinc) {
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
     * One URL for all constants, so findEnumFromSystem returns VOLLSTAENDIG.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung";
    }

    private static String getStandardVersion() {
        return null;
    }
}
