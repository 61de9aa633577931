package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;

public final class RemoveShipRunnable implements Runnable {
	
	public RemoveShipRunnable(Ship ship) {
		this.ship = ship;
	}
	
	@Override
	public void run() {
		// The player ship is never unregistered or detached here; only the stage fails.
		if (ship.mParam.mIsPlayerShip) {
			// the player's ship is made once and reused: its sinking fails the stage
			Log.i("Ship", "player ship sunk");
			StageManager.getInstance().stageFail();
			return;
		}
		
		// stop its fire timer
		ship.mParam.mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(ship.timerHandler);
		
		// off the stage's ship list, so that the wave can end
		StageManager.getInstance().removeShip(ship);
		
		// off the scene
		ship.mParam.mYoScene.mScene.unregisterTouchArea(ship);
		// The collision area is a separate scene child, so it is detached along with the ship.
		ship.mParam.mYoScene.mScene.detachChild(ship.mCollisionArea);
		ship.mParam.mYoScene.mScene.detachChild(ship);
	}
	
	private Ship ship;

}
