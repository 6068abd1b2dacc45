package util.annotations;

import constants.AwsstProfile;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that the annotated function returns a reference to the entity that it points to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IsReference {
  /**
   * This has no default, so every use must name the profile of the referenced entity.
   */
  AwsstProfile value();
}
