package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Multi-hit parameter storage class
 */
final class ParamsBuilder {
 
  /**
   * params and extras are separate maps, so the same key may hold different values in each.
   */
  Map params;

  Map extras;  

  private ParamsBuilder() {
    params = new HashMap();
    extras = new HashMap();
  }

  ParamsBuilder(byte unused) {
    this();
  }

  /**
   * Stores a param.
   * 
   * @param key param name
   * @param value param value
   */
  public final void putParam(String key, String value) {
    // A later value for the same key replaces the earlier one.
    this.params.put(key, value);
  }

  /**
   * Stores an extra.
   * 
   * @param key param name
   * @param value param value
   */
  public final void putExtra(String key, String value) {
    this.extras.put(key, value);
  }

 
}
