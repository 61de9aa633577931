/*
 * Touch handler for the OK sprite on the final ending screen. On the touch's release it plays the
 * click sound and returns to the title scene, and it reports every touch event as handled.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.FinalEndScene;

public final class FinalEndOkButton extends Sprite {

	public FinalEndOkButton(FinalEndScene scene, float pX, float pY,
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
		return true;
	}

	private FinalEndScene scene;
}
