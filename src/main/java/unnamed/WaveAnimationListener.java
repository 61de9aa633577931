package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

public final class WaveAnimationListener implements EntityFinishListener {

	public WaveAnimationListener(ObjectControlSystem system, AnimatedSprite wave) {
		this.system = system;
		this.wave = wave;
	}
	
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {
		// the sea ripple has played out: show it again somewhere else
		system.setWavePosition(wave);
		// Passing itself as listener makes every finish move and replay the ripple again, without
		// end.
		wave.animate(500, RandomUtil.random(3, 5), this);
	}
	
	private ObjectControlSystem system;
	private AnimatedSprite wave;
}
