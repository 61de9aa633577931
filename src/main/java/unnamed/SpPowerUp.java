/*
 * Power-up whose bonus raises the SP recovery rate for a time. The scene is reached through the
 * control system passed in at construction.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.PowerUp;
import com.welmelor.windCaptain.PowerUpParam;

public final class SpPowerUp extends PowerUp {

	public SpPowerUp(ObjectControlSystem system, PowerUpParam param) {
		super(param);
		this.system = system;
	}
	
	@Override
	public void calculateBonus() {
		// faster sp recovery for a while (TimerHandler counts seconds)
		system.mYoScene.changeSPRecoverRateFor(10);
	}
	
	private ObjectControlSystem system;
}
