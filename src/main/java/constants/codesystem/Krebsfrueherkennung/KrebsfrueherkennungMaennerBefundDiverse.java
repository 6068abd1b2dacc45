package constants.codesystem.Krebsfrueherkennung;

/**
 * Male findings concepts with their own system URI and no version. Codes are underscore-joined
 * strings distinct from the constant names, so look them up through getCode().
 */
public enum KrebsfrueherkennungMaennerBefundDiverse implements KrebsfrueherkennungCodeSystem {

  /**
   * The display keeps the umlaut and a slash, while the code uses ae and an underscore, so neither
   * string can be derived from the other.
   */
  HAUTWACHSTUMVERFAERBUNGODERBLUTUNG(getStandardSystem(),
      "Haut_Wachstum_Verfaerbung_oder_Blutung_eines_Piegmentfleckes_Knotens",
      "Haut Wachstum Verfärbung oder Blutung eines Piegmentfleckes/Knotens",
      getStandardVersion(), null),

  AEUSSERESGENITALAUFFAELLIG(getStandardSystem(), "Aeusseres_Genital_Auffaellig",
      "Aeusseres Genital Auffaellig", getStandardVersion(), null),

  PROSTATAISOLIERTEVERHAERTUNG(getStandardSystem(), "Prostata_auffaellig_isolierte_Verhaertung",
      "Prostata auffaellig isolierte Verhaertung", getStandardVersion(), null),

  PROSTATATOTALEVERHAERTUNG(getStandardSystem(), "Prostata_auffaellig_totale_Verhaertung",
      "Prostata auffaellig totale Verhaertung", getStandardVersion(), null),

  INGUIALELYMPHKNOTENAUFFAELLIG(getStandardSystem(), "Inguiale_Lymphknoten_auffaellig",
      "Inguiale Lymphknoten Auffaellig", getStandardVersion(), null),

  BISHERUNBEKANNTENEBENBEFUNDE(getStandardSystem(),
      "Bisher_unbekannte_behandlungsbeduerftige_Nebenbefunde",
      "Bisher unbekannte behandlungsbeduerftige Nebenbefunde",
      getStandardVersion(), null);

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
   * Instantiates a new {@link KrebsfrueherkennungMaennerBefundDiverse}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungMaennerBefundDiverse(String system, String code, String display,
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
    // Always null, since every constant passes null.
    return loinc;
  }

  /**
   * Runs during constant initialisation, so it must return a literal instead of reading a static
   * field.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse";
  }

  /**
   * Null, so getVersion returns null for every constant here.
   */
  private static String getStandardVersion() {

    return null;
  }
}
