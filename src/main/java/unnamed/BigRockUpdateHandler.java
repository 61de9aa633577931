/*
 * Each engine update passes the big rock and its mover to the system's shared rockUpdate with the
 * argument 3. The handler keeps no state, so reset does nothing.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;

public final class BigRockUpdateHandler implements UpdateHandler {

	public BigRockUpdateHandler(ObjectControlSystem system) {
		this.system = system;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		system.rockUpdate(system.mBigRock, system.mLRockMover, 3);
	}
	
	@Override
	public void reset() {
		
	}
	
	private ObjectControlSystem system;
}
