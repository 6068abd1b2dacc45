package constants.codesystem.Krebsfrueherkennung;

/**
 * Recommendation concepts from the female cytology findings system. They have the same codes and
 * version 1.2.0 as the matching constants of KrebsfrueherkennungFrauenZytologischerBefund, grouped
 * separately.
 */
public enum KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 implements
    KrebsfrueherkennungCodeSystem {

  ZYTOLOGISCHEKONTROLLE(getStandardSystem(), "Zytologische_Kontrolle",
      "Zytologische Kontrolle", getStandardVersion(), null),

  ZYTOLOGISCHEKONTROLLENACHENTZUENDUNGSBEHANDLUNG(getStandardSystem(),
      "Zytologische_Kontrolle_nach_Entzuendungsbehandlung",
      "Zytologische Kontrolle nach Entzuendungsbehandlung", getStandardVersion(),
      null),

  ZYTOLOGISCHEKONTROLLENACHOESTROGENBEHANDLUNG(getStandardSystem(),
      "Zytologische_Kontrolle_nach_Oestrogenbehandlung",
      "Zytologische Kontrolle nach Oestrogenbehandlung", getStandardVersion(), null),

  HPVTEST(getStandardSystem(), "HPV_Test", "HPV Test", getStandardVersion(), null),

  KOTEST(getStandardSystem(), "Ko_Test", "Ko Test", getStandardVersion(), null),

  /**
   * The display keeps the umlaut while the code spells it ae, so the two strings differ beyond
   * spaces and underscores.
   */
  ABKLAERUNGSKOLOSKOPIE(getStandardSystem(), "Abklaerungskolposkopie",
      "Abklärungskolposkopie", getStandardVersion(), null);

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
   * Instantiates a new {@link KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020(String system, String code,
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
    // Always null, since every constant passes null for the LOINC code.
    return loinc;
  }

  /**
   * Runs during constant initialisation, so it returns a literal rather than reading a static
   * field that would still be unset.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund";
  }

  private static String getStandardVersion() {

    return "1.2.0";
  }
}
