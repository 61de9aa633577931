// Stand-in for AndEngine GLES1's Texture: a texture of a given size in pixels, made with TextureOptions.
// No GL here: a texture only holds its size and options; TextureManager keeps the loaded ones.
package unnamed;

public abstract class Texture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	protected Texture(int width, int height, TextureOptions textureOptions) {
		this.mWidth = width;
		this.mHeight = height;
		this.mTextureOptions = textureOptions;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
