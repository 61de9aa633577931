/*
 * Touch handler for the in-game pause sprite. On the touch's release it plays the click sound and
 * puts the game scene into pause. Every touch event is reported as handled.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.GameScene;

public final class PauseButton extends Sprite {

	public PauseButton(GameScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.setPause(true);
		}
		return true;
	}

	private GameScene scene;
}
