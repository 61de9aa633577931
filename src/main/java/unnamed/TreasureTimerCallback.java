package unnamed;

import com.welmelor.windCaptain.scene.GameScene;

/**
 * One-shot timer that ends the treasure display and then opens the stage-over panel.
 */
public final class TreasureTimerCallback implements TimerCallback {

	public TreasureTimerCallback(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		// runs once: stop this timer
		scene.mEngine.unregisterUpdateHandler(pTimerHandler);
		
		// hide the treasure
		((Sprite) scene.mTreasureSprites.get(scene.mCurrentTreasureID)).setVisible(false);
		scene.mTreasureBG.setVisible(false);
		// Cleared before stageOver, so the treasure no longer counts as shown when the panel
		// opens.
		scene.mShowTreasure = false;
		
		// now the stage-over panel, with the counts that stageOver kept
		scene.stageOver(scene.mEnemyKillCountTemp, scene.mGoldEarnCountTemp);
	}
	
	private GameScene scene;
}
