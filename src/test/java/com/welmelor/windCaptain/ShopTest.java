/*
 * Exercises the upgrade shop, entered from the map's shop tab, with each case starting from a
 * Save1 written with the given lines. Assertions read state directly: the money text, the save's
 * sorted lines, the frames among the scene's children, the visible sub-menu choices, and how many
 * sprites show in two HUD rows of ten, hearts from index 0 and SP from 10. The cases buy locked
 * slots, buy and bar choices, switch categories and carry bought stats into a stage.
 */
package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;

import com.welmelor.windCaptain.scene.UpgradeScene;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.CurrentUpgrade;
import unnamed.Entity;
import unnamed.HUD;
import unnamed.ShipUpgradeButton;
import unnamed.UpgradeFrame;

/** The upgrade shop, from the map's shop tab, with money saved in Save1. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest
{
	private GameHost host;
	private UpgradeScene shop;

	/** Starts the game on Save1 holding these lines, and opens the shop from the map. */
	private void enterShop(String... save) throws Exception
	{
		// Storage is mounted before the save is written, because the file lives under external
		// storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/WindCaptain");
		dir.mkdirs();
		Files.write(new File(dir, "Save1.sav").toPath(), Arrays.asList(save));
		this.host = new GameHost().start();
		this.host.waitSeconds(8);
		this.host.tap(300, 30);
		this.host.waitSeconds(1);
		// The tap at (680, 50) hits the map's shop tab.
		this.host.tap(680, 50);
		this.shop = this.host.scene("UpgradeScene");
		assertEquals("UpgradeScene", this.host.sceneName());
	}

	/** Shown sprites of the HUD's row of ten starting at first (0: hearts, 10: SP). */
	private int hud(int first)
	{
		HUD hud = this.host.activity.getCamera().getHUD();
		int shown = 0;
		for (int i = first; i < first + 10; i++)
		{
			shown += hud.getChild(i).isVisible() ? 1 : 0;
		}
		return shown;
	}

	private List<UpgradeFrame> frames()
	{
		List<UpgradeFrame> frames = new ArrayList<UpgradeFrame>();
		for (int i = 0; i < this.shop.mScene.getChildCount(); i++)
		{
			if (this.shop.mScene.getChild(i) instanceof UpgradeFrame)
			{
				frames.add((UpgradeFrame) this.shop.mScene.getChild(i));
			}
		}
		return frames;
	}

	/** Choices that can be touched, on the shop's screen. */
	private long choices()
	{
		// Only choices that are children of the shop scene itself and visible are counted.
		return this.shop.mScene.getTouchAreas().stream()
				.filter(a -> a instanceof ShipUpgradeButton && ((Entity) a).getParent() == this.shop.mScene && ((Entity) a).isVisible()).count();
	}

	@Test
	public void enterShowsShipCategoryGoldShipLevelAndHearts() throws Exception
	{
		enterShop("Money:1200", "ShipUpgradeFrame2:true", "ShipUpgrade1:2");
		assertEquals(CurrentUpgrade.SHIP, this.shop.mCurrentUpgrade);
		assertTrue(this.host.texts().contains("$ 1200"));
		assertEquals(1, this.shop.mShipShadow.getCurrentTileIndex());
		// With ShipUpgrade1 at 2 the HUD shows 6 hearts and no SP while SHIP is current.
		assertEquals(6, hud(0));
		assertEquals(0, hud(10));
		assertTrue(this.shop.mUserUpgrade1.isVisible());
		assertEquals(2, this.shop.mUserUpgrade1.getCurrentTileIndex());
		assertFalse(this.shop.mUserUpgrade2.isVisible());
	}

	@Test
	public void lockedSlotsAreBoughtWithEnoughMoneyOnly() throws Exception
	{
		enterShop("Money:900");
		// The short wait lets the open frame's animation step to tile 1.
		host.waitSeconds(0.3);
		List<UpgradeFrame> frames = frames();
		assertEquals(3, frames.size());
		assertEquals(1, frames.get(0).getCurrentTileIndex()); // open: animated
		assertEquals(2, frames.get(1).getCurrentTileIndex()); // locked
		assertEquals(2, frames.get(2).getCurrentTileIndex());

		// Slot 3 costs 1000 and 900 is too little, so the save stays as written.
		host.tap(600, 200); // ship slot 3: 1000
		assertEquals(Arrays.asList("Money:900"), host.save1());
		host.tap(400, 200); // ship slot 2: 500
		assertTrue(host.texts().contains("$ 400"));
		// Buying slot 2 for 500 leaves 400 and also writes ShipLv 2.
		assertEquals(Arrays.asList("Money:400", "ShipLv:2", "ShipUpgradeFrame2:true"), host.save1());
		assertEquals(1, shop.mShipShadow.getCurrentTileIndex());

		host.tap(350, 400); // to WIND: slots at 400, 600, 800
		// With 400 left, wind slot 2 at 600 is refused, and slot 1 at 400 takes the rest, leaving
		// 0.
		host.tap(400, 200);
		host.tap(200, 200);
		assertEquals(Arrays.asList("Money:0", "ShipLv:2", "ShipUpgradeFrame2:true", "WindUpgradeFrame1:true"), host.save1());
		host.tap(200, 200);
		// The newly opened wind slot offers three choices.
		assertEquals(3, choices());
	}

	@Test
	public void openSlotSellsOneChoiceAndClosesOnTouchOutsideOrBack() throws Exception
	{
		enterShop("Money:500");
		host.tap(200, 200);
		// An open ship slot offers four choices.
		assertEquals(4, choices());
		host.tap(500, 330); // HP, 250
		assertEquals(0, choices());
		assertTrue(host.texts().contains("$ 250"));
		// Buying HP for 250 writes ShipUpgrade1 as 2 and raises max HP to 6.
		assertEquals(Arrays.asList("Money:250", "ShipLv:1", "ShipUpgrade1:2"), host.save1());
		assertTrue(shop.mUserUpgrade1.isVisible());
		assertEquals(2, shop.mUserUpgrade1.getCurrentTileIndex());
		assertEquals(6, Player.getInstance().getMaxHP());
		assertEquals(6, hud(0));

		host.tap(200, 200);
		assertEquals(1, choices()); // the others are barred
		host.tap(150, 330); // barred ATK: the touch falls outside
		assertEquals(0, choices());
		host.tap(200, 200);
		// Buying the current choice again leaves the save and stats unchanged, as the asserts
		// below show.
		host.tap(500, 330); // the current one
		host.tap(200, 200);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, choices());
		assertEquals("UpgradeScene", host.sceneName());
		assertEquals(Arrays.asList("Money:250", "ShipLv:1", "ShipUpgrade1:2"), host.save1());
		// Damage stays at 1 because only HP was bought.
		assertEquals(1, Player.getInstance().getShip().getParam().mDamage);
	}

	@Test
	public void switchCategoriesLeaveAndPlayWithTheBoughtStats() throws Exception
	{
		enterShop("Money:450", "WindUpgradeFrame1:true");
		host.tap(200, 200);
		host.tap(500, 330); // ship HP
		host.tap(350, 400);
		assertEquals(CurrentUpgrade.WIND, shop.mCurrentUpgrade);
		// The WIND category swaps the rows: no hearts, and 4 SP.
		assertEquals(0, hud(0));
		assertEquals(4, hud(10));
		host.tap(200, 200);
		assertEquals(3, choices());
		host.tap(150, 330); // SP, 200
		// Buying SP for 200 raises the row to 6 and writes WindUpgrade1 as 4.
		assertEquals(6, hud(10));
		assertTrue(host.save1().contains("WindUpgrade1:4"));
		host.tap(350, 400);
		assertEquals(CurrentUpgrade.SHIP, shop.mCurrentUpgrade);

		host.tap(60, 100); // exit tab
		assertEquals("StageSelectScene", host.sceneName());
		host.tap(680, 50);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("StageSelectScene", host.sceneName());
		// The tap at (646, 250) hits the marker for stage 1.
		host.tap(646, 250);
		assertEquals("GameScene", host.sceneName());
		// The stage starts with the bought stats and no money left: 450 - 250 - 200 = 0.
		assertTrue(host.show(), host.show().contains("HP: 6/6, SP: 6/6, money: 0"));
		assertEquals(6, hud(0));
		assertEquals(6, hud(10));
	}

	@Test
	public void savedUpgradesCountOnceThroughShopVisits() throws Exception
	{
		enterShop("Money:0", "ShipUpgradeFrame2:true", "ShipUpgrade1:3", "WindUpgradeFrame1:true", "WindUpgrade1:6");
		host.tap(350, 400);
		host.tap(350, 400);
		host.tap(60, 100);
		host.tap(680, 50);
		host.tap(60, 100);
		// After two shop visits with category switches, max HP and SP are still 6, so the saved
		// upgrades are not applied twice.
		assertEquals(6, Player.getInstance().getMaxHP());
		assertEquals(6, Player.getInstance().getMaxSP());
		host.tap(646, 250);
		ShipParam ship = Player.getInstance().getShip().getParam();
		assertTrue(host.show(), host.show().contains("HP: 6/6, SP: 6/6"));
		assertEquals(2, ship.mDamage);
		assertEquals(1.3f, ship.mFireSpeed, 1e-4);
		assertEquals(2.5f, Player.getInstance().getSPRecoverySpeed(), 1e-4);
	}
}
