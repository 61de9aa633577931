/*
 * Builds the upgrade screen, where the ship or wind category shows three upgrade slots and a
 * submenu of options to pick for a slot. Slot contents and unlocked frames are read from the save
 * file, keyed by category and slot number, and shown as icons. The stat totals are then recomputed
 * from the visible icons and pushed to the Player singleton. Opening a submenu hands touch input
 * to the option buttons, and hiding it hands input back to the exit and upgrade buttons. The other
 * upgrade classes receive this scene in their constructors, so they can call its public methods.
 */
package com.welmelor.windCaptain.scene;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welmelor.lib.YoActivity;
import com.welmelor.windCaptain.Player;
import com.welmelor.windCaptain.PlayerState;

import java.util.ArrayList;

import unnamed.BitmapTextureAtlas;
import unnamed.CurrentUpgrade;
import unnamed.ExitUpgradeButton;
import unnamed.HUD;
import unnamed.InputListener;
import unnamed.SaveFile;
import unnamed.Scene;
import unnamed.ShipUpgradeButton;
import unnamed.Sprite;
import unnamed.TextLabel;
import unnamed.TextureOptions;
import unnamed.TiledSprite;
import unnamed.TouchEvent;
import unnamed.UpgradeButton;
import unnamed.UpgradeFrame;
import unnamed.YoScene;

public class UpgradeScene extends YoScene implements InputListener {

	/**
	 * Set to -1 whenever the submenu is hidden.
	 */
	public int mCurrentUpgradeItem;
	int MAX_HP_SPRITE_COUNT = 10;
	int MAX_SP_SPRITE_COUNT = 10;
	/**
	 * Number of unlocked ship frames (1 to 3), computed by setShipFrame and saved as "ShipLv".
	 */
	public int mCurrentShipLevel = 0;

	public String TAG = "UpgradeScene";

	TextLabel mBack;
	public TextLabel mGold;
	public TiledSprite mShipShadow;

	ShipUpgradeButton mShipUpgrade1;
	ShipUpgradeButton mShipUpgrade2;
	ShipUpgradeButton mShipUpgrade3;
	ShipUpgradeButton mShipUpgrade4;

	/**
	 * Working stat totals that checkUpgradeState rebuilds from the PlayerState base values on
	 * every call, so they never carry over between calls.
	 */
	int mShipATK;
	float mShipReloadSpeed;
	int mShipHP;
	int mSP;
	float mSPRecoverSpeed;
	TiledSprite mShipUpgrade;
	Sprite mExitUpgrade;
	Sprite mBackground;
	Sprite mUpgradeDialog;

	Sprite mUpgradeArrow;

	/**
	 * Three slot frames whose lock state comes from the save file for the current category.
	 */
	UpgradeFrame mUpgreadeFrame1;
	UpgradeFrame mUpgreadeFrame2;
	UpgradeFrame mUpgreadeFrame3;
	/**
	 * Slot icons whose tile index is the upgrade stored in that slot; a hidden icon means the slot
	 * is empty.
	 */
	public TiledSprite mUserUpgrade1;
	public TiledSprite mUserUpgrade2;
	public TiledSprite mUserUpgrade3;

	/**
	 * Raw lists of TiledSprite, read back with casts; each holds exactly MAX_HP_SPRITE_COUNT or
	 * MAX_SP_SPRITE_COUNT entries after loadScene.
	 */
	ArrayList mHPList = new ArrayList();
	ArrayList mSPList = new ArrayList();

	/**
	 * Starts true so the hideSubMenu call at the end of loadScene actually runs its body.
	 */
	public boolean mIsSubmenuVisible = true;

	public CurrentUpgrade mCurrentUpgrade = CurrentUpgrade.NONE;

	public Player mPlayer;
	public SaveFile mSave;

