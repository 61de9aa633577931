/*
 * When the destruction animation ends, hides the ship, clears its current target so the fire
 * handler stops aiming at it, and then removes the ship.
 */
package unnamed;

import com.welmelor.windCaptain.Ship;

public final class ShipDestroyListener implements EntityFinishListener {

	public ShipDestroyListener(Ship ship) {
		this.ship = ship;
	}
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {		
		ship.setVisible(false);
		ship.mCurrentTarget = null;
		ship.removeShip();
	}
	
	private Ship ship;
}
