/*
 * Per-frame hit check for a raised tentacle. It damages the player once and sets
 * mCollideWthPlayer, which blocks more damage until TentacleTimeHandler clears the flag on its
 * next tick. So contact deals at most one hit per timer period.
 */
package unnamed;

import com.welmelor.windCaptain.OctopusTentacle;

public final class TentacleUpdateHandler implements UpdateHandler {

	public TentacleUpdateHandler(OctopusTentacle tentacle) {
		this.tentacle = tentacle;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (tentacle.mShowTentacle && !tentacle.mCollideWthPlayer
				&& tentacle.collidesWith(tentacle.mPlayer.getCollisionArea())) {
			tentacle.mCollideWthPlayer = true;
			tentacle.mPlayer.calculateDamage(tentacle.mDamage);
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private OctopusTentacle tentacle;
}