	public UpgradeScene(YoActivity pActivity) {
		super(pActivity);
		mPlayer = Player.getInstance();
		mScene.setOnSceneTouchListener(this);

		// Texture names registered here are fetched with getTexture or getTiledTexture in
		// loadScene, so the constructor must run first; tiled regions take column and row counts,
		// e.g. UpgradeTextureList is one column of 7 tiles, one per upgrade index 0 to 6.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);
		createTexture("ShipUpgradeBG", texture, "upgrade_background_0.jpg", 0, 0);
		createTexture("UpgradeFrame",
				texture,
				"upgrade_background_2.png", 0, 480, 2, 2);
		createTexture("UpgradeTextureList", texture,
				"upgrade_button_0.png", 800, 0, 1, 7);

		BitmapTextureAtlas texture2 = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.DEFAULT);
		createTexture("ShipShadow",
				texture2,
				"upgrade_background_1.png", 0, 0, 2, 2);
		createTexture("UpgradeDialog", texture2, "upgrade_0.png", 0, 550);
		createTexture("UpgradeArrow", texture2, "upgrade_1.png", 775, 550);

		BitmapTextureAtlas texture3 = new BitmapTextureAtlas(128, 256,
				TextureOptions.DEFAULT);
		createTexture("ExitUpgradeButton", texture3, "tab.png", 0, 0);

		BitmapTextureAtlas texture4 = new BitmapTextureAtlas(256, 512,
				TextureOptions.DEFAULT);
		createTexture("UpgradeButton", texture4,
				"upgradeButton.png", 0, 0, 1, 2);

