package util.functionalinterfaces;

/**
 * a functional interface for using a functional approach on a class
 */

@FunctionalInterface
public interface IIsEmpty {

  /**
   * Lets a class supply its own emptiness check, including as a lambda.
   */
  public boolean isEmpty();

}
