package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

/**
 * Moves fish 1 each frame through its own mover; fish 2 and 3 have twin handlers.
 */
public final class Fish1UpdateHandler implements UpdateHandler {

	public Fish1UpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// a fish cleared off the stage is out of play
		if (system.mFish1.isVisible())
			system.fishUpdate(system.mFish1, system.mFish1Mover);
	}
	
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
