/*
 * Lists three coded components under one system URL, each with a code, a display text, and null
 * version and LOINC values. The shared ICodeSystem lookups resolve them, and the
 * KrebsfrueherkennungCodeSystem defaults build their codings.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenSchwangerschaftComponent implements KrebsfrueherkennungCodeSystem {
    /**
     * Codes are the displays with underscores for spaces, and their case must match exactly.
     * "erwarteter_Geburtstermin" finds ERWARTETER_GEBURTSTERMIN, but "Erwarteter_Geburtstermin"
     * returns null.
     */
    ANZAHL_SCHWANGERSCHAFTEN(getStandardSystem(), "Anzahl_Schwangerschaften", "Anzahl Schwangerschaften", getStandardVersion(),
            null),
    ERSTER_TAG_LETZTER_ZYKLUS(getStandardSystem(), "Erster_Tag_letzter_Zyklus", "Erster Tag letzter Zyklus",
            getStandardVersion(), null),
    ERWARTETER_GEBURTSTERMIN(getStandardSystem(), "erwarteter_Geburtstermin", "erwarteter Geburtstermin", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null for each constant, so prepareLoincCoding returns null.
     */
    private final String loinc;

    KrebsfrueherkennungFrauenSchwangerschaftComponent(String system, String code, String display, String version, String loinc) {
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
     * Shared by all three constants, so findEnumFromSystem with it returns
     * ANZAHL_SCHWANGERSCHAFTEN.
     */
    private static String getStandardSystem() {
        return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Schwangerschaft_Component";
    }

    /**
     * Null, which becomes every constant's version.
     */
    private static String getStandardVersion() {
        return null;
    }
}
