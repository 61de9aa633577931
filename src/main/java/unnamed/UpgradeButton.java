/*
 * Toggles the upgrade shop between its SHIP and WIND categories on each release. A release flips
 * the scene's mCurrentUpgrade, shows the matching tile (0 for WIND, 1 for SHIP), redraws that
 * category's frames and then rechecks the upgrade state.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.UpgradeScene;

public final class UpgradeButton extends TiledSprite {

	public UpgradeButton(UpgradeScene scene, float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			if (scene.mCurrentUpgrade == CurrentUpgrade.SHIP) {
				scene.mCurrentUpgrade = CurrentUpgrade.WIND;
				setCurrentTileIndex(0);
				scene.setWindFrame();
			} else {
				scene.mCurrentUpgrade = CurrentUpgrade.SHIP;
				setCurrentTileIndex(1);
				scene.setShipFrame();
			}
			scene.checkUpgradeState();
		}
		// Every touch phase is reported as handled, not just the release.
		return true;
	}

	private UpgradeScene scene;
}
