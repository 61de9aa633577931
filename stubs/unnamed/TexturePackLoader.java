// Stand-in for AndEngine's TexturePackLoader: reads a texture-pack file from the assets.
//
// The pack file (asset <basePath><assetPath>) is plain text:
//   first line: the pack image's file name, an asset under <basePath>; the pack's texture has the image's size
//   each further line: one region, "x y width height" in pixels (whitespace between, blank lines skipped);
//                      the n-th region line is textureRegionLibrary.get(n - 1)
// For example:
//   blocks.png
//   0 0 64 64
//   64 0 32 32
// A missing pack file or image, a missing image line or a region line that is not four integers throws
// TexturePackException.
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TexturePackLoader {
	private final String mBasePath;

	/** basePath: the asset folder of the pack files and their images; the context is the one loadFromAsset takes. */
	public TexturePackLoader(Context context, String basePath) {
		this.mBasePath = basePath;
	}

	public TexturePack loadFromAsset(Context context, String assetPath) throws TexturePackException {
		String packPath = this.mBasePath + assetPath;
		List<String> lines = new ArrayList<String>();
		try {
			// The pack is read as text lines here, not as the XML that AndEngine's texture-pack
			// loader parses.
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(packPath), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.length() > 0) {
						lines.add(line);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new TexturePackException("Cannot read texture pack: " + packPath, e);
		}
		if (lines.isEmpty()) {
			throw new TexturePackException("Texture pack without an image line: " + packPath);
		}

		BitmapFactory.Options imageSize;
		try {
			imageSize = BitmapTextureAtlasTextureRegionFactory.readAssetSize(context, this.mBasePath + lines.get(0));
		} catch (IllegalArgumentException e) {
			throw new TexturePackException("Texture pack " + packPath + ": " + e.getMessage(), e);
		}
		Texture texture = new BitmapTextureAtlas(imageSize.outWidth, imageSize.outHeight, TextureOptions.DEFAULT);

		List<TextureRegionInfo> regions = new ArrayList<TextureRegionInfo>();
		for (int i = 1; i < lines.size(); i++) {
			String[] fields = lines.get(i).split("\\s+");
			if (fields.length != 4) {
				throw new TexturePackException("Texture pack " + packPath + ", region " + (i - 1) + ": not \"x y width height\": " + lines.get(i));
			}
			try {
				regions.add(new TextureRegionInfo(texture, Integer.parseInt(fields[0]), Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])));
			} catch (NumberFormatException e) {
				throw new TexturePackException("Texture pack " + packPath + ", region " + (i - 1) + ": not \"x y width height\": " + lines.get(i), e);
			}
		}
		return new TexturePack(texture, regions);
	}
}
