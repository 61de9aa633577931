// Stand-in for AndEngine GLES1's MultiTouchController: the engine's touch handler for several fingers
// (touches reach the scene the same way here).
package unnamed;

public class MultiTouchHandler {
	public MultiTouchHandler() {
	}
}
