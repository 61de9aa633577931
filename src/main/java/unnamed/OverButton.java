/*
 * Touch handler for the button on the stage-over panel. On the touch's release it plays the click
 * sound, hides the ad, backs out of the over scene, and leaves the game scene. It goes to the
 * final ending after stage 15, which is the last case in StageTimerCallback's stage switch, and to
 * stage select after any other stage.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.GameScene;

public final class OverButton extends Sprite {

	public OverButton(GameScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.setAdVisibe(false);
			scene.overScene.back();
			if (scene.mStageManager.getCurrStage() == 15) {
				scene.toScene("FinalEndScene");
			} else {
				scene.toScene("StageSelectScene");
			}
		}
		return true;
	}

	private GameScene scene;
}
