// Stand-in for AndEngine GLES1's FontFactory: makes a Font or StrokeFont from a font file in the assets
// (<asset base path><path>, loaded with Typeface.createFromAsset); a font that cannot be loaded fails.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class FontFactory {
	private static String sAssetBasePath = "";

	private FontFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Font createFromAsset(Texture texture, Context context, String path, float size, boolean antiAlias, int color) {
		return new Font(texture, loadTypeface(context, path), size, antiAlias, color);
	}

	public static StrokeFont createStrokeFromAsset(Texture texture, Context context, String path, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor, boolean strokeOnly) {
		return new StrokeFont(texture, loadTypeface(context, path), size, antiAlias, color, strokeWidth, strokeColor, strokeOnly);
	}

	private static Typeface loadTypeface(Context context, String path) {
		String assetPath = sAssetBasePath + path;
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
		if (typeface == null) {
			throw new IllegalArgumentException("Cannot load font asset: " + assetPath);
		}
		return typeface;
	}
}
