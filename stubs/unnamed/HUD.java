// Stand-in for AndEngine GLES1's HUD: the camera scene that the camera shows over every scene (Camera.setHUD);
// the engine updates it after the scene and hands it the touches first.
package unnamed;

public class HUD extends MenuScene {
	public HUD() {
		// The background stays enabled here, unlike AndEngine's HUD, which disables it.
		super(null);
	}
}
