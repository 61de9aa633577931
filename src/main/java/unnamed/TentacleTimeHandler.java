package unnamed;

import com.welmelor.windCaptain.OctopusTentacle;

public final class TentacleTimeHandler implements TimerCallback {

	public TentacleTimeHandler(OctopusTentacle tentacle) {
		this.tentacle = tentacle;
	}
	
	@Override
	public void onTimerTick(TimerHandler pTimerHandler) {
		// while the tentacle is up it can hit the player again every tick
		if (tentacle.mShowTentacle) {
			// Clears the per-hit latch that TentacleUpdateHandler sets, so the next overlap deals
			// damage again.
			tentacle.mCollideWthPlayer = false;
		}
	}
	
	private OctopusTentacle tentacle;
}
