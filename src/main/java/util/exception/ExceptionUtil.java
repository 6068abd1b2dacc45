package util.exception;

import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;

/** this is a compilation of exceptions that occur in many places very often --> unknownExtensionUrl, unknownSystem
 */
public class ExceptionUtil {

  private ExceptionUtil(){
    // prevent instantiation
  }
  
  /**
   * Both methods always throw after logging, so callers can treat a call as ending the current
   * path.
   */
  public static void throwUnknownExtensionUrl(Logger logger, Extension ext){
    logger.error("unknown Extension url {}", ext.getUrl());
    throw new RuntimeException();
  }
  public static void throwUnknownSystem(Logger logger, String system){
    logger.error("unknown System {}", system);
    throw new RuntimeException();
  }
  
}