		mEngine.getTextureManager().loadTextures(texture, texture2, texture3, texture4);
	}

	/**
	 * Recomputes totals as base plus the bonus of each visible slot icon. For example, icons
	 * showing tiles 2 and 3 give HP = BASE_HP + 2 * UPGRADE_HP and ATK = BASE_ATK + UPGRADE_ATK.
	 */
	public final void checkUpgradeState() {
		Log.i(TAG, "checkUpgradeState");
		mShipATK = PlayerState.BASE_ATK;
		mShipReloadSpeed = PlayerState.BASE_RELOAD_SPEED;
		mShipHP = PlayerState.BASE_HP;
		mSP = PlayerState.BASE_SP;
		mSPRecoverSpeed = PlayerState.BASE_SP_RECOVER_SPEED;
		if (mUserUpgrade1.isVisible())
			checkUpgradeState(mUserUpgrade1.getCurrentTileIndex());
		if (mUserUpgrade2.isVisible())
			checkUpgradeState(mUserUpgrade2.getCurrentTileIndex());
		if (mUserUpgrade3.isVisible())
			checkUpgradeState(mUserUpgrade3.getCurrentTileIndex());

		Player player = Player.getInstance();
		// HP and SP icons sit at the same HUD positions, so the other category's row is hidden
		// first to keep them from overlapping; with NONE, neither branch runs and no stats are
		// pushed.
		if (mCurrentUpgrade == CurrentUpgrade.SHIP) {
			for (int i = 0; i < MAX_SP_SPRITE_COUNT; i++) {
				TiledSprite aSP = (TiledSprite) mSPList.get(i);
				aSP.setVisible(false);
			}
			// Requires mShipHP to be at most MAX_HP_SPRITE_COUNT, otherwise ArrayList.get throws
			// IndexOutOfBoundsException; the same holds for mSP in the wind branch.
			for (int i = 0; i < mShipHP; i++) {
				TiledSprite aHP = (TiledSprite) mHPList.get(i);
				aHP.setVisible(true);
			}
			for (int i = mShipHP; i < MAX_HP_SPRITE_COUNT; i++) {
				TiledSprite aHP = (TiledSprite) mHPList.get(i);
				aHP.setVisible(false);
			}
			player.setMaxHP(mShipHP);
			player.setATK(mShipATK);
			player.setFireSpeed(mShipReloadSpeed);
		} else if (mCurrentUpgrade == CurrentUpgrade.WIND) {
			for (int i = 0; i < MAX_HP_SPRITE_COUNT; i++) {
				TiledSprite aHP = (TiledSprite) mHPList.get(i);
				aHP.setVisible(false);
			}
			for (int i = 0; i < mSP; i++) {
				TiledSprite aSP = (TiledSprite) mSPList.get(i);
				aSP.setVisible(true);
			}
			for (int i = mSP; i < MAX_SP_SPRITE_COUNT; i++) {
				TiledSprite aSP = (TiledSprite) mSPList.get(i);
				aSP.setVisible(false);
			}
			player.setMaxSP(mSP);
			player.setSPRecoverySpeed(mSPRecoverSpeed);
		}
	}

	/**
	 * Maps an upgrade tile index to its stat bonus: 3 combines the three ship bonuses and 6
	 * combines both wind bonuses; any other index adds nothing.
	 */
	private void checkUpgradeState(int index) {
		switch (index) {
		case 0:
			mShipATK += PlayerState.UPGRADE_ATK;
			break;
		case 1:
			mShipReloadSpeed += PlayerState.UPGRADE_RELOAD_SPEED;
			break;
		case 2:
			mShipHP += PlayerState.UPGRADE_HP;
			break;
		case 3:
			mShipATK += PlayerState.UPGRADE_ATK;
			mShipReloadSpeed += PlayerState.UPGRADE_RELOAD_SPEED;
			mShipHP += PlayerState.UPGRADE_HP;
			break;
		case 4:
			mSP += PlayerState.UPGRADE_SP;
			break;
		case 5:
			mSPRecoverSpeed += PlayerState.UPGRADE_SP_RECOVER_SPEED;
			break;
		case 6:
			mSP += PlayerState.UPGRADE_SP;
			mSPRecoverSpeed += PlayerState.UPGRADE_SP_RECOVER_SPEED;
			break;
		}
	}

	/**
	 * Does nothing if already hidden. Otherwise it closes the dialog, gives touch back to the main
	 * buttons and re-applies stats, which reach the Player only in this path or in onEnterScene.
	 */
	public final void hideSubMenu() {
		if (mIsSubmenuVisible == true) {
			mIsSubmenuVisible = false;
			Log.i(TAG, "hide submenu");
			mCurrentUpgradeItem = -1;
			mUpgradeDialog.setVisible(false);
			mUpgradeArrow.setVisible(false);
			hideShipUpgrade();
			checkUpgradeState();
		}
	}

	/**
	 * Frame 1 is always open, and each of frames 2 and 3 marked "true" in the save adds one level.
	 * Both unlocked gives level 3, which is then written to "ShipLv".
	 */
	public final void setShipFrame() {
		setUpgradeIcon();
		mCurrentShipLevel = 1;
		mUpgreadeFrame1.setOpen();
		mUpgreadeFrame1.animate(new long[] { 250, 250 }, 0, 1, true);
		mUpgreadeFrame1.setOpen();

		if (mSave.getValue("ShipUpgradeFrame2").equals("true")) {
			mCurrentShipLevel += 1;
			mUpgreadeFrame2.animate(new long[] { 250, 250 }, 0, 1, true);
			mUpgreadeFrame2.setOpen();
			Log.i(TAG, "Frame 2 = true");
		} else {
			// A locked frame stops on tile 2 of its 2x2 texture, while an open frame loops tiles 0
			// and 1 every 250 ms.
			mUpgreadeFrame2.setLocked(500);
			mUpgreadeFrame2.stopAnimation(2);
			Log.i(TAG, "Frame 2 = false");
		}

		if (mSave.getValue("ShipUpgradeFrame3").equals("true")) {
			mCurrentShipLevel += 1;
			mUpgreadeFrame3.animate(new long[] { 250, 250 }, 0, 1, true);
			mUpgreadeFrame3.setOpen();
			Log.i(TAG, "Frame 3 = true");
		} else {
			mUpgreadeFrame3.setLocked(1000);
			mUpgreadeFrame3.stopAnimation(2);
			Log.i(TAG, "Frame 3 = false");
		}

		mSave.setValue("ShipLv", Integer.toString(mCurrentShipLevel));
	}

	/**
	 * The save holds the string "null" for an empty slot. Any other value must parse as an
	 * integer, or Integer.valueOf throws NumberFormatException.
	 */
	private void setUpgradeIcon() {
		String category;
		// Every non-SHIP value, including NONE, reads the wind keys.
		if (mCurrentUpgrade == CurrentUpgrade.SHIP)
			category = "Ship";
		else
			category = "Wind";
		String s = mSave.getValue(category + "Upgrade1");
		if (!s.equals("null")) {
			int index = Integer.valueOf(s);
			mUserUpgrade1.setCurrentTileIndex(index);
			mUserUpgrade1.setVisible(true);
		} else
			mUserUpgrade1.setVisible(false);

		s = mSave.getValue(category + "Upgrade2");
		if (!s.equals("null")) {
			int index = Integer.valueOf(s);
			mUserUpgrade2.setCurrentTileIndex(index);
			mUserUpgrade2.setVisible(true);
		} else
			mUserUpgrade2.setVisible(false);

		s = mSave.getValue(category + "Upgrade3");
		if (!s.equals("null")) {
			int index = Integer.valueOf(s);
			mUserUpgrade3.setCurrentTileIndex(index);
			mUserUpgrade3.setVisible(true);
		} else
			mUserUpgrade3.setVisible(false);
	}

	/**
	 * Unlike setShipFrame, every wind frame, including frame 1, depends on the save, and
	 * mCurrentShipLevel is left unchanged.
	 */
	public final void setWindFrame() {
		setUpgradeIcon();

		if (mSave.getValue("WindUpgradeFrame1").equals("true")) {
			mUpgreadeFrame1.animate(new long[] { 250, 250 }, 0, 1, true);
			mUpgreadeFrame1.setOpen();
			Log.i(TAG, "Frame 2 = true");
		} else {
			mUpgreadeFrame1.setLocked(400);
			mUpgreadeFrame1.stopAnimation(2);
			Log.i(TAG, "Frame 2 = false");
		}

		if (mSave.getValue("WindUpgradeFrame2").equals("true")) {
			mUpgreadeFrame2.animate(new long[] { 250, 250 }, 0, 1, true);
			mUpgreadeFrame2.setOpen();
			Log.i(TAG, "Frame 2 = true");
		} else {
			mUpgreadeFrame2.setLocked(600);
			mUpgreadeFrame2.stopAnimation(2);
			Log.i(TAG, "Frame 2 = false");
		}

		if (mSave.getValue("WindUpgradeFrame3").equals("true")) {
			mUpgreadeFrame3.animate(new long[] { 250, 250 }, 0, 1, true);
			mUpgreadeFrame3.setOpen();
			Log.i(TAG, "Frame 3 = true");
		} else {
			mUpgreadeFrame3.setLocked(800);
			mUpgreadeFrame3.stopAnimation(2);
			Log.i(TAG, "Frame 3 = false");
		}
	}

	/**
	 * If the slot is empty, all four options are priced and touchable. Otherwise only the option
	 * already in the slot stays white at price 0 and touchable, and the rest are tinted red with
	 * price -1.
	 */
	private void showShipUpgrade(int index) {
		Log.i(TAG, "show ship upgrade");
		int current = -1;
		String s = mSave.getValue("ShipUpgrade" + Integer.toString(index));
		if (!s.equals("null"))
			current = Integer.valueOf(s);
		mShipUpgrade1.setVisible(true);
		mShipUpgrade2.setVisible(true);
		mShipUpgrade3.setVisible(true);
		mShipUpgrade4.setVisible(true);
		switch (current) {
		case -1: // nothing
			mShipUpgrade1.setColor(1, 1, 1);
			mShipUpgrade2.setColor(1, 1, 1);
			mShipUpgrade3.setColor(1, 1, 1);
			mShipUpgrade4.setColor(1, 1, 1);
			mShipUpgrade1.setPrice(250);
			mShipUpgrade2.setPrice(250);
			mShipUpgrade3.setPrice(250);
			mShipUpgrade4.setPrice(950);

			mScene.registerTouchArea(mShipUpgrade1);
			mScene.registerTouchArea(mShipUpgrade2);
			mScene.registerTouchArea(mShipUpgrade3);
			mScene.registerTouchArea(mShipUpgrade4);
			break;
		case 0: // ATK
			mShipUpgrade1.setColor(1, 1, 1);
			mShipUpgrade2.setColor(1, 0, 0);
			mShipUpgrade3.setColor(1, 0, 0);
			mShipUpgrade4.setColor(1, 0, 0);
			mShipUpgrade1.setPrice(0);
			mShipUpgrade2.setPrice(-1);
			mShipUpgrade3.setPrice(-1);
			mShipUpgrade4.setPrice(-1);

			mScene.registerTouchArea(mShipUpgrade1);
			break;
		case 1: // reload speed
			mShipUpgrade1.setColor(1, 0, 0);
			mShipUpgrade2.setColor(1, 1, 1);
			mShipUpgrade3.setColor(1, 0, 0);
			mShipUpgrade4.setColor(1, 0, 0);
			mShipUpgrade1.setPrice(-1);
			mShipUpgrade2.setPrice(0);
			mShipUpgrade3.setPrice(-1);
			mShipUpgrade4.setPrice(-1);

			mScene.registerTouchArea(mShipUpgrade2);
			break;
		case 2: // hp
			mShipUpgrade1.setColor(1, 0, 0);
			mShipUpgrade2.setColor(1, 0, 0);
			mShipUpgrade3.setColor(1, 1, 1);
			mShipUpgrade4.setColor(1, 0, 0);
			mShipUpgrade1.setPrice(-1);
			mShipUpgrade2.setPrice(-1);
			mShipUpgrade3.setPrice(0);
			mShipUpgrade4.setPrice(-1);

			mScene.registerTouchArea(mShipUpgrade3);
			break;
		case 3:
			mShipUpgrade1.setColor(1, 0, 0);
			mShipUpgrade2.setColor(1, 0, 0);
			mShipUpgrade3.setColor(1, 0, 0);
			mShipUpgrade4.setColor(1, 1, 1);
			mShipUpgrade1.setPrice(-1);
			mShipUpgrade2.setPrice(-1);
			mShipUpgrade3.setPrice(-1);
			mShipUpgrade4.setPrice(0);

			mScene.registerTouchArea(mShipUpgrade4);
			break;
		}
		// Tiles 0 to 3 are the ship upgrades, so each button shows the icon whose index matches
		// its case above.
		mShipUpgrade1.setCurrentTileIndex(0);
		mShipUpgrade2.setCurrentTileIndex(1);
		mShipUpgrade3.setCurrentTileIndex(2);
		mShipUpgrade4.setCurrentTileIndex(3);

		mShipUpgrade1.setPosition(110, 300);
		mShipUpgrade2.setPosition(270, 300);
		mShipUpgrade3.setPosition(430, 300);
		mShipUpgrade4.setPosition(590, 300);

		// While the submenu is open, only the option buttons and slot frames take touches;
		// hideShipUpgrade restores these two buttons.
		mScene.unregisterTouchArea(mExitUpgrade);
		mScene.unregisterTouchArea(mShipUpgrade);
		Log.i(TAG, "unregister button touch area");
	}

	/**
	 * The index is the slot number 1 to 3, used both to place the arrow and to build the save key
	 * for that slot.
	 */
	public final void showSubMenu(int index) {
		mIsSubmenuVisible = true;
		Log.i(TAG, "Show submenu, index = " + Integer.toString(index));

		mUpgradeDialog.setVisible(true);
		Log.i(TAG, "Dialog visible");

		mUpgradeArrow.setVisible(true);
		Log.i(TAG, "arrow visible");

		// The arrow x values match the slot icon x positions, 180, 360 and 540. Any other index
		// keeps the arrow where it last was.
		switch (index) {
		case 1:
			mUpgradeArrow.setPosition(180, 250);
			break;
		case 2:
			mUpgradeArrow.setPosition(360, 250);
			break;
		case 3:
			mUpgradeArrow.setPosition(540, 250);
			break;
		}
		Log.i(TAG, "arrow position");

		switch (mCurrentUpgrade) {
		case SHIP:
			showShipUpgrade(index);
			break;
		case WIND:
			showWindUpgrade(index);
			break;
		default:
			break;
		}
	}

	/**
	 * Reuses buttons 1, 2 and 4 for the three wind options, tiles 4, 5 and 6. Button 3 is not made
	 * visible here, and button 2 moves to x 350 to sit midway.
	 */
	private void showWindUpgrade(int index) {
		Log.i(TAG, "show wind upgrade");
		int current = -1;
		String s = mSave.getValue("WindUpgrade" + Integer.toString(index));
		if (!s.equals("null"))
			current = Integer.valueOf(s);
		mShipUpgrade1.setVisible(true);
		mShipUpgrade2.setVisible(true);
		mShipUpgrade4.setVisible(true);
		switch (current) {
		case -1: // nothing
			mShipUpgrade1.setColor(1, 1, 1);
			mShipUpgrade2.setColor(1, 1, 1);
			mShipUpgrade4.setColor(1, 1, 1);
			mShipUpgrade1.setPrice(200);
			mShipUpgrade2.setPrice(200);
			mShipUpgrade4.setPrice(800);

			mScene.registerTouchArea(mShipUpgrade1);
			mScene.registerTouchArea(mShipUpgrade2);
			mScene.registerTouchArea(mShipUpgrade4);
			break;
		case 4: // SP
			mShipUpgrade1.setColor(1, 1, 1);
			mShipUpgrade2.setColor(1, 0, 0);
			mShipUpgrade4.setColor(1, 0, 0);
			mShipUpgrade1.setPrice(0);
			mShipUpgrade2.setPrice(-1);
			mShipUpgrade4.setPrice(-1);

			mScene.registerTouchArea(mShipUpgrade1);
			break;
		case 5: // SP recover speed
			mShipUpgrade1.setColor(1, 0, 0);
			mShipUpgrade2.setColor(1, 1, 1);
			mShipUpgrade4.setColor(1, 0, 0);
			mShipUpgrade1.setPrice(-1);
			mShipUpgrade2.setPrice(0);
			mShipUpgrade4.setPrice(-1);

			mScene.registerTouchArea(mShipUpgrade2);
			break;
		case 6: // SP and SP recover speed
			mShipUpgrade1.setColor(1, 0, 0);
			mShipUpgrade2.setColor(1, 0, 0);
			mShipUpgrade4.setColor(1, 1, 1);
			mShipUpgrade1.setPrice(-1);
			mShipUpgrade2.setPrice(-1);
			mShipUpgrade4.setPrice(0);

			mScene.registerTouchArea(mShipUpgrade4);
			break;
		}
		mShipUpgrade1.setCurrentTileIndex(4);
		mShipUpgrade2.setCurrentTileIndex(5);
		mShipUpgrade4.setCurrentTileIndex(6);

		mShipUpgrade1.setPosition(110, 300);
		mShipUpgrade2.setPosition(350, 300);
		mShipUpgrade4.setPosition(590, 300);

		mScene.unregisterTouchArea(mExitUpgrade);
		mScene.unregisterTouchArea(mShipUpgrade);
	}

	/**
	 * Reverses showShipUpgrade and showWindUpgrade: all option buttons are hidden and
	 * unregistered, and the exit and upgrade buttons take touches again.
	 */
	public void hideShipUpgrade() {
		Log.i(TAG, "hide ship upgrade");
		mShipUpgrade1.setVisible(false);
		mShipUpgrade2.setVisible(false);
		mShipUpgrade3.setVisible(false);
		mShipUpgrade4.setVisible(false);

		mScene.unregisterTouchArea(mShipUpgrade1);
		mScene.unregisterTouchArea(mShipUpgrade2);
		mScene.unregisterTouchArea(mShipUpgrade3);
		mScene.unregisterTouchArea(mShipUpgrade4);

		mScene.registerTouchArea(mExitUpgrade);
		mScene.registerTouchArea(mShipUpgrade);
		Log.i(TAG, "register button touch area");
	}

	/**
	 * Creation order matters: hideSubMenu at the end dereferences the slot icons and option
	 * buttons, so they must exist first.
	 */
	@Override
	public void loadScene() {
		mSave = mSaveManager.getExistingFile("Save1");
		mBackground = new Sprite(0, 0, getTexture("ShipUpgradeBG"));
		mShipShadow = new TiledSprite(190, 90, getTiledTexture("ShipShadow"));
		mScene.attachChild(mBackground);
		mScene.attachChild(mShipShadow);

		mExitUpgrade = new ExitUpgradeButton(this, 0, 50,
				getTexture("ExitUpgradeButton"));
		mExitUpgrade.setFlippedHorizontal(true);
		mShipUpgrade = new UpgradeButton(this, 275, 300,
				getTiledTexture("UpgradeButton"));
		mScene.attachChild(mExitUpgrade);
		mScene.attachChild(mShipUpgrade);

		// Each frame and sprite gets its own deepCopy of the tiled region, so each can show or
		// animate a different tile.
		mUpgreadeFrame1 = new UpgradeFrame(this, 170, 160, getTiledTexture(
				"UpgradeFrame").deepCopy(), 1);
		mUpgreadeFrame2 = new UpgradeFrame(this, 350, 160, getTiledTexture(
				"UpgradeFrame").deepCopy(), 2);
		mUpgreadeFrame3 = new UpgradeFrame(this, 530, 160, getTiledTexture(
				"UpgradeFrame").deepCopy(), 3);

		mUpgradeDialog = new Sprite(14, 283, getTexture("UpgradeDialog"));
		mUpgradeArrow = new Sprite(180, 250, getTexture("UpgradeArrow"));
		mScene.attachChild(mUpgradeDialog);
		mScene.attachChild(mUpgradeArrow);

		mShipUpgrade1 = new ShipUpgradeButton(this, 110, 300,
				getTiledTexture("UpgradeTextureList").deepCopy());
		mShipUpgrade2 = new ShipUpgradeButton(this, 270, 300,
				getTiledTexture("UpgradeTextureList").deepCopy());
		mShipUpgrade3 = new ShipUpgradeButton(this, 430, 300,
				getTiledTexture("UpgradeTextureList").deepCopy());
		mShipUpgrade4 = new ShipUpgradeButton(this, 590, 300,
				getTiledTexture("UpgradeTextureList").deepCopy());

		mUserUpgrade1 = new TiledSprite(180, 173, getTiledTexture(
				"UpgradeTextureList").deepCopy());
		mUserUpgrade2 = new TiledSprite(360, 173, getTiledTexture(
				"UpgradeTextureList").deepCopy());
		mUserUpgrade3 = new TiledSprite(540, 173, getTiledTexture(
				"UpgradeTextureList").deepCopy());
		mScene.attachChild(mUserUpgrade1);
		mScene.attachChild(mUserUpgrade2);
		mScene.attachChild(mUserUpgrade3);

		mGold = new TextLabel(670, 20, getFont("White32"), "$ 0", 15);
		mGold.setColor(0, 0, 0);
		mScene.attachChild(mGold);
		mBack = new TextLabel(5, 220, getFont("White32"), "BACK", 15);
		mScene.attachChild(mBack);
		mScene.registerTouchArea(mUpgreadeFrame1);
		mScene.registerTouchArea(mUpgreadeFrame2);
		mScene.registerTouchArea(mUpgreadeFrame3);

		HUD hudLayer = createHUD("UpgradeHUD");
		// Icons step 32 pixels apart from x 10, so icon 3 sits at x 106; HP and SP rows share
		// these coordinates.
		for (int i = 0; i < MAX_HP_SPRITE_COUNT; i++) {
			TiledSprite hp = new TiledSprite(i * 32 + 10, 10,
					getTiledTexture("HP").deepCopy());
			hp.setCurrentTileIndex(0);
			mHPList.add(hp);
			hudLayer.attachChild(hp);
		}
		for (int i = 0; i < MAX_SP_SPRITE_COUNT; i++) {
			TiledSprite sp = new TiledSprite(i * 32 + 10, 10,
					getTiledTexture("SP").deepCopy());
			sp.setCurrentTileIndex(0);
			mSPList.add(sp);
			hudLayer.attachChild(sp);
		}

		// mCurrentUpgrade is still NONE here, so checkUpgradeState only resets the totals and
		// changes no HUD or Player state.
		hideSubMenu();
		updateGold();
	}

	@Override
	public void onEnterScene() {
		// Entering always starts on the ship category.
		mCurrentUpgrade = CurrentUpgrade.SHIP;

		setHUD("UpgradeHUD");
		setShipFrame();
		setUpgradeIcon();
		updateGold();

		// setShipFrame has just written "ShipLv", so this normally reads back its level. Levels 1
		// to 3 select shadow tiles 0 to 2.
		String s = mSave.getValue("ShipLv");
		if (s.equals("null"))
			mCurrentShipLevel = 1;
		else
			mCurrentShipLevel = Integer.valueOf(s);
		mShipShadow.setCurrentTileIndex(mCurrentShipLevel - 1);
		mShipUpgrade.setCurrentTileIndex(1);

		checkUpgradeState();
	}

	/**
	 * Back first closes an open submenu and only leaves the scene when none is open. Returning
	 * true consumes the key in both cases.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (mIsSubmenuVisible)
				hideSubMenu();
			else
				toScene("StageSelectScene");
			return true;
		}
		return false;
	}

	/**
	 * Any touch-down reaching the scene itself closes the submenu; returning true marks the event
	 * handled.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		Log.i(TAG, "onSceneTouchEvent");
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
			hideSubMenu();
		return true;
	}

	/**
	 * Shows the Player's money, e.g. 1200 becomes "$ 1200"; it runs after loading and on every
	 * scene entry.
	 */
	public void updateGold() {
		Log.i(TAG, "update gold");
		int money = mPlayer.getMoney();
		mGold.setText("$ " + Integer.toString(money));
	}
}
