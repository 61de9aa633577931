// Stand-in for AndEngine GLES1's TextureRegion: a rectangle (x, y, width, height in pixels) on a Texture,
// which may be shown flipped. Sprites take their size from it; no GL here.
package unnamed;

public class TextureRegion {
	protected final Texture mTexture;
	private int mX;
	private int mY;
	private final int mWidth;
	private final int mHeight;
	private boolean mFlippedHorizontal;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.mTexture = texture;
		this.mX = x;
		this.mY = y;
		this.mWidth = width;
		this.mHeight = height;
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Moves the region to (x, y) on its texture; its size stays. */
	public void setTextureOffset(int x, int y) {
		this.mX = x;
		this.mY = y;
	}

	public boolean isFlippedHorizontal() {
		return this.mFlippedHorizontal;
	}

	public void setFlippedHorizontal(boolean flippedHorizontal) {
		this.mFlippedHorizontal = flippedHorizontal;
	}

	/** A new region on the same texture with this one's position, size and flip, changed apart from this one. */
	public TextureRegion deepCopy() {
		TextureRegion copy = new TextureRegion(this.mTexture, this.mX, this.mY, this.mWidth, this.mHeight);
		copy.setFlippedHorizontal(this.mFlippedHorizontal);
		return copy;
	}
}
