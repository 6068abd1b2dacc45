package constants.codesystem.Krebsfrueherkennung;

/**
 * Male medical history concepts with their own system URI and no version. Look them up through
 * getCode(), not Enum.valueOf.
 */
public enum KrebsfrueherkennungMaennerAnamneseDiverse implements
    KrebsfrueherkennungCodeSystem {

  BESCHWERDENBEIMWASSERLASSEN(getStandardSystem(), "Beschwerden_beim_Wasserlassen",
      "Beschwerden beim Wasserlassen", getStandardVersion(), null),

  GEFAERBTERURIN(getStandardSystem(), "Braeunlich_oder_roetlich_gefaerbter_Urin",
      "Braeunlich oder roetlich gefaerbter Urin", getStandardVersion(), null);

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
   * Instantiates a new {@link KrebsfrueherkennungMaennerAnamneseDiverse}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungMaennerAnamneseDiverse(String system, String code, String display,
                                            String version, String loincExtCode) {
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
   * Must return a literal, because it runs while the constants are built, before ordinary static
   * fields are set.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse";
  }

  /**
   * Null, so getVersion returns null for both constants and callers must accept a missing version.
   */
  private static String getStandardVersion() {

    return null;
  }
}
