/*
 * One-shot timer callback that starts the game scene's SP system. It unregisters its own timer,
 * sets the SP recovery timer to the player's recovery speed and restarts it, then shows the first
 * getSP() entries of the SP list at tile 0.
 */
package unnamed;

import com.welmelor.windCaptain.scene.GameScene;

public final class GameSceneStartCallback implements TimerCallback {
	
	public GameSceneStartCallback(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		// runs once: stop this timer
		scene.mEngine.unregisterUpdateHandler(pTimerHandler);
		
		// initialize sp timer
		scene.mSPRecoverTimer.setTimerSeconds(scene.mPlayer.getSPRecoverySpeed());
		// The reset follows the new interval, so the countdown starts fresh at the player's speed.
		scene.mSPRecoverTimer.reset();
		
		// init sp list
		for(int i = 0; i < scene.mPlayer.getSP(); i++) {
			((TiledSprite) scene.mSPList.get(i)).setVisible(true);
			((TiledSprite) scene.mSPList.get(i)).setCurrentTileIndex(0);
		}
		
		// Clears the SP-up flag, which starts out false.
		scene.mIsSPUp = false;
	}
	
	private GameScene scene;

}
