/*
 * Stage spawn timer. Each tick while a stage is actively running, it spawns the current stage's
 * objects, sometimes adds a fish, then asks the stage manager whether any enemies remain. If the
 * guard fails, the tick does nothing at all, and no fish appear either.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.StageManager;

public final class StageTimerCallback implements TimerCallback {

	public StageTimerCallback(StageManager stageManager) {
		this.stageManager = stageManager;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		// only while a stage runs: entered, not paused, no pause menu or stage-over panel up,
		// and the player not sailing off
		if (!stageManager.mEnterScene || stageManager.mYoScene.getIsPause()
				|| stageManager.mYoScene.mScene.hasChildScene()
				|| stageManager.getIsPlayerShipGo()) {
			return;
		}
		
		// Stage numbers 1 to 15 map to world and level as world (n-1)/3+1 and level (n-1)%3+1. For
		// example, stage 8 gives world 3, level 2, and runs setStage3_2Object. A number outside 1
		// to 15 matches no case, but the fish roll and the enemy check still run.
		switch (stageManager.mCurrentStage) {
		case 1:
			stageManager.setStage1_1Object();
			break;
		case 2:
			stageManager.setStage1_2Object();
			break;
		case 3:
			stageManager.setStage1_3Object();
			break;
		case 4:
			stageManager.setStage2_1Object();
			break;
		case 5:
			stageManager.setStage2_2Object();
			break;
		case 6:
			stageManager.setStage2_3Object();
			break;
		case 7:
			stageManager.setStage3_1Object();
			break;
		case 8:
			stageManager.setStage3_2Object();
			break;
		case 9:
			stageManager.setStage3_3Object();
			break;
		case 10:
			stageManager.setStage4_1Object();
			break;
		case 11:
			stageManager.setStage4_2Object();
			break;
		case 12:
			stageManager.setStage4_3Object();
			break;
		case 13:
			stageManager.setStage5_1Object();
			break;
		case 14:
			stageManager.setStage5_2Object();
			break;
		case 15:
			stageManager.setStage5_3Object();
			break;
		}
		
		// fish (gold) swim by now and then
		if (RandomUtil.random(0, 2) == 0) {
			ObjectControlSystem.getInstance().createFish();
		}
		
		// The enemy check runs on every active tick, after that tick's spawns. The boolean it
		// returns is discarded here.
		stageManager.isNoMoreEnemy();
	}
	
	private StageManager stageManager;
}
