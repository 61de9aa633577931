/*
 * Holds a key, a value and two final timestamps; key and value start null and stay writable within
 * the package.
 */
package unnamed;

public final class SessionEntry {
  
  String key;

  String value = null;

  final long creationTime;

  final long expirationTime;

  /**
   * The key argument is not stored.
   */
  SessionEntry(String key, long creationTime, long expirationTime) {
    this.creationTime = creationTime;
    this.expirationTime = expirationTime;
  }

}
