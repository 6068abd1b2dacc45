package constants.codesystem.Krebsfrueherkennung;

/**
 * Subset of the female cytology findings concepts, under the same system URI and version 1.2.0 as
 * KrebsfrueherkennungFrauenZytologischerBefund, with the same code strings.
 */
public enum KrebsfrueherkennungFrauenZytologischerBefundDiverse implements
    KrebsfrueherkennungCodeSystem {

  /**
   * The code, not the constant name, identifies the concept. Enum.valueOf cannot look up by code.
   */
  ZELLMATERIALNICHTVERWENDBAR(getStandardSystem(), "Zellmaterial_Nicht_Verwendbar",
      "Zellmaterial Nicht Verwendbar", getStandardVersion(), null),

  DOEDERLEINFLORA(getStandardSystem(), "Doederleinflora", "Doederleinflora",
      getStandardVersion(), null),

  MISCHFLORA(getStandardSystem(), "Mischflora", "Mischflora", getStandardVersion(), null),

  CANDIDA(getStandardSystem(), "Candida", "Candida", getStandardVersion(), null),

  TRICHOMONADEN(getStandardSystem(), "Trichomonaden", "Trichomonaden", getStandardVersion(), null),

  KOKKENFLORA(getStandardSystem(), "Kokkenflora", "Kokkenflora", getStandardVersion(), null),

  GARDNERELLA(getStandardSystem(), "Gardnerella", "Gardnerella", getStandardVersion(), null);
  //The unique identifier of the code system (namespace URI).
  private final String system;

  //The unique code of the code systems concept (unique in the code system).
  private final String code;

  //The readable name of the code system's concept.
  private final String display;

  //The version of the code system (optional).
  private final String version;

  //The applicable LOINC code of the code system (optional).
  private final String loinc;


  /**
   * Instantiates a new {@link KrebsfrueherkennungFrauenZytologischerBefundDiverse}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungFrauenZytologischerBefundDiverse(String system, String code,
                                                      String display, String version,
                                                      String loincExtCode) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
    this.loinc = loincExtCode;
  }

  @Override
  public String getSystem() {
    return system;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String getDisplay() {
    return display;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String getLoincCode() {
    // Always null, since every constant passes null.
    return loinc;
  }

  /**
   * Runs during constant initialisation, so it returns a literal instead of reading a static field
   * that would still be unset.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund";
  }

  private static String getStandardVersion() {

    return "1.2.0";
  }
}
