package util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies an annotation used in the hierarchy of the toFhir -method
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FhirHierarchy {
  
  /**
   * 
   * @return the new element-name of this attribute in the toFhir-method
   */
  String value() default "";
  
}
