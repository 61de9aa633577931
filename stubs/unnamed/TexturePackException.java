// Stand-in for AndEngine's TexturePackException: a texture-pack file that is missing or malformed.
package unnamed;

public class TexturePackException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackException(String message) {
		super(message);
	}

	public TexturePackException(String message, Throwable cause) {
		super(message, cause);
	}
}
