// Stand-in for AndEngine GLES1's Text: a line of text in a font, as big as the font measures it.
package unnamed;

public class Text extends Entity {
	private final Font mFont;
	private String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY);
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(String pText) {
		this.mText = pText;
		// This measures the text as one line, while AndEngine's Text splits it at newlines and
		// stacks the line heights.
		this.mWidth = this.mFont.getStringWidth(pText);
		this.mHeight = this.mFont.getLineHeight();
	}
}
