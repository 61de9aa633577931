package unnamed;

import java.text.DecimalFormat;

final class DecimalValueTransform implements ValueTransform {
  /**
   * Shared formatter keeping at most two decimal places.
   */
  private final DecimalFormat formatter = new DecimalFormat("0.##");


  /**
   * Keeps at most two decimals and drops trailing zeros: 3.14159 gives "3.14", 2.0 gives "2".
   */
  @Override
  public final String transform(String value) {
    double d = NumberUtil.parseDouble(value);
    return formatter.format(d);
  }
}
