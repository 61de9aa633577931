// Stand-in for AndEngine GLES1's TextureManager (Engine.getTextureManager()): keeps the textures loaded.
// No GL here: loading a texture only records it.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	public TextureManager() {
	}

	/** Returns false when the texture was loaded already. */
	public boolean loadTexture(Texture texture) {
		return this.mTexturesLoaded.add(texture);
	}

	public void loadTextures(Texture... textures) {
		for (Texture texture : textures) {
			this.loadTexture(texture);
		}
	}
}
