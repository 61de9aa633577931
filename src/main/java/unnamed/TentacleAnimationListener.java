/*
 * When the tentacle's animation finishes, this listener removes the tentacle through its own
 * remove method.
 */
package unnamed;

import com.welmelor.windCaptain.OctopusTentacle;

public final class TentacleAnimationListener implements EntityFinishListener {

	public TentacleAnimationListener(OctopusTentacle tentacle) {
		this.tentacle = tentacle;
	}
	
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {
		tentacle.remove();
	}
	
	private OctopusTentacle tentacle;
}
