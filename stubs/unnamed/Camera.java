// Stand-in for AndEngine GLES1's ZoomCamera/SmoothCamera constructor (x, y, width, height, max velocities, max zoom change):
// the camera of BaseCamera; it neither moves nor zooms here.
package unnamed;

public class Camera extends BaseCamera {
	public Camera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
