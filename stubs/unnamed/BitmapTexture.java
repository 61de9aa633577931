// Stand-in for AndEngine GLES1's BitmapTextureAtlas under the name the scenes use: the same atlas.
package unnamed;

public class BitmapTexture extends BitmapTextureAtlas {
	public BitmapTexture(int width, int height, TextureOptions textureOptions) {
		super(width, height, textureOptions);
	}
}
