/*
 * Stage-select tile that, on a touch release, logs and plays the click sound, sets stage 10 on the
 * stage manager, then switches to the game scene.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.StageManager;
import com.welmelor.windCaptain.scene.StageSelectScene;

public final class StageSelectButton10 extends TiledSprite {
	public StageSelectButton10(StageSelectScene scene, float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			Log.d("Stage", "10");
			scene.playSound("SeClick");
			StageManager.getInstance().setStage(10);
			scene.toScene("GameScene");
		}
		// Every touch action, including down and move, is reported as handled.
		return true;
	}

	private StageSelectScene scene;
}
