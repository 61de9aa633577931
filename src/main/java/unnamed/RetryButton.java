package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.GameOverScene;
import com.welmelor.windCaptain.scene.GameScene;

/**
 * Retry sprite that serves both the game over screen and the pause menu. Each constructor sets
 * only its own scene field and leaves the other null, and onAreaTouched picks its path by which
 * field is non-null.
 */
public final class RetryButton extends Sprite {

	public RetryButton(GameOverScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.gameOverScene = scene;
	}

	public RetryButton(GameScene scene, float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.gameScene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			// A button made with the GameOverScene constructor delegates the replay to retryScene.
			if (gameOverScene != null) {
				gameOverScene.playSound("SeClick");
				gameOverScene.retryScene();
			} else {
				// pause menu: leave the pause, then replay the stage
				gameScene.playSound("SeClick");
				gameScene.setPause(false);
				gameScene.toScene("GameScene");
			}
		}
		return true;
	}

	private GameOverScene gameOverScene;
	private GameScene gameScene;
}
