/*
 * Per-frame logic for one bullet, which holds all the state used here. Each update hides the
 * bullet once its move modifier has finished. If it is still visible, it is tested against its
 * ship target and then against its boss. A hit applies damage, places and plays the explosion, and
 * hides the bullet. Any bullet that is hidden by the end of the update is removed, and the
 * explosion-end listeners later clear the explosion through this handler's bullet field.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Bullet;

public final class BulletUpdateHandler implements UpdateHandler {
	
	public BulletUpdateHandler(Bullet bullet) {
		this.bullet = bullet;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// hide when the move is finished
		if (bullet.isVisible()) {
			// A bullet with no move modifier is never hidden by this check.
			if (bullet.mMoveModifier != null && bullet.mMoveModifier.isFinished())
				bullet.setVisible(false);
		}
		
		// check collision		
		if (bullet.isVisible()) {			
			// The ship target is tested first; the boss is tested only when there is no target or
			// the bullet misses it, so a single update damages at most one of them.
			if (bullet.mTarget != null && 
					bullet.collidesWith(bullet.mTarget.getCollisionArea())) {
				
				if (bullet.mTarget.getParam().mIsPlayerShip) {
					Log.i("Bullet", "hit player ship");
				} else {
					Log.i("Bullet", "hit enemy ship");
				}
				Log.i("Bullet", "Bullet damage = " + Integer.toString(bullet.mParam.mDamage));
				
				// update ship hp				
				int hpLeft = bullet.mTarget.calculateDamage(bullet.mParam.mDamage);
				// When the target's HP falls to zero or below, the firing parent moves on to its
				// next target. A bullet without a parent skips this step.
				if (hpLeft <= 0 && bullet.mParent != null)
					bullet.mParent.toNextTarget();					
				
				// show explosion effect			
				bullet.mExplosion.setPosition(bullet);
				bullet.mExplosion.setVisible(true);
				// Four frames of 150 ms each, covering tiles 0 to 3, so the explosion lasts 600 ms
				// before its finish listener removes it.
				long[] pFrameDurations = {150, 150, 150, 150};		
				bullet.mExplosion.animate(pFrameDurations, 0, 3, 0, new ShipHitExplosionEndListener(this));
				bullet.setVisible(false);
				
			} else if (bullet.mBoss != null && 
					bullet.collidesWith(bullet.mBoss.getCollisionArea())) {
				bullet.mBoss.calculateDamage(bullet.mParam.mDamage);
				
				// show explosion effect			
				bullet.mExplosion.setPosition(bullet);
				bullet.mExplosion.setVisible(true);
				long[] pFrameDurations = {150, 150, 150, 150};		
				bullet.mExplosion.animate(pFrameDurations, 0, 3, 0, new BossHitExplosionEndListener(this));
				bullet.setVisible(false);
			}
			
		}
		
		// This runs on every update, so a bullet that was hidden before this call, or hidden just
		// above, is removed here.
		if (!bullet.isVisible()) {
			bullet.removeBullet();
		}
	}

	@Override
	public void reset() {
		
	}

	final Bullet bullet;
}
