/*
 * On each timer tick, fires boss 1's cannon at hull offset 250. Boss1Attack1Callback.shoot does
 * the firing and its pause and alive checks.
 */
package unnamed;

import com.welmelor.windCaptain.StageManager;

public final class Boss1Attack2Callback implements TimerCallback {

	public Boss1Attack2Callback(StageManager stageManager) {
		this.stageManager = stageManager;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		Boss1Attack1Callback.shoot(stageManager, 250);
	}
	
	private StageManager stageManager;
}
