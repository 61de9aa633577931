package unnamed;

import com.welmelor.windCaptain.Ship;

public final class ShipFireTimerCallback implements TimerCallback {

	public ShipFireTimerCallback(Ship ship) {
		this.ship = ship;
	}
	
	@Override
	public void onTimerTick(TimerEvent pTimerEvent) {
		ship.mParam.mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(pTimerEvent);
		ship.timerHandler.setTimerSeconds(ship.mParam.mFireSpeed);
	}
	
	private Ship ship;
}
