/*
 * Title-screen start button that plays the click sound on a touch release and switches to the
 * stage-select scene. It returns true for every touch.
 */
package unnamed;

import com.welmelor.windCaptain.scene.TitleScene;

public final class TitleStartButton extends AnimatedSprite {

	public TitleStartButton(TitleScene scene, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (touchEvent.isActionUp()) {
			scene.playSound("SeClick");
			scene.toScene("StageSelectScene");
		}
		return true;
	}
	
	private TitleScene scene;
}
