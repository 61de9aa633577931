/*
 * Runnable that detaches a bullet's explosion sprite from the scene. The bullet sprite itself is
 * left in place.
 */
package unnamed;

import com.welmelor.windCaptain.Bullet;

public final class RemoveExplosionTask implements Runnable {
	
	public RemoveExplosionTask(Bullet bullet) {
		this.bullet = bullet;
	}
	
	@Override
	public void run() {
		bullet.mParam.mYoScene.mScene.detachChild(bullet.mExplosion);
	}
	
	private Bullet bullet;

}
