// Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: places an image (an asset under the
// asset base path, or a resource) on an atlas at (x, y). The region takes the image's size, read with
// BitmapFactory (bounds only); a tiled region cuts it into columns x rows. An image that cannot be read fails.
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String filename, int x, int y) {
		BitmapFactory.Options size = readAssetSize(context, sAssetBasePath + filename);
		return new TextureRegion(atlas, x, y, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String filename, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readAssetSize(context, sAssetBasePath + filename);
		return new TiledTextureRegion(atlas, x, y, size.outWidth, size.outHeight, columns, rows);
	}

	public static TextureRegion createFromResource(BitmapTextureAtlas atlas, Context context, int resourceId, int x, int y) {
		BitmapFactory.Options size = readResourceSize(context, resourceId);
		return new TextureRegion(atlas, x, y, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromResource(BitmapTextureAtlas atlas, Context context, int resourceId, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readResourceSize(context, resourceId);
		return new TiledTextureRegion(atlas, x, y, size.outWidth, size.outHeight, columns, rows);
	}

	/** The size (outWidth, outHeight) of the image at assetPath; IllegalArgumentException if it is missing or no image. */
	static BitmapFactory.Options readAssetSize(Context context, String assetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Fails at once here, while AndEngine's asset source logs the failure and leaves the
			// region 0x0.
			throw new IllegalArgumentException("Cannot open image asset: " + assetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + assetPath);
		}
		return options;
	}

	private static BitmapFactory.Options readResourceSize(Context context, int resourceId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resourceId, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image resource: 0x" + Integer.toHexString(resourceId));
		}
		return options;
	}
}
