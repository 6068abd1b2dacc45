package constants.codesystem.own;

/**
 * Enrolment status of a patient in a Selektivvertrag.
 */
public enum Einschreibestatus {

  EINGESCHRIEBEN,

  NICHTEINGESCHRIEBEN,

  BEANTRAGT
}
