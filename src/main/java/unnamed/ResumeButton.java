/*
 * Touch handler for the resume sprite in the pause menu. On the touch's release it plays the click
 * sound and takes the game scene out of pause. Every touch event is reported as handled.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.GameScene;

public final class ResumeButton extends Sprite {

	public ResumeButton(GameScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.setPause(false);
		}
		return true;
	}

	private GameScene scene;
}
