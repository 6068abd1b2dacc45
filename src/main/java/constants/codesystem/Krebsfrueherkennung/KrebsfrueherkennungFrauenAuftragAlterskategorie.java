/*
 * Maps the numeric codes "1" to "3" to three age-range display texts under one system URL. Values
 * are resolved through the ICodeSystem lookups and turned into FHIR codings by the shared
 * defaults.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenAuftragAlterskategorie implements KrebsfrueherkennungCodeSystem {
    /**
     * Codes are digit strings and differ from the display texts. findEnumFromCode(..., "2") gives
     * ZWISCHEN30UND34, findEnumFromDisplay(..., "ab 35 Jahre") gives UEBER35, and "4" gives null
     * plus a logged warning.
     */
    ZWISCHEN20UND29(getStandardSystem(), "1", "20-29 Jahre", getStandardVersion(), null),
    ZWISCHEN30UND34(getStandardSystem(), "2", "30-34 Jahre", getStandardVersion(), null),
    UEBER35(getStandardSystem(), "3", "ab 35 Jahre", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null in every constant, so prepareLoincCoding returns null.
     */
    private final String loinc;


    KrebsfrueherkennungFrauenAuftragAlterskategorie(String system, String code, String display, String version, String loinc) {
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
     * One URL for all three constants, so findEnumFromSystem returns ZWISCHEN20UND29.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie";
    }

    /**
     * Null, so the version field of every constant is null.
     */
    private static String getStandardVersion() {
        return null;
    }
}
