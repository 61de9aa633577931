/*
 * Removes the bullet's explosion once the ship-hit explosion animation finishes, reaching the
 * bullet through the handler.
 */
package unnamed;

final class ShipHitExplosionEndListener implements EntityFinishListener {
	
	ShipHitExplosionEndListener(BulletUpdateHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {			
		handler.bullet.removeExplosion();  
	}
	
	private BulletUpdateHandler handler;

}
