/*
 * Runnable that detaches a bullet sprite from its scene. It reaches the scene through the bullet's
 * own parameters.
 */
package unnamed;

import com.welmelor.windCaptain.Bullet;

public final class RemoveBulletTask implements Runnable {
	
	public RemoveBulletTask(Bullet bullet) {
		this.bullet = bullet;
	}
	
	@Override
	public void run() {
		bullet.mParam.mYoScene.mScene.detachChild(bullet);
	}
	
	private Bullet bullet;

}
