/*
 * Per-frame logic for a monster. The monster is hidden when its move modifier finishes. While it
 * is still visible, touching the player's ship damages the ship once and hides the monster. Both
 * checks test isVisible, so a monster hidden by the first check cannot hit the player in the same
 * frame.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Monster;

public final class MonsterUpdateHandler implements UpdateHandler {

	public MonsterUpdateHandler(Monster monster) {
		this.monster = monster;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// hide when the move is finished
		if (monster.isVisible() && monster.mMoveModifier != null && monster.mMoveModifier.isFinished()) {
			monster.setVisible(false);
		}
		
		// check player collision
		if (monster.isVisible() && monster.collidesWith(monster.mPlayerShip.getCollisionArea())) {
			Log.i("Monster", "hit player ship");
			monster.mPlayerShip.calculateDamage(monster.mParam.mDamage);
			monster.setVisible(false);
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private Monster monster;
}
