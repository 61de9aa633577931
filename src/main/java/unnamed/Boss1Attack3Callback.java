package unnamed;

import com.welmelor.windCaptain.Boss;
import com.welmelor.windCaptain.Bullet;
import com.welmelor.windCaptain.Bullet$Param;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;

public final class Boss1Attack3Callback implements TimerCallback {

	public Boss1Attack3Callback(StageManager stageManager) {
		this.stageManager = stageManager;
	}
	
	@Override
	public void onTimerTick(TimerEvent pTimerEvent) {
		// last shot of the volley: start the first two cannons' count again,
		// so that every volley keeps its three shots 0.3 s apart
		if (stageManager.boss1Atk1Timer != null)
			stageManager.boss1Atk1Timer.reset();
		if (stageManager.boss1Atk2Timer != null)
			stageManager.boss1Atk2Timer.reset();
		
		Boss boss = stageManager.boss1;
		Ship target = stageManager.mPlayerShip;
		
		if (!stageManager.mYoScene.getIsPause() && boss.isVisible() && !boss.getIsDie()
				&& target.isVisible() && !target.mIsDestroied) {
			// cannon 3 on the boss's hull
			float x = boss.getX() + 20;
			float y = boss.getY() + 300;
			
			Bullet bullet = new Bullet(null, new Bullet$Param(stageManager.mYoScene, x, y,
					stageManager.mYoScene.getTexture("Bullet")));
			bullet.mBoss = null;	// the boss's own shot never hurts the boss
			stageManager.mYoScene.addCanonBullet(bullet);
			bullet.fireAt(target, Math.abs(target.getX() - x) * 0.00625f);
		}
	}
	
	private StageManager stageManager;
}
