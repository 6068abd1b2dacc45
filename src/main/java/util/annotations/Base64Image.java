package util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * If annotated with this, automatically convert an image to a String
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Base64Image {
  /**
   * The default of true means that using the annotation bare turns the conversion on.
   */
  boolean value() default true;
}
