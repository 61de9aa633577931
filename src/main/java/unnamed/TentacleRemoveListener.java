/*
 * Finish callback that removes the given tentacle when the watched animation ends. The finished
 * sprite itself is not used.
 */
package unnamed;

import com.welmelor.windCaptain.ScyllaTentacle;

public final class TentacleRemoveListener implements EntityFinishListener {
	
	public TentacleRemoveListener(ScyllaTentacle tentacle) {
		this.tentacle = tentacle;
	}
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {		
		tentacle.remove();
	}
	
	private ScyllaTentacle tentacle;

}
