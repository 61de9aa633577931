package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a parameter map used to convert hit parameters.
 */
public final class ParameterMap {
 
  /** Mapping from internal param names to converted param specs. */
  Map entries = new HashMap();

  ParameterMap() {
  }

  /**
   * A second entry for the same original name replaces the first. In SendHitTask, names starting
   * with '&' never reach this map.
   */
  public final void addEntry(String originalName, String convertedName, String defaultValue,
      ValueTransform transform) {
    entries.put(originalName, new ParameterSpec(convertedName, defaultValue, transform));
  }
  
 
}
