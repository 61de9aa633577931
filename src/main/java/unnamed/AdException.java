/*
 * Checked exception carrying a message; the constructor's origin argument is not stored.
 */
package unnamed;

public final class AdException extends Exception {
  public AdException(com.google.ads.internal.c origin, String message)
  {
    super(message);
  }
}
