package container;

import util.NullOrEmptyUtil;
import util.functionalinterfaces.IIsEmpty;

/**
 * Base of the container classes, which hold the values of one FHIR element.
 */
public abstract class FhirContainer implements IIsEmpty {

  @Override
  public abstract boolean isEmpty();

  protected static boolean isNullOrEmpty(String string) {
    return NullOrEmptyUtil.isNullOrEmpty(string);
  }
}
