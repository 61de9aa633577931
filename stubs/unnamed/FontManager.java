// Stand-in for AndEngine GLES1's FontManager (Engine.getFontManager()): keeps the fonts loaded.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = new HashSet<Font>();

	public FontManager() {
	}

	public void loadFont(Font font) {
		this.mFontsLoaded.add(font);
	}
}
