// Stand-in for AndEngine GLES1's Font: a typeface at a size and colour, drawn on a texture.
// No glyphs are drawn here; text is measured with an android.graphics.Paint set to the typeface and size.
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Texture mTexture;
	private final Paint mPaint = new Paint();

	public Font(Texture texture, Typeface typeface, float size, boolean antiAlias, int color) {
		this.mTexture = texture;
		this.mPaint.setTypeface(typeface);
		this.mPaint.setTextSize(size);
		this.mPaint.setAntiAlias(antiAlias);
		this.mPaint.setColor(color);
	}

	public float getStringWidth(String text) {
		return this.mPaint.measureText(text);
	}

	/** From the top of the highest glyph to the bottom of the lowest (ascent to descent). */
	public float getLineHeight() {
		Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
