package util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps this out of runtime reflection, so it only marks code for readers and
 * build-time tools.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
/**
 * Adds an annotation without aspects to an attribute/function to show that it is anyhow required.
 *
 */
public @interface Required {

  boolean value() default false;

  /**
   * Optional. Give here a comment how the required should be understood.
   */
  String comment() default "";
}
