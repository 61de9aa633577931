// Stand-in for AndEngine GLES1's Camera, made with the zoom camera's constructor (x, y, width, height, max velocities,
// max zoom change): the part of the scene shown on the screen, at (0, 0) here, and the HUD shown over it.
// It neither moves nor zooms here.
package unnamed;

public class Camera {
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	/**
	 * Position and velocities are ignored, unlike AndEngine.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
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
