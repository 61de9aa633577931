package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;

public final class ShipUpdateHandler implements UpdateHandler {

	public ShipUpdateHandler(Ship ship) {
		this.ship = ship;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// initialize target
		if (!ship.mParam.mIsPlayerShip && !ship.mInitTarget) {
			// set target to player ship if reach fire distance
			if (ship.mX <= ship.mParam.mFireDistance) {
				ship.mCurrentTarget = ship.mParam.mYoScene.getPlayerShip();
				if (!ship.mCurrentTarget.isVisible()) ship.mCurrentTarget = null;
				// Set even when the player is hidden, so this targeting check never runs again for
				// this ship.
				ship.mInitTarget = true;
			}
		}
		
		// set blew away status when completing blown move modifier
		if (ship.mMoveModifier != null && ship.mMoveModifier.isFinished()) {
			if (ship.mIsBlewAway) {
				ship.mIsBlewAway = false;
			}
			
			// sail back when ship x is beyond the boundary
			if (ship.mX > ship.BOUNDARY) {
				// Time scales with the distance past BOUNDARY. With BOUNDARY 600 and x 700, this
				// is mSailSpeed * 100 / 200, half of mSailSpeed.
				float sailTime = ship.mParam.mSailSpeed *
				                   (ship.mX - ship.BOUNDARY) / (800 - ship.BOUNDARY);
				ship.moveTo(ship.BOUNDARY, ship.mY, sailTime);
			}
		}
		
		// check wind collision
		if (ship.collidesWith(ship.mWind)) {
			ship.applyForce(ship.mWind.getDirection());
			ship.mWind.setVisible(false);
		}
		
		// Collision checks run only while a blown ship is still drifting and not destroyed.
		if (ship.mIsBlewAway && !ship.mIsDestroied) {
			// collision check with other ships and obstacles
			StageManager.getInstance().shipCollisionCheck(ship);
			ObjectControlSystem.getInstance().blewToRockCheck(ship);
		}
		
		// Runs every frame because the ship's position may have changed.
		ship.configZIndex();
	}
	
	@Override
	public void reset() {

	}

	private Ship ship;
}
