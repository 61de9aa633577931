package unnamed;

import com.welmelor.windCaptain.scene.GameScene;

/**
 * Ticks keep running while paused; they just add no SP.
 */
public final class SPRecoverTimerCallback implements TimerCallback {

	public SPRecoverTimerCallback(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		// one SP back per tick, up to the maximum
		if (!scene.getIsPause() && scene.mPlayer.getSP() < scene.mPlayer.getMaxSP()) {
			scene.mPlayer.changeSP(1);
		}
	}
	
	private GameScene scene;
}
