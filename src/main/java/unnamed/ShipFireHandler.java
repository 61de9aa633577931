/*
 * Repeating fire callback for a ship. While the scene is not paused, each tick shoots at the
 * current target if one is set. When point firing is on, it also fires at the stored coordinates.
 */
package unnamed;

import com.welmelor.windCaptain.Ship;

public final class ShipFireHandler implements TimerCallback {

	public ShipFireHandler(Ship ship) {
		this.ship = ship;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		if (!ship.mParam.mYoScene.getIsPause()) {
			// fire at target
			if (ship.mCurrentTarget != null)
				ship.fireAtShip(ship.mCurrentTarget);
			// This check is independent of the target, so a ship can fire at both in the same
			// tick.
			if (ship.mFireAtSpace)
				ship.fireAt(ship.mFireAtX, ship.mFireAtY);
		}
	}

	private Ship ship;
}
