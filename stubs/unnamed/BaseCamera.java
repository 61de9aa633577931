// Stand-in for AndEngine GLES1's Camera (Camera is its other name, with the zoom camera's constructor):
// the part of the scene shown on the screen, at (0, 0) here, and the HUD shown over it.
package unnamed;

public class BaseCamera {
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public BaseCamera(float pX, float pY, float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(HUD pHUD) {
		this.mHUD = pHUD;
	}
}
