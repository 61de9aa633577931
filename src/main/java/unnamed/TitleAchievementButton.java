/*
 * Title-screen button that plays the click sound on a touch release and switches to the
 * achievement scene, reporting every touch as handled.
 */
package unnamed;

import com.welmelor.windCaptain.scene.TitleScene;

public final class TitleAchievementButton extends Sprite {
	
	public TitleAchievementButton(TitleScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			scene.playSound("SeClick");
			scene.toScene("AchievementScene");
		}
		return true;
	}

	private TitleScene scene;
}
