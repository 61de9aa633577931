/*
 * Touch handler for the exit sprite on the upgrade screen. On the touch's release it plays the
 * click sound and goes to the stage select scene, and it reports every touch event as handled.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.UpgradeScene;

public final class ExitUpgradeButton extends Sprite {

	public ExitUpgradeButton(UpgradeScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.toScene("StageSelectScene");
		}
		return true;
	}

	private UpgradeScene scene;
}
