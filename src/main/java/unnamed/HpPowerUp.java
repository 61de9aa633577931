/*
 * Power-up whose bonus restores the player's HP. It reaches the player through the scene held by
 * the control system passed in at construction.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.PowerUp;
import com.welmelor.windCaptain.PowerUpParam;

public final class HpPowerUp extends PowerUp {

	public HpPowerUp(ObjectControlSystem system, PowerUpParam param) {
		super(param);
		this.system = system;
	}
	
	@Override
	public void calculateBonus() {
		// one heart back, up to the maximum
		system.mYoScene.mPlayer.changeHP(1);
	}
	
	private ObjectControlSystem system;
}
