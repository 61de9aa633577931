/*
 * Runnable that tears down an octopus tentacle. It clears the tentacle from the control system,
 * stops its hit timer and the collision handler on its swirl, then detaches the swirl and the
 * tentacle from the scene.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.OctopusTentacle;

public final class RemoveTentacleRunnable implements Runnable {

	public RemoveTentacleRunnable(OctopusTentacle tentacle) {
		this.tentacle = tentacle;
	}
	
	@Override
	public void run() {
		ObjectControlSystem.getInstance().clearOctopusTentacle();
		// The flag is reset so that a later hit check starts clear. The handler fields are nulled
		// only after they have been unregistered, because unregistering needs the references.
		tentacle.mCollideWthPlayer = false;
		
		// stop the hit timer
		tentacle.mParam.mYoScene.getEngine().unregisterUpdateHandler(tentacle.timeHandler);
		tentacle.timeHandler = null;
		
		// the collision handler lives on the swirl
		tentacle.mSwirl.unregisterUpdateHandler(tentacle.mUpdateHandler);
		tentacle.mUpdateHandler = null;
		tentacle.mSwirl.setPosition(-1000, -1000);
		tentacle.mParam.mYoScene.mScene.detachChild(tentacle.mSwirl);
		tentacle.mSwirl = null;
		
		tentacle.mParam.mYoScene.mScene.detachChild(tentacle);
	}
	
	private OctopusTentacle tentacle;
}
