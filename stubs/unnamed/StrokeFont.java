// Stand-in for AndEngine GLES1's StrokeFont: a Font whose letters have an outline of a width and colour
// (or only the outline). Measured as its Font.
package unnamed;

import android.graphics.Typeface;

public class StrokeFont extends Font {
	private final float mStrokeWidth;
	private final int mStrokeColor;
	private final boolean mStrokeOnly;

	public StrokeFont(Texture texture, Typeface typeface, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor, boolean strokeOnly) {
		super(texture, typeface, size, antiAlias, color);
		this.mStrokeWidth = strokeWidth;
		this.mStrokeColor = strokeColor;
		this.mStrokeOnly = strokeOnly;
	}
}
