package constants.codesystem.Krebsfrueherkennung;

/**
 * Section concepts of the early detection forms, with their own system URI and no version. Look
 * them up through getCode(), since constant names and codes differ.
 */
public enum KrebsfrueherkennungTeilbereiche implements KrebsfrueherkennungCodeSystem {

  /**
   * The code string Anamnese_Hormonanwendung also appears in KrebsfrueherkennungRessourcentyp, but
   * under a different system URI, so system and code must be compared together.
   */
  ANAMNESE_HORMONANWENDUNG(getStandardSystem(), "Anamnese_Hormonanwendung",
      "Anamnese Hormonanwendung", getStandardVersion(), null),

  ANAMNESE_DIVERSE(getStandardSystem(), "Anamnese_Diverse", "Anamnese Diverse",
      getStandardVersion(), null),

  AUFTRAG(getStandardSystem(), "Auftrag", "Auftrag",
      getStandardVersion(), null),

  BEFUND_DIVERSE(getStandardSystem(), "Befund_Diverse", "Befund Diverse",
      getStandardVersion(), null),

  BEFUND_DIVERSE_AB_30(getStandardSystem(), "Befund_Diverse_Ab30", "Befund Diverse Ab30",
      getStandardVersion(), null),

  BEFUND_REKTUM_KOLON(getStandardSystem(), "Befund_Rektum_Kolon", "Befund Rektum Kolon",
      getStandardVersion(), null),

  GYNAEKOLOGISCHE_DIAGNOSE(getStandardSystem(), "Gynaekologische_Diagnose",
      "Gynaekologische Diagnose", getStandardVersion(), null),

  GYNAEKOLOGISCHE_OPERATION(getStandardSystem(), "Gynaekologische_Operation",
      "gynaekologische Operation", getStandardVersion(), null),

  SCHWANGERSCHAFT(getStandardSystem(), "Schwangerschaft",
      "Schwangerschaft", getStandardVersion(), null),

  ZYTOLOGISCHER_BEFUND(getStandardSystem(), "Zytologischer_Befund",
      "Zytologischer Befund", getStandardVersion(), null),

  BLUTDRUCK(getStandardSystem(), "Blutdruck", "Blutdruck",
      getStandardVersion(), null),

  /**
   * The code Hpv-hr uses a hyphen and lower case, unlike the underscore style of the other codes,
   * so it cannot be built from the constant name.
   */
  HPV_HR_TESTERGEBNIS(getStandardSystem(), "Hpv-hr", "HPV-HR",
      getStandardVersion(), null),

  HPV_IMPFUNG(getStandardSystem(), "Hpv_impfung", "HPV Impfung",
      getStandardVersion(), null),

  ZYTOLOGISCHER_BEFUND_EMPFEHLUNG(getStandardSystem(), "Zytologischer_Befund_Empfehlung",
      "Zytologischer Befund Empfehlung", getStandardVersion(), null);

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
   * Instantiates a new {@link KrebsfrueherkennungTeilbereiche}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungTeilbereiche(String system, String code, String display, String version,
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
   * Must return a literal, because it runs during constant initialisation, before ordinary static
   * fields are set.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Teilbereiche";
  }

  /**
   * Null, so getVersion returns null for every section constant.
   */
  private static String getStandardVersion() {

    return null;
  }
}
