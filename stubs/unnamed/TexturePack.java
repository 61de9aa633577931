// Stand-in for AndEngine's TexturePack: one texture (the pack's image) and its regions, by index.
package unnamed;

import java.util.List;

public class TexturePack {
	public final Texture texture;
	public final List<TextureRegionInfo> textureRegionLibrary;

	public TexturePack(Texture texture, List<TextureRegionInfo> textureRegionLibrary) {
		this.texture = texture;
		this.textureRegionLibrary = textureRegionLibrary;
	}
}
