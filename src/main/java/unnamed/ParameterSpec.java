package unnamed;

/**
 * Contains a param key, defaulting behavior, and formatting behavior
 */
public final class ParameterSpec {
  
  final String name;
  
  final String defaultValue;

  
  final ValueTransform formatter;


  /**
   * A null name drops the parameter, a value equal to defaultValue is not sent, and a null
   * formatter leaves the value as is.
   */
  public ParameterSpec(String name, String defaultValue, ValueTransform formatter) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.formatter = formatter;
  }
}
