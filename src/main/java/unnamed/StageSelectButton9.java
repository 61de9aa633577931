/*
 * Stage-select tile that, on a touch release, logs and plays the click sound, sets stage 9 on the
 * stage manager, then switches to the game scene.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.StageManager;
import com.welmelor.windCaptain.scene.StageSelectScene;

public final class StageSelectButton9 extends TiledSprite {

	public StageSelectButton9(StageSelectScene scene, float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			Log.d("Stage", "9");
			scene.playSound("SeClick");
			StageManager.getInstance().setStage(9);
			scene.toScene("GameScene");
		}
		
		// Every touch action, including down and move, is reported as handled.
		return true;
	}
	
	private StageSelectScene scene;

}
