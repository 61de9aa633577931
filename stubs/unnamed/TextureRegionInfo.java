// Stand-in for AndEngine's texture-pack region: one region of a TexturePack, as its pack file gives it.
package unnamed;

public class TextureRegionInfo extends TextureRegion {
	public TextureRegionInfo(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
