// Stand-in for AndEngine GLES1's ColorBackground: a scene's plain coloured background.
package unnamed;

public class ColorBackground {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorBackground(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void onUpdate(float pSecondsElapsed) {
	}
}
