package unnamed;

import com.welmelor.windCaptain.Boss;
import com.welmelor.windCaptain.Bullet;
import com.welmelor.windCaptain.BulletParam;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;

public final class Boss1Attack1Callback implements TimerCallback {

	public Boss1Attack1Callback(StageManager stageManager) {
		this.stageManager = stageManager;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		shoot(stageManager, 200);
	}
	
	/** Boss 1 fires the cannon at cannonY on its hull at the player's ship, while both are up and the game runs. */
	static void shoot(StageManager stageManager, float cannonY) {
		Boss boss = stageManager.boss1;
		Ship target = stageManager.mPlayerShip;
		
		if (!stageManager.mYoScene.getIsPause() && boss.isVisible() && !boss.getIsDie()
				&& target.isVisible() && !target.mIsDestroied) {
			// The muzzle sits 20 to the right of the boss's x.
			float x = boss.getX() + 20;
			float y = boss.getY() + cannonY;
			
			Bullet bullet = new Bullet(null, new BulletParam(stageManager.mYoScene, x, y,
					stageManager.mYoScene.getTexture("Bullet")));
			bullet.mBoss = null;	// the boss's own shot never hurts the boss
			stageManager.mYoScene.addCanonBullet(bullet);
			// Flight time grows with the horizontal gap at 0.00625 per pixel, so a target 480 away
			// is reached in 3.
			bullet.fireAt(target, Math.abs(target.getX() - x) * 0.00625f);
		}
	}
	
	private StageManager stageManager;
}
