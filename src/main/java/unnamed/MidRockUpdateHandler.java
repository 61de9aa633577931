/*
 * Each engine update passes the middle rock and its mover to the system's shared rockUpdate with
 * the argument 2. The handler keeps no state, so reset does nothing.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

public final class MidRockUpdateHandler implements UpdateHandler {

	public MidRockUpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		system.rockUpdate(system.mMidRock, system.mMRockMover, 2);
	}
	
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
