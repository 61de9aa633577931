/*
 * Power-up whose bonus raises the player's fire rate for a time. The player is reached through the
 * control system passed in at construction.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.PowerUp;
import com.welmelor.windCaptain.PowerUpParam;

public final class SpdPowerUp extends PowerUp {

	public SpdPowerUp(ObjectControlSystem system, PowerUpParam param) {
		super(param);
		this.system = system;
	}
	
	@Override
	public void calculateBonus() {
		// the player's ship fires faster for a while
		system.mPlayer.changeFireRateFor(10);
	}
	
	private ObjectControlSystem system;
}
