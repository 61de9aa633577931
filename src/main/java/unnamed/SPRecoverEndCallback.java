package unnamed;

import com.welmelor.windCaptain.scene.GameScene;

public final class SPRecoverEndCallback implements TimerCallback {

	public SPRecoverEndCallback(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		// runs once: stop this timer
		scene.mEngine.unregisterUpdateHandler(pTimerHandler);
		
		// back to the normal sp recovery speed
		scene.mSPRecoverTimer.setTimerSeconds(scene.mPlayer.getSPRecoverySpeed());
		// Reset restarts the count, so the first normal recovery comes a full interval later.
		scene.mSPRecoverTimer.reset();
		
		// normal sp icons
		scene.mIsSPUp = false;
		scene.updateHUD_SP(scene.mPlayer.getSP());
	}
	
	private GameScene scene;
}
