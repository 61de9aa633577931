/*
 * Identifies a device by its board, device and brand strings. Two fingerprints are equal when all
 * three strings match, with null matching only null. CURRENT reads the android.os.Build values
 * once, when the class loads.
 */
package unnamed;

import android.os.Build;

public final class DeviceFingerprint
{
  public static final DeviceFingerprint CURRENT = new DeviceFingerprint();
  /**
   * The private constructor takes board, device, brand in that order, so this has board "unknown"
   * and device and brand "generic".
   */
  public static final DeviceFingerprint UNKNOWN = new DeviceFingerprint("unknown", "generic", "generic");
  private String board;
  private String brand;
  private String device;

  DeviceFingerprint()
  {
    this.board = Build.BOARD;
    this.device = Build.DEVICE;
    this.brand = Build.BRAND;
  }

  private DeviceFingerprint(String board, String device, String brand)
  {
    this.board = board;
    this.device = device;
    this.brand = brand;
  }

  private static boolean equalStrings(String first, String second)
  {
    if (first != null)
      return first.equals(second);
    // Reached only when first is null, so this is true only if second is also null.
    return first == second;
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof DeviceFingerprint))
    {
      DeviceFingerprint fingerprint = (DeviceFingerprint)other;
      if ((equalStrings(this.board, fingerprint.board)) && (equalStrings(this.device, fingerprint.device)) && (equalStrings(this.brand, fingerprint.brand)))
        result = true;
    }
    return result;
  }

  @Override
  public final int hashCode()
  {
    // Null fields add nothing, and the three hashes are summed, so equal fingerprints always get
    // equal hashes.
    int hash = 0;
    if (this.board != null)
      hash = this.board.hashCode();
    if (this.device != null)
      hash += this.device.hashCode();
    if (this.brand != null)
      hash += this.brand.hashCode();
    return hash;
  }
}
