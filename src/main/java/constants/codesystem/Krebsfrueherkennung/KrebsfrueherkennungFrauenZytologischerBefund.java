package constants.codesystem.Krebsfrueherkennung;

/**
 * Concepts of the female cytology findings code system. Every constant shares one system URI and
 * version 1.2.0. Enum.valueOf matches constant names such as ZELLMATERIALNICHTVERWENDBAR, not
 * codes, so a lookup by code must compare getCode().
 */
public enum KrebsfrueherkennungFrauenZytologischerBefund implements KrebsfrueherkennungCodeSystem {

  ZELLMATERIALNICHTVERWENDBAR(getStandardSystem(), "Zellmaterial_Nicht_Verwendbar",
      "Zellmaterial Nicht Verwendbar", getStandardVersion(), null),

  ENDOZERVIKALEZELLEN(getStandardSystem(), "Endozervikale_Zellen", "Endozervikale Zellen",
      getStandardVersion(), null),

  ENDOZERVIKALEZELLENPROFILERATIONSGRAD(getStandardSystem(),
      "Endozervikale_Zellen_Proliferationsgrad", "Endozervikale Zellen Proliferationsgrad",
      getStandardVersion(), null),

  DOEDERLEINFLORA(getStandardSystem(), "Doederleinflora", "Doederleinflora",
      getStandardVersion(), null),

  MISCHFLORA(getStandardSystem(), "Mischflora", "Mischflora", getStandardVersion(), null),

  CANDIDA(getStandardSystem(), "Candida", "Candida", getStandardVersion(), null),

  TRICHOMONADEN(getStandardSystem(), "Trichomonaden", "Trichomonaden", getStandardVersion(), null),

  KOKKENFLORA(getStandardSystem(), "Kokkenflora", "Kokkenflora", getStandardVersion(), null),

  GARDNERELLA(getStandardSystem(), "Gardnerella", "Gardnerella", getStandardVersion(), null),

  GRUPPE(getStandardSystem(), "Gruppe", "Gruppe", getStandardVersion(), null),

  BEMERKUNG(getStandardSystem(), "Bemerkung", "Bemerkung", getStandardVersion(), null),

  ZYTOLOGISCHEKONTROLLE(getStandardSystem(), "Zytologische_Kontrolle",
      "Zytologische Kontrolle", getStandardVersion(), null),

  ZYTOLOGISCHEKONTROLLENACHENTZUENDUNGSBEHANDLUNG(getStandardSystem(),
      "Zytologische_Kontrolle_nach_Entzuendungsbehandlung",
      "Zytologische Kontrolle nach Entzuendungsbehandlung", getStandardVersion(),
      null),

  ZYTOLOGISCHEKONTROLLENACHOESTROGENBEHANDLUNG(getStandardSystem(),
      "Zytologische_Kontrolle_nach_Oestrogenbehandlung",
      "Zytologische Kontrolle nach Oestrogenbehandlung", getStandardVersion(), null),

  ZYTOLOGISCHEKONTROLLENACHFREITEXT(getStandardSystem(),
      "Zytologische_Kontrolle_nach_Freitext", "Zytologische Kontrolle nach Freitext",
      getStandardVersion(), null),

  HISTOLOGISCHEKLAERUNG(getStandardSystem(), "histologische_Klaerung",
      "Histologische Klaerung", getStandardVersion(), null),

  HPVTEST(getStandardSystem(), "HPV_Test", "HPV Test", getStandardVersion(), null),

  KOTEST(getStandardSystem(), "Ko_Test", "Ko Test", getStandardVersion(), null),

  /**
   * The display keeps the umlaut while the code spells it ae, so one string cannot be derived from
   * the other by swapping spaces and underscores.
   */
  ABKLAERUNGSKOLOSKOPIE(getStandardSystem(), "Abklaerungskolposkopie",
      "Abklärungskolposkopie", getStandardVersion(), null),

  BEFUNDDIVERSE(getStandardSystem(), "Befund_Diverse", "Befund Diverse",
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
   * Instantiates a new {@link KrebsfrueherkennungFrauenZytologischerBefund}.
   *
   * @param system       The unique identifier of the code system (namespace URI).
   * @param code         The unique code of the code systems concept (unique in the code
   *                     system).
   * @param display      The readable name of the code system's concept.
   * @param version      The version of the code system.
   * @param loincExtCode The LOINC code.
   */
  KrebsfrueherkennungFrauenZytologischerBefund(String system, String code, String display,
                                                      String version, String loincExtCode) {
    // Values are stored as given, with no null check. Every constant here passes null for the
    // LOINC code.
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
    // Always null for this enum, since no constant supplies a LOINC code.
    return loinc;
  }

  /**
   * Called while the enum constants are being built, before ordinary static fields are set, so it
   * must return a literal rather than read a static field.
   */
  private static String getStandardSystem() {

    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund";
  }

  /**
   * Version shared by every constant. The Diverse2020 enum uses the same system URI but no
   * version.
   */
  private static String getStandardVersion() {

    return "1.2.0";
  }
}
