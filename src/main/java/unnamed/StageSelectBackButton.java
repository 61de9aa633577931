/*
 * Stage-select button that plays the click sound on a touch release and switches to the title
 * scene.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.StageSelectScene;

public final class StageSelectBackButton extends Sprite {
	public StageSelectBackButton(StageSelectScene scene, float pX, float pY,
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
		// Returns true for every touch action, not only releases, so the touch is always reported
		// as handled.
		return true;
	}
	
	private StageSelectScene scene;
}
