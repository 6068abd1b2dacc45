package util.functionalinterfaces;

import java.lang.reflect.Field;

import util.NullOrEmptyUtil;
import util.ReflectionUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * a functional interface for using a functional approach on the fields of a class without looking onto the superclass.
 * 
 * @param <T> the result value, that will be calculated
 */

@FunctionalInterface
public interface IForAllFieldsInClass<T> {

  public T perform(T input, Field field);

  /**
   * for a given param input, run against all fields of the given entry this
   * 
   * @param entry of which all fields will be used
   * @param t     will be first the input paramter then the result value for the
   *              next step...
   * @return finally, the result value of the operation performed
   */
  default T forAll(Object entry, T t) {
    // Only fields declared on the runtime class itself are visited; inherited fields are skipped,
    // and reflection guarantees no order.
    Field[] fields = entry.getClass().getDeclaredFields();
    // The flag is static and shared by every run, so runs take turns on it; it is reset first and
    // the enclosing run's value is put back afterwards. A perform step sets it to stop after the
    // current field.
    synchronized (CancelIndicator.class) {
      boolean outerCancel = CancelIndicator.cancel;
      CancelIndicator.cancel = false;
      for (Field f : fields) {
        t = this.perform(t, f);
        if (CancelIndicator.cancel)
          break;
      }
      CancelIndicator.cancel = outerCancel;
    }
    return t;
  }

  public static class CancelIndicator {
    public static boolean cancel = false;
  }

  /**
   * will give a String with each field and its value
   */
  static String encodeClassToString(Object source, String indentIn) {
    final String indent;
    // A null or empty indent falls back to the class name of source.
    if (NullOrEmptyUtil.isNullOrEmpty(indentIn)) {
      indent = source.getClass().getName();
    } else {
      indent = indentIn;
    }
    StringBuilderAwsst sb = new StringBuilderAwsst(indent);
    IForAllFieldsInClass<StringBuilderAwsst> fields = (b, f) -> {
      String fieldName = f.getName();
      Object fieldValue = ReflectionUtil.obtainFieldValue(source, fieldName);
      b.add(f.getName(), fieldValue);
      return b;
    };
    StringBuilderAwsst result = fields.forAll(source, sb);
    return result.toString();
  }

  /**
   * will check if all fields of the given class are null or empty
   */
  static Boolean isEmpty(Object source) {
    Boolean empty = true;
    IForAllFieldsInClass<Boolean> fields = (b, f) -> {
      Object fieldValue = ReflectionUtil.obtainFieldValue(source, f.getName());
      boolean nullOrEmpty = NullOrEmptyUtil.isNullOrEmpty(fieldValue);
      if (!nullOrEmpty) {
        b = false;
        // One non-empty field decides the result, so the remaining fields are not inspected.
        CancelIndicator.cancel = true;
      }
      return b;
    };
    return fields.forAll(source, empty);
  }
}
