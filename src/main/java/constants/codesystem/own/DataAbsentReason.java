package constants.codesystem.own;

import constants.codesystem.ICodeSystem;

/**
 * Reasons for a missing value from the HL7 data-absent-reason code system, without a version.
 */
public enum DataAbsentReason implements ICodeSystem {

  UNKNOWN(getStandardSystem(), "unknown", "Unknown", getStandardVersion());

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  DataAbsentReason(String system, String code, String display, String version) {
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
    return "http://terminology.hl7.org/CodeSystem/data-absent-reason";
  }

  private static String getStandardVersion() {
    return null;
  }
}
