/*
 * Stage-select hint button that, on a touch release, plays the click sound, shows help page 0 and
 * opens the help scene as a child scene.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.StageSelectScene;

public final class StageSelectHintButton extends Sprite {

	public StageSelectHintButton(StageSelectScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			scene.showHelp(0);
			// The saved value is compared with the string "true". The first click stores it and
			// hides the click prompt, and later clicks leave both alone.
			if (!scene.mSave.getValue("HintClicked").equals("true")) {
				scene.mSave.setValue("HintClicked", "true");
				scene.mClickBtn.setVisible(false);
			}
			// The help page is prepared before the help scene is attached, so the overlay opens on
			// page 0.
			scene.mScene.setChildScene(scene.mHelpScene, false, true, false);
		}
		return true;
	}

	private StageSelectScene scene;
}
