/*
 * One-shot timer callback: it unregisters its own timer from the engine, then sets the ship's fire
 * timer interval to the ship's fire speed.
 */
package unnamed;

import com.welmelor.windCaptain.Ship;

public final class ShipFireTimerCallback implements TimerCallback {

	public ShipFireTimerCallback(Ship ship) {
		this.ship = ship;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		ship.mParam.mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(pTimerHandler);
		ship.timerHandler.setTimerSeconds(ship.mParam.mFireSpeed);
	}
	
	private Ship ship;
}
