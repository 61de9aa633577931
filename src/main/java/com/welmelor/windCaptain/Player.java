/*
 * Keeps one lazily created player record: money is loaded from save slot "Save1" on creation, and
 * saved upgrade codes are applied to the ship's parameters once a ship is attached. Money changes
 * are written straight back to the save. HP, attack and reload live in the ship's param object,
 * while SP values live here; HP and positive SP changes also refresh the scene HUD. setShip must
 * run before any method that touches mParam or mShip, because both are only assigned there.
 */
package com.welmelor.windCaptain;

import unnamed.SaveFile;
import unnamed.SaveManager;

public class Player {
	public static Player instance = null;

	SaveFile mSave;
	Ship mShip;
	ShipParam mParam;

	int mMoney;                                         // Gold that use to buy stuffs
	int mGold;
	int mCurrentShipLevel;

	int mSP = PlayerState.BASE_SP;                            // Remaining energy, aka. Stamina Point
	int mMaxSP = PlayerState.BASE_SP;                         // Maximum SP, used with mSP
	float mSPRecoverySpeed = PlayerState.BASE_SP_RECOVER_SPEED; // SP recovery speed


	private Player() {
		mSave = SaveManager.getInstance().getExistingFile("Save1");
		String moneyStr = mSave.getValue("Money");
		// The save returns the text "null" for a missing key, so that string marks "no value"; any
		// other non-numeric text makes Integer.valueOf throw.
		if (!moneyStr.equals("null")) {
			mMoney = Integer.valueOf(moneyStr);
		} else {
			mMoney = 0;
		}
	}

	// Check each upgrade state of player
	private void checkUpgradeState(int type) {
		// Codes 0 to 6 each add a fixed delta to the current value, and other codes are ignored,
		// so applying a code twice stacks it; for example, code 1 turns a 1.5 reload into 1.3.
		switch (type) {
		case 0: // Upgrade ATK
			mParam.mDamage += PlayerState.UPGRADE_ATK;
			// setATK also copies the damage into the bullet parameters, so shots use the raised
			// value.
			setATK(mParam.mDamage); // To Player's bullet too
			break;
		case 1: // Upgrade Speed
			mParam.mFireSpeed += PlayerState.UPGRADE_RELOAD_SPEED;
			break;
		case 2: // Upgrade HP
			mParam.mMaxHP += PlayerState.UPGRADE_HP;
			break;
		case 3: // Upgrade ATK, Speed, HP
			mParam.mDamage += PlayerState.UPGRADE_ATK;
			setATK(mParam.mDamage);
			mParam.mFireSpeed += PlayerState.UPGRADE_RELOAD_SPEED;
			mParam.mMaxHP += PlayerState.UPGRADE_HP;
			break;
		case 4: // Upgrade SP
			mMaxSP += PlayerState.UPGRADE_SP;
			break;
		case 5: // Upgrade SP recovery speed
			mSPRecoverySpeed += PlayerState.UPGRADE_SP_RECOVER_SPEED;
			break;
		case 6: // Upgrade SP and SP recovery speed
			mMaxSP += PlayerState.UPGRADE_SP;
			mSPRecoverySpeed += PlayerState.UPGRADE_SP_RECOVER_SPEED;
			break;
		}
	} // checkUpgradeState()


	public static Player getInstance() {
		if (instance == null) {
			instance = new Player();
		}
		return instance;
	} // getInstance()


	/**
	 * Reads up to six upgrade codes from keys ShipUpgrade1 to 3 and WindUpgrade1 to 3, and applies
	 * each one that is present.
	 */
	private void readUpgradeInfo() {
		// Read from shipUpgrade state
		for ( int i = 1; i <= 3; ++i ) {
			String upgradeStr = mSave.getValue("ShipUpgrade" + Integer.toString(i));
			if ( !upgradeStr.equals("null") ) // Not null
				checkUpgradeState(Integer.valueOf(upgradeStr) );
		} // Ship upgrade

		//	Read from windUpgrade state
		for ( int i = 1; i <= 3; ++i ) {
			String upgradeStr = mSave.getValue("WindUpgrade" + Integer.toString(i));
			if ( !upgradeStr.equals("null") ) // Not null
				checkUpgradeState(Integer.valueOf(upgradeStr) );
		} // Wind upgrade
	} // readUpgradeInfo()
	
	
	/**
	 * Negative values deal damage. Only the upper bound is clamped; for example, HP 3 with max 4
	 * plus 2 gives 5, which becomes 4.
	 */
	public void changeHP(int HP) {
		mParam.mHP += HP;
		if (mParam.mHP > mParam.mMaxHP) {
			mParam.mHP = mParam.mMaxHP;
		}
		mShip.checkHPRecover();
		mParam.mYoScene.updateHUD_HP(mParam.mHP);
	}

	
	public void changeMoney(int gold) {
		mMoney += gold;
		// Persisted on every change, so the save always holds the latest total.
		mSave.setValue("Money", Integer.toString(mMoney));
	} // changeMoney()


	public void changeSP(int SP) {
		mSP += SP;
		// Only gains are clamped and shown on the HUD; a spend lowers mSP with no lower bound and
		// no HUD refresh.
		if (SP > 0) {
			if (mSP > mMaxSP) { // Stop when above MaxSP
				mSP = mMaxSP;
			}
			mParam.mYoScene.updateHUD_SP(mSP);
		}
	} // changeSP()

	
	public int getMaxHP() {
		return mParam.mMaxHP;
	}


	public int getMaxSP() {
		return mMaxSP;
	}


	public int getMoney() {
		return mMoney;
	}


	public int getSP() {
		return mSP;
	}


	public float getSPRecoverySpeed() {
		return mSPRecoverySpeed;
	}


	public Ship getShip() {
		return mShip;
	}

	
	/**
	 * Re-reads the save on each call and falls back to level 1 when the key is absent.
	 */
	public int getShipLv() {
		// Ship level
		String shipLevelStr = mSave.getValue("ShipLv");
		if (shipLevelStr.equals("null")) {
			mCurrentShipLevel = 1;
		} else {
			mCurrentShipLevel = Integer.valueOf(shipLevelStr);
		}

		return mCurrentShipLevel;
	}


	public void recoverHP() {
		mParam.mHP = mParam.mMaxHP;
	}
	
	
	public void recoverSP() {
		mSP = mMaxSP;
	}
	
	
	public void setATK(int atk) {
		mParam.mDamage = atk;
		// Keeps bullet damage equal to ship damage.
		mParam.mBulletParam.mDamage = atk;
	}

	
	public void setFireSpeed(float speed) {
		mParam.mFireSpeed = speed;
	}

	
	public void setMaxHP(int HP) {
		mParam.mMaxHP = HP;
	}
	
	
	public void setMaxSP(int SP) {
		mMaxSP = SP;
	}

	
	public void setMoney(int gold) {
		mMoney = gold;
		mSave.setValue("Money", Integer.toString(mMoney));
	} // setMoney()

	
	public void setSP(int SP) {
		mSP = SP;
	}


	public void setSPRecoverySpeed(float speed) {
		mSPRecoverySpeed = speed;
	}


	public void setShip(Ship ship) {
		mShip = ship;
		// Saved upgrades are added on top of the new ship's current params. mMaxSP and
		// mSPRecoverySpeed are Player fields, so each call adds the SP upgrades again to the
		// values left by the previous call.
		mParam = mShip.getParam();
		readUpgradeInfo();
	}
}
