package unnamed;

/**
 * A simple interface for transforming values
 */
public interface ValueTransform {
  /**
   * A null result makes SendHitTask drop that parameter.
   */
  public String transform(String value);
}
