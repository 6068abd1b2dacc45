package util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * optional. Defines the name of the value
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NarrativeName {
  /**
   * It is empty by default, so the annotation may be placed without giving a name.
   */
  String value() default "";
}
