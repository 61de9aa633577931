package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

/**
 * Moves fish 3 each frame through its own mover; fish 1 and 2 have twin handlers.
 */
public final class Fish3UpdateHandler implements UpdateHandler {

	public Fish3UpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// a fish cleared off the stage is out of play
		if (system.mFish3.isVisible())
			system.fishUpdate(system.mFish3, system.mFish3Mover);
	}
	
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
