package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

/**
 * Moves fish 2 each frame through its own mover; fish 1 and 3 have twin handlers.
 */
public final class Fish2UpdateHandler implements UpdateHandler {

	public Fish2UpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// a fish cleared off the stage is out of play
		if (system.mFish2.isVisible())
			system.fishUpdate(system.mFish2, system.mFish2Mover);
	}
	
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
