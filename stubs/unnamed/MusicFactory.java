// Stand-in for AndEngine GLES1's MusicFactory: makes a Music of its MusicManager from an asset
// (<asset base path><path>); the asset is opened to prove it is there (IOException if not).
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Music createFromAsset(MusicManager musicManager, Context context, String path) throws IOException {
		context.getAssets().open(sAssetBasePath + path).close();
		return new Music(musicManager);
	}
}
