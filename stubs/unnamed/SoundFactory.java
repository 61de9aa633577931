// Stand-in for AndEngine GLES1's SoundFactory: makes a Sound of its SoundManager from an asset
// (<asset base path><path>); the asset is opened to prove it is there (IOException if not).
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Sound createFromAsset(SoundManager soundManager, Context context, String path) throws IOException {
		context.getAssets().open(sAssetBasePath + path).close();
		return new Sound(soundManager);
	}
}
