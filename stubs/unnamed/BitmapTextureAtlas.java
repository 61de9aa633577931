// Stand-in for AndEngine GLES1's BitmapTextureAtlas: a texture that regions from asset images are placed on
// (BitmapTextureAtlasTextureRegionFactory).
package unnamed;

public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(int width, int height, TextureOptions textureOptions) {
		super(width, height, textureOptions);
	}
}
