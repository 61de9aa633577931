/*
 * Each engine update passes the small rock and its mover to the system's shared rockUpdate with
 * the argument 1. The handler keeps no state, so reset does nothing.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

public final class SmallRockUpdateHandler implements UpdateHandler {

	public SmallRockUpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		system.rockUpdate(system.mSmallRock, system.mSRockMover, 1);
	}
	
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
