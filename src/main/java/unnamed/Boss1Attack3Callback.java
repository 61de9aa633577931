/*
 * On each timer tick, fires boss 1's cannon at hull offset 300. Boss1Attack1Callback.shoot does
 * the firing and its pause and alive checks.
 */
package unnamed;

import com.welmelor.windCaptain.StageManager;

public final class Boss1Attack3Callback implements TimerCallback {

	public Boss1Attack3Callback(StageManager stageManager) {
		this.stageManager = stageManager;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		Boss1Attack1Callback.shoot(stageManager, 300);
	}
	
	private StageManager stageManager;
}
