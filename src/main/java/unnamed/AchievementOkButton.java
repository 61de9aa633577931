/*
 * Touch handler for the OK sprite on the achievement screen. On the touch's release it plays the
 * click sound and returns to the title scene, and it reports every touch event as handled.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.AchievementScene;

public final class AchievementOkButton extends Sprite {

	public AchievementOkButton(AchievementScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.toScene("TitleScene");
		}
		// Returning true for every action, not just ACTION_UP, keeps the down and move events from
		// reaching whatever sits beneath the button.
		return true;
	}

	private AchievementScene scene;
}
