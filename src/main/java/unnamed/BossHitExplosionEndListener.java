/*
 * Removes the bullet's explosion once the boss-hit explosion animation finishes, reaching the
 * bullet through the handler.
 */
package unnamed;

final class BossHitExplosionEndListener implements EntityFinishListener {
	BossHitExplosionEndListener(BulletUpdateHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {
		handler.bullet.removeExplosion();
	}
	
	private BulletUpdateHandler handler;

}
