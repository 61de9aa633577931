/*
 * Buy button for one upgrade choice in the upgrade scene's submenu. The constructor attaches the
 * button to that scene. When the player taps it with enough money, it takes the price, saves the
 * button's tile index for the current slot, shows that tile on the slot's icon, then closes the
 * submenu and refreshes the gold display.
 */
package unnamed;

import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.UpgradeScene;

public final class ShipUpgradeButton extends TiledSprite {

	public ShipUpgradeButton(UpgradeScene scene, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.scene = scene;
		scene.mScene.attachChild(this);
	}

	// price of this choice: 0 when it is the slot's current choice, -1 when another one is
	public void setPrice(int price) {
		this.price = price;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			scene.playSound("SeClick");
			// A negative price blocks the purchase even when the player has money, and a price of
			// 0 always passes. With 100 gold and a price of 30, the player is left with 70.
			if (price >= 0 && scene.mPlayer.getMoney() >= price) {
				scene.mPlayer.changeMoney(-price);

				String category;
				// Any value other than SHIP, NONE included, stores the choice under the Wind
				// category.
				if (scene.mCurrentUpgrade == CurrentUpgrade.SHIP)
					category = "Ship";
				else
					category = "Wind";
				int slot = scene.mCurrentUpgradeItem;
				int index = getCurrentTileIndex();
				// The key joins category, "Upgrade" and slot. For example, the Ship category, slot
				// 2 and tile 5 store the value "5" under "ShipUpgrade2".
				scene.mSave.setAndSave(category + "Upgrade" + Integer.toString(slot), Integer.toString(index));

				TiledSprite icon;
				// Only slots 1 and 2 are tested, so any other slot number updates the third icon.
				if (slot == 1)
					icon = scene.mUserUpgrade1;
				else if (slot == 2)
					icon = scene.mUserUpgrade2;
				else
					icon = scene.mUserUpgrade3;
				icon.setCurrentTileIndex(index);
				icon.setVisible(true);

				// checkUpgradeState applies the stats to the player
				scene.hideSubMenu();
				scene.updateGold();
			}
		}
		return true;
	}

	private UpgradeScene scene;
	private int price;
}
