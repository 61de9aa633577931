// Stand-in for AndEngine GLES1's ChangeableText: a Text whose text changes (meant for up to pMaximumLength characters).
package unnamed;

public class TextLabel extends Text {
	public TextLabel(float pX, float pY, Font pFont, String pText, int pMaximumLength) {
		// pMaximumLength is ignored here, while AndEngine's ChangeableText sizes its buffers by
		// it.
		super(pX, pY, pFont, pText);
	}

	public void setText(String pText) {
		this.updateText(pText);
	}
}
