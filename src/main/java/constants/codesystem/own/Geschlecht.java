package constants.codesystem.own;

import constants.AwsstExtensionUrls;
import constants.codesystem.ICodeSystem;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Enumeration;
import org.hl7.fhir.r4.model.Enumerations.AdministrativeGender;
import org.hl7.fhir.r4.model.Enumerations.AdministrativeGenderEnumFactory;
import org.hl7.fhir.r4.model.Extension;

/**
 * Gender of a person. DIVERS and UNBESTIMMT have no FHIR gender of their own: they are written as
 * OTHER, with the gender-amtlich-de extension carrying their code D or X.
 */
public enum Geschlecht implements ICodeSystem {

  MAENNLICH(getStandardSystem(), "male", "Male", getStandardVersion(), AdministrativeGender.MALE),

  WEIBLICH(getStandardSystem(), "female", "Female", getStandardVersion(), AdministrativeGender.FEMALE),

  DIVERS(getAmtlichSystem(), "D", "divers", getStandardVersion(), AdministrativeGender.OTHER),

  UNBESTIMMT(getAmtlichSystem(), "X", "unbestimmt", getStandardVersion(), AdministrativeGender.OTHER),

  UNBEKANNT(getStandardSystem(), "unknown", "Unknown", getStandardVersion(), AdministrativeGender.UNKNOWN),

  /**
   * No gender at all, so its gender element stays empty.
   */
  NULL(null, null, null, getStandardVersion(), null);

  private final String system;
  private final String code;
  private final String display;
  private final String version;
  private final AdministrativeGender gender;

  Geschlecht(String system, String code, String display, String version, AdministrativeGender gender) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
    this.gender = gender;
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

  public Enumeration<AdministrativeGender> toFhirGenderElement() {
    Enumeration<AdministrativeGender> element = new Enumeration<>(new AdministrativeGenderEnumFactory());
    if (gender != null) {
      element.setValue(gender);
    }
    if (getAmtlichSystem().equals(system)) {
      element.addExtension(AwsstExtensionUrls.Patient.GENDERAMTLICH.getUrl(), prepareCoding());
    }
    return element;
  }

  /**
   * An element without a value gives NULL. OTHER without the gender-amtlich-de extension matches
   * no constant and gives null.
   */
  public static Geschlecht fromGenderElement(Enumeration<AdministrativeGender> element) {
    if (element == null || element.getValue() == null) {
      return NULL;
    }
    Extension amtlich = element.getExtensionByUrl(AwsstExtensionUrls.Patient.GENDERAMTLICH.getUrl());
    String code = amtlich != null ? ((Coding) amtlich.getValue()).getCode() : element.getValue().toCode();
    return ICodeSystem.findEnumFromCode(Geschlecht.class, code);
  }

  /**
   * The gender as read from the insurance card, as sub-extension of the Vsdm Zusatzinformationen.
   */
  public Extension toKartendatenExtension() {
    return new Extension(AwsstExtensionUrls.Patient.VERSICHERTENDATEN_ZUSATZINFORMATIONEN_GESCHLECHT.getUrl(),
        prepareCoding());
  }

  /**
   * A method, because static fields are not yet set while the enum constants are built.
   */
  private static String getStandardSystem() {
    return "http://hl7.org/fhir/administrative-gender";
  }

  private static String getAmtlichSystem() {
    return "http://fhir.de/CodeSystem/gender-amtlich-de";
  }

  private static String getStandardVersion() {
    return null;
  }
}
