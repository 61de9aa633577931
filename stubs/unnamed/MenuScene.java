// Stand-in for AndEngine GLES1's CameraScene under the name MenuScene (HUD extends it):
// a scene laid out on the camera's screen, shown as a child scene over another. The camera is at (0, 0), so its
// coordinates are the scene's.
package unnamed;

public class MenuScene extends Scene {
	private Camera mCamera;

	public MenuScene(Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void setCamera(Camera pCamera) {
		this.mCamera = pCamera;
	}
}
