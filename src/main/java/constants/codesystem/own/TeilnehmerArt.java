package constants.codesystem.own;

import constants.codesystem.ICodeSystem;

/**
 * Roles of the participants of an appointment, as HL7 v3 participation types.
 */
public enum TeilnehmerArt implements ICodeSystem {

  PATIENT(getStandardSystem(), "SBJ", "subject", getStandardVersion()),

  HAUPTBEHANDELNDER(getStandardSystem(), "PPRF", "primary performer", getStandardVersion()),

  NEBENBEHANDELNDER(getStandardSystem(), "SPRF", "secondary performer", getStandardVersion()),

  /**
   * A family member who accompanies the patient.
   */
  BEGLEITUNG(getStandardSystem(), "ESC", "escort", getStandardVersion());

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  TeilnehmerArt(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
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

  /**
   * A method, because static fields are not yet set while the enum constants are built.
   */
  private static String getStandardSystem() {
    return "http://terminology.hl7.org/CodeSystem/v3-ParticipationType";
  }

  private static String getStandardVersion() {
    return null;
  }
}
