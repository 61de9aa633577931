// Stand-in for AndEngine GLES1's Scene.IOnSceneTouchListener: takes the touches of a scene that no touch area took.
package unnamed;

public interface InputListener {
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
