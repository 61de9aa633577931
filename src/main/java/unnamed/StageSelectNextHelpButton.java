/*
 * Help-overlay button that, on a touch release, plays the click sound and moves to the next of
 * three help pages, wrapping around.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.StageSelectScene;

public final class StageSelectNextHelpButton extends Sprite {

	public StageSelectNextHelpButton(StageSelectScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.mCurrentHelpIndex++;
			// Pages run from 0 to 2. For example, from page 2 the index becomes 3 and wraps to 0,
			// and the wrapped index is then shown.
			if (scene.mCurrentHelpIndex > 2) 
				scene.mCurrentHelpIndex = 0;
			scene.showHelp(scene.mCurrentHelpIndex);
		}

		return true;
	}

	private StageSelectScene scene;
}
