/*
 * Per-frame logic for one mine, run only while the mine is visible. When its move ends, a mine
 * that was blown by the wind drifts on to its BOUNDARY, and any other mine is hidden. Wind contact
 * pushes the mine and uses up the wind. Touching the player's ship damages the ship and removes
 * the mine. A blown mine also damages the living boss or the first enemy ship it touches.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Boss;
import com.welmelor.windCaptain.Mine;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;

public final class MineUpdateHandler implements UpdateHandler {

	public MineUpdateHandler(Mine mine) {
		this.mine = mine;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mine.isVisible()) {
			return;
		}
		
		// end of a move
		if (mine.mMoveModifier != null && mine.mMoveModifier.isFinished()) {
			// Because mIsBlewAway is cleared here, a mine is re-routed toward BOUNDARY only once
			// per blow. When that second move ends, the mine is hidden.
			if (mine.mIsBlewAway) {
				// blown: drift on to the left edge from here
				mine.mIsBlewAway = false;
				// The drift time is mSailSpeed scaled by the distance left over the full span from
				// 800 to BOUNDARY. For example, with mSailSpeed 8, BOUNDARY 0 and mX 400, the time
				// is 8*400/800 = 4.
				float duration = (mine.mParam.mSailSpeed * (mine.mX - mine.BOUNDARY)) / (800 - mine.BOUNDARY);
				mine.moveTo(mine.BOUNDARY, mine.mY, duration);
			} else {
				mine.setVisible(false);
				return;
			}
		}
		
		// check wind collision
		if (mine.mWind.isVisible() && mine.collidesWith(mine.mWind)) {
			mine.applyForce(mine.mWind.getDirection());
			mine.mWind.setVisible(false);
		}
		
		// check player collision
		if (mine.collidesWith(mine.mPlayerShip.getCollisionArea())) {
			Log.i("Mine", "hit player ship");
			mine.mPlayerShip.calculateDamage(mine.mParam.mDamage);
			mine.setVisible(false);
			return;
		}
		
		// a mine blown by the wind hurts the boss or a ship it runs into
		if (mine.mIsBlewAway) {
			Boss boss = StageManager.getInstance().getCurrentBoss();
			if (boss != null && boss.isVisible() && !boss.getIsDie()
					&& mine.collidesWith(boss.getCollisionArea())) {
				Log.i("Mine", "hit boss");
				boss.calculateDamage(mine.mParam.mDamage);
				mine.setVisible(false);
				return;
			}
			
			// Player ships and destroyed ships are skipped. The return after the first hit means
			// one mine damages at most one ship.
			for (Object o : StageManager.getInstance().getShipList()) {
				Ship ship = (Ship) o;
				if (!ship.getParam().mIsPlayerShip && !ship.mIsDestroied
						&& mine.collidesWith(ship.getCollisionArea())) {
					Log.i("Mine", "hit enemy ship");
					ship.calculateDamage(mine.mParam.mDamage);
					mine.setVisible(false);
					return;
				}
			}
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private Mine mine;
}
