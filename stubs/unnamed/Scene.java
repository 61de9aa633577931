// Stand-in for AndEngine GLES1's Scene: the root entity the engine updates and hands touches to. A touch goes to the child scene
// first, then (with touch-area binding) to the area that took its DOWN, then to the topmost (last registered) visible touch area
// under it, then to the scene touch listener. A child scene that is modal for update freezes this scene's update while shown.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

public class Scene extends Entity {
	private final ArrayList<TouchArea> mTouchAreas = new ArrayList<TouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private TouchArea mBoundTouchArea;
	private InputListener mOnSceneTouchListener;

	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	public Scene() {
	}

	// background

	public void setBackground(ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	// child scene

	/** Shows pChildScene over this one until it goes back or is cleared. */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	/** Closes this scene's own child scene and leaves the scene it is shown over. */
	public void back() {
		this.clearChildScene();
		if (this.mParentScene != null) {
			this.mParentScene.clearChildScene();
			this.mParentScene = null;
		}
	}

	// update

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			if (this.mBackgroundEnabled) {
				this.mBackground.onUpdate(pSecondsElapsed);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	// touch

	public void registerTouchArea(TouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(TouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public List<TouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/** With binding, the touch area that took a DOWN gets the MOVEs and the UP of that touch too, wherever they fall. */
	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		this.mBoundTouchArea = null;
	}

	public void setOnSceneTouchListener(InputListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Returns whether the touch was handled here. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (this.mChildScene != null) {
			if (this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			}
			if (this.mChildSceneModalTouch) {
				return false;
			}
		}

		// One bound area serves all fingers here, while AndEngine binds one per pointer ID.
		if (this.mTouchAreaBindingEnabled && !pSceneTouchEvent.isActionDown() && this.mBoundTouchArea != null) {
			TouchArea boundTouchArea = this.mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == MotionEvent.ACTION_CANCEL) {
				this.mBoundTouchArea = null;
			}
			if (touchArea(boundTouchArea, pSceneTouchEvent)) {
				return true;
			}
		}

		TouchArea[] touchAreas = this.mTouchAreas.toArray(new TouchArea[0]);
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			if (touchAreas[i].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(touchAreas[i], pSceneTouchEvent)) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = touchAreas[i];
				}
				return true;
			}
		}

		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean touchArea(TouchArea pTouchArea, TouchEvent pSceneTouchEvent) {
		float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
