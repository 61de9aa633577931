/*
 * One slot frame of the upgrade shop, attached to the scene when it is built; its price decides
 * what a release does. A positive price buys the slot if the money allows, records it in the save
 * under the current category, redraws the frames and saves. A price of zero records the slot and
 * opens its sub-menu.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.UpgradeScene;

public final class UpgradeFrame extends AnimatedSprite {

	public UpgradeFrame(UpgradeScene scene, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion, int slot) {
		super(pX, pY, pTiledTextureRegion);
		this.scene = scene;
		this.slot = slot;
		scene.mScene.attachChild(this);
	}

	// the slot is open: touching it opens its upgrade sub-menu
	public void setOpen() {
		price = 0;
	}

	// the slot is locked: touching it buys it for the price
	public void setLocked(int price) {
		this.price = price;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			// The sub-menu is hidden on every release, before either branch runs.
			scene.hideSubMenu();
			if (price > 0) {
				// Too little money leaves money, save and frames unchanged.
				if (scene.mPlayer.getMoney() >= price) {
					scene.mPlayer.changeMoney(-price);
					if (scene.mCurrentUpgrade == CurrentUpgrade.SHIP) {
						scene.mSave.setValue("ShipUpgradeFrame" + Integer.toString(slot), "true");
						// opens the slot and raises ShipLv
						scene.setShipFrame();
						// The shadow shows the tile one below the ship level, e.g. ship level 2
						// shows tile 1.
						scene.mShipShadow.setCurrentTileIndex(scene.mCurrentShipLevel - 1);
					} else {
						scene.mSave.setValue("WindUpgradeFrame" + Integer.toString(slot), "true");
						scene.setWindFrame();
					}
					scene.mSave.save(false);
					scene.updateGold();
				}
			} else {
				scene.mCurrentUpgradeItem = slot;
				scene.showSubMenu(slot);
			}
		}
		return true;
	}

	private UpgradeScene scene;
	private int slot;
	private int price;
}
