package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Helper class used to retrieve resources from an application
 */
class ResourceHelper {
  
 
  final Context context;


  public ResourceHelper(Context context) {
    if (context == null) {
      throw new NullPointerException("Context cannot be null");
    }
    // The application context is kept instead of the one passed in, so a helper that outlives an
    // activity does not hold on to that activity.
    this.context = context.getApplicationContext();
  }

  /**
   * Loads an integer resource for an app.
   * 
   * @param resourceName Name of the resource to load.
   * @param defaultValue Default value to return if the resource is not found in the app.
   * @return value of the resource found matching the name.
   */
  public int getInt(String resourceName, int defaultValue) {
    // Integer resources are read through getString and then parsed. An unparseable value logs a
    // warning and the default is returned.
    int resource = findResourceId(resourceName, "integer");
    if (resource != 0) {
      try {
        defaultValue = Integer.parseInt(context.getString(resource));
      } catch (NumberFormatException e) {
        BluetoothHelper.warn("NumberFormatException parsing " + context.getString(resource));
      }
    }
    return defaultValue;
  }

  int findResourceId(String name, String defType) {
    // getIdentifier returns 0 when no resource of that name and type exists in the app's package.
    // Every caller treats 0 as not found.
    return context == null ? 0 :
      context.getResources().getIdentifier(name, defType, context.getPackageName());
  }

  /**
   * Loads a string resource.
   * 
   * @param resourceName Name of the resource to load.
   * @return string resource or {@code null} if not found or wrong type.
   */
  public String getString(String resourceName) {
    int resource = findResourceId(resourceName, "string");
    return resource == 0 ? null : context.getString(resource);
  }

  /**
   * Loads a double value from a string resource.
   * 
   * @param resourceName Name of the resource to load.
   * @return parsed value or {@code null} if not found, empty or not parseable as a double.
   */
  public Double getDouble(String resourceName) {
    String value = getString(resourceName);
    // An empty string is reported as null, the same as a missing resource.
    if (TextUtils.isEmpty(value)) {
      return null;
    }
   
    double d = 0;
    try {
      d = Double.parseDouble(value);
    } catch (NumberFormatException e) {
      BluetoothHelper.warn("NumberFormatException parsing " + value);
      return null;
    }
    return d;
  }

  /**
   * Loads a boolean resource.
   * 
   * @param resourceName Name of the resource to load.
   * @return boolean resource, or {@code false} if not found.
   */
  public boolean getBoolean(String resourceName) {
    int resource = findResourceId(resourceName, "bool");
    // Only "true", ignoring case, yields true.
    return resource == 0 ? false
        : "true".equalsIgnoreCase(context.getString(resource));
  }


}
