// Stand-in for AndEngine GLES1's MultiTouchException: the Android version has no multi-touch API.
package unnamed;

public class UnsupportedVersionException extends Exception {
	public UnsupportedVersionException() {
	}
}
