package util.exception;

/**
 * Unchecked exception for every error that occurs while converting data into AWSST resources.
 */
public class AwsstException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public AwsstException() {
    super();
  }

  public AwsstException(String message) {
    super(message);
  }
}
