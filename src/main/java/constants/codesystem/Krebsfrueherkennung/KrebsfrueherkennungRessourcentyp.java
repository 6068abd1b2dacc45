package constants.codesystem.Krebsfrueherkennung;

/**
 * Resource type concepts on a system URI without the Krebsfrueherkennung part, with no version.
 * Constant names differ from codes, so look them up through getCode().
 */
public enum KrebsfrueherkennungRessourcentyp implements KrebsfrueherkennungCodeSystem {

  ANLAGE(getStandardSystem(), "Anlage", "Anlage", getStandardVersion(), null),

  ZYTOLOGISCHERBEFUND(getStandardSystem(), "Zytologischer_Befund",
      "Zytologischer Befund", getStandardVersion(), null),

  /**
   * Pre-2020 and 2020 entries are separate concepts with distinct codes, for example
   * Zytologischer_Befund and Zytologischer_Befund_2020. Choosing one does not imply the other.
   */
  ZYTOLOGISCHERBEFUND2020(getStandardSystem(), "Zytologischer_Befund_2020",
      "Zytologischer Befund 2020", getStandardVersion(), null),

  KREBSFRUEHERKENNUNGFRAUEN(getStandardSystem(), "Krebsfrueherkennung_Frauen",
      "Krebsfrueherkennung Frauen", getStandardVersion(), null),

  KREBSFRUEHERKENNUNGFRAUEN2020(getStandardSystem(), "Krebsfrueherkennung_Frauen_2020",
      "Krebsfrueherkennung Frauen 2020", getStandardVersion(), null),

  KREBSFRUEHERKENNUNGFRAUENAUFTRAG(getStandardSystem(), "Krebsfrueherkennung_Frauen_Auftrag",
      "Krebsfrueherkennung Frauen Auftrag", getStandardVersion(), null),

  KREBSFRUEHERKENNUNGFRAUENAUFTRAG2020(getStandardSystem(), "Krebsfrueherkennung_Frauen_Auftrag_2020",
      "Krebsfrueherkennung Frauen Auftrag 2020", getStandardVersion(), null),

  ANAMNESEHORMONANWENDUNG(getStandardSystem(), "Anamnese_Hormonanwendung",
      "Anamnese Hormonanwendung", getStandardVersion(), null),

  ANAMNESEHORMONANWENDUNG2020(getStandardSystem(), "Anamnese_Hormonanwendung_2020",
      "Anamnese Hormonanwendung 2020", getStandardVersion(), null),

  /**
   * The male entries have no 2020 variant in this enum.
   */
  KREBSFRUEHERKENNUNGMAENNER(getStandardSystem(), "Krebsfrueherkennung_Maenner",
      "Krebsfrueherkennung Maenner", getStandardVersion(), null),

  KREBSFRUEHERKENNUNGMAENNERAUFTRAG(getStandardSystem(), "Krebsfrueherkennung_Maenner_Auftrag",
      "Krebsfrueherkennung Maenner Auftrag", getStandardVersion(), null),

  GYNAEKOLOGISCHEDIAGNOSE(getStandardSystem(), "Gynaekologische_Diagnose",
      "Gynaekologische Diagnose", getStandardVersion(), null),

  GYNAEKOLOGISCHENOP(getStandardSystem(), "Gynaekologischen_OP_Strahlen_oder_Chemotherapie_des_Genitals",
      "Gynaekologischen OP Strahlen oder Chemotherapie des Genitals", getStandardVersion(), null);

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
   * Instantiates a new {@link KrebsfrueherkennungRessourcentyp}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungRessourcentyp(String system, String code, String display, String version,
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
   * Runs while the enum constants are built, before ordinary static fields are set, so it must
   * return a literal.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp";
  }

  /**
   * Null, so getVersion returns null for every resource type and callers must accept a missing
   * version.
   */
  private static String getStandardVersion() {

    return null;
  }
}
