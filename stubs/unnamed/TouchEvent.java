// Stand-in for AndEngine GLES1's TouchEvent: one touch at scene (camera) coordinates, with its MotionEvent action.
package unnamed;

import android.view.MotionEvent;

public class TouchEvent {
	/**
	 * Unlike AndEngine's, keeps no pointer ID or MotionEvent.
	 */
	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(int action, float x, float y) {
		this.mAction = action;
		this.mX = x;
		this.mY = y;
	}

	/** MotionEvent.ACTION_DOWN, ACTION_UP, ACTION_MOVE or ACTION_CANCEL. */
	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}
}
