// Stand-in for AndEngine GLES1's EngineOptions: the camera, and the touch, render and audio options.
package unnamed;

public class EngineOptions {
	public final TouchOptions touchOptions = new TouchOptions();
	public final RenderOptions renderOptions = new RenderOptions();
	public boolean needsSound;
	public boolean needsMusic;
	private final Camera mCamera;

	/**
	 * Only the camera is kept, unlike AndEngine.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, ResolutionPolicy pResolutionPolicy, Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public static final class TouchOptions {
		/** Touches reach the scene in the engine's next update instead of at once. */
		public boolean runOnUpdateThread;
	}

	public static final class RenderOptions {
		public boolean disableExtensionVertexBufferObjects;
	}
}
