package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

/**
 * Per-frame handler for the whirlpool, moved by ObjectControlSystem in the same way as a rock.
 */
public final class SwirlUpdateHandler implements UpdateHandler {

	public SwirlUpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// a whirlpool drifts by like a rock: it hides at the end of its way
		// and hurts the player's ship that runs into it
		system.rockUpdate(system.mSwirl, system.mSwirlMover, 2);
	}
	
	/**
	 * Nothing to reset here: the swirl's state lives in ObjectControlSystem.
	 */
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
