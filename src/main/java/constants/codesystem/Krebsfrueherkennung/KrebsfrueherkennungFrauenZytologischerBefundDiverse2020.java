package constants.codesystem.Krebsfrueherkennung;

/**
 * The Diverse flora concepts without ZELLMATERIALNICHTVERWENDBAR. They use the same system URI but
 * carry no version.
 */
public enum KrebsfrueherkennungFrauenZytologischerBefundDiverse2020 implements
    KrebsfrueherkennungCodeSystem {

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
   * Instantiates a new {@link KrebsfrueherkennungFrauenZytologischerBefundDiverse2020}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungFrauenZytologischerBefundDiverse2020(String system, String code,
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
    // Always null, since no constant supplies a LOINC code.
    return loinc;
  }

  /**
   * Must return a literal, because it runs while the constants are initialised, before ordinary
   * static fields are set.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund";
  }

  /**
   * Returns null, so getVersion is null for every constant here, while the other enums on this
   * system report 1.2.0. Callers must accept a missing version.
   */
  private static String getStandardVersion() {

    return null;
  }
}
