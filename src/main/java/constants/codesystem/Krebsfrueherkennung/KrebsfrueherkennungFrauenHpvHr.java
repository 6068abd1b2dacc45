/*
 * Defines four coded results under two different system URLs. POSITIV and NEGATIV use the standard
 * system, and the other two spell out a second URL. The system therefore depends on the constant
 * and affects both system lookups and the codings that are built.
 */
package constants.codesystem.Krebsfrueherkennung;

public enum KrebsfrueherkennungFrauenHpvHr implements KrebsfrueherkennungCodeSystem {
    /**
     * The codes "POS" and "NEG" differ from their displays, so findEnumFromDisplay needs
     * "Positive" or "Negative".
     */
    POSITIV(getStandardSystem(), "POS", "Positive", getStandardVersion(), null),

    NEGATIV(getStandardSystem(), "NEG", "Negative", getStandardVersion(), null),

    /**
     * This URL differs from getStandardSystem. findEnumFromSystem with it returns NICHTVERWERTBAR,
     * while the standard URL returns POSITIV.
     * KrebsfrueherkennungCodeSystem.findEnumFromCodeableConceptCode matches by code alone, so it
     * resolves all four constants.
     */
    NICHTVERWERTBAR("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR", "3",
            "Nicht verwertbar", getStandardVersion(), null),

    VIRUS1618("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR", "virus1618",
            "Virustyp 16/18 vorhanden", getStandardVersion(), null);

    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Null for every constant, so prepareLoincCoding returns null.
     */
    private final String loinc;

    KrebsfrueherkennungFrauenHpvHr(String system, String code, String display, String version, String loinc) {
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

    private static String getStandardSystem() {
        return "http://terminology.hl7.org/CodeSystem/v3-ObservationInterpretation";
    }

    /**
     * Null, giving each constant a null version.
     */
    private static String getStandardVersion() {
        return null;
    }
}
