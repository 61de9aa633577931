package unnamed;

import com.welmelor.windCaptain.OctopusTentacle;

/**
 * Called when the forming swirl animation ends; shows the tentacle and keeps the swirl animating.
 */
public final class SwirlAnimationListener implements EntityFinishListener {

	public SwirlAnimationListener(OctopusTentacle tentacle) {
		this.tentacle = tentacle;
	}
	
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {
		// the swirl has formed: the tentacle rises out of it
		tentacle.showTentacle();
		tentacle.mSwirl.animate(300L);
	}
	
	private OctopusTentacle tentacle;
}
