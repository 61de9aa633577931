package unnamed;

import com.welmelor.windCaptain.Boss;
import com.welmelor.windCaptain.Bullet;
import com.welmelor.windCaptain.Bullet$Param;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;

public final class Boss1Attack1Callback implements TimerCallback {

	public Boss1Attack1Callback(StageManager stageManager) {
		this.stageManager = stageManager;
	}
	
	@Override
	public void onTimerTick(TimerEvent pTimerEvent) {
		Boss boss = stageManager.boss1;
		Ship target = stageManager.mPlayerShip;
		
		if (!stageManager.mYoScene.getIsPause() && boss.isVisible() && !boss.getIsDie()
				&& target.isVisible() && !target.mIsDestroied) {
			// cannon 1 on the boss's hull
			float x = boss.getX() + 20;
			float y = boss.getY() + 200;
			
			Bullet bullet = new Bullet(null, new Bullet$Param(stageManager.mYoScene, x, y,
					stageManager.mYoScene.getTexture("Bullet")));
			bullet.mBoss = null;	// the boss's own shot never hurts the boss
			stageManager.mYoScene.addCanonBullet(bullet);
			bullet.fireAt(target, Math.abs(target.getX() - x) * 0.00625f);
		}
	}
	
	private StageManager stageManager;
}
