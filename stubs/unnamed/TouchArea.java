// Stand-in for AndEngine GLES1's ITouchArea: a region of a scene that takes the touches falling in it.
package unnamed;

public interface TouchArea {
	/** Whether the scene point (x, y) falls in this area as it is shown now. */
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
