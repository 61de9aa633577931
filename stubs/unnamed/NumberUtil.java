// Stand-in for the analytics service SDK's number helper: parseDouble as DecimalValueTransform calls it.
package unnamed;

public final class NumberUtil {
  private NumberUtil() {
  }

  /** The value as a double, or 0 when it is missing or not a number. */
  static double parseDouble(String value) {
    if (value == null) {
      return 0;
    }
    try {
      return Double.parseDouble(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
