/*
 * Power-up sprite that attaches itself to the scene hidden and, when go is called, shows at a
 * point and slides left to x = -100 over mSailSpeed. Hiding cancels the move and parks it at
 * (-1000, -1000), so one instance can be reused.
 */
package com.welmelor.windCaptain;

import unnamed.AnimatedSprite;
import unnamed.MoveModifier;
import unnamed.PowerUpUpdateHandler;

public class PowerUp extends AnimatedSprite {
	public PowerUpParam mParam;
	public MoveModifier mMoveModifier = null;
	/**
	 * Read once at construction, so it stays null if no ship was set yet.
	 */
	public Ship mPlayerShip = Player.getInstance().getShip();

	int BOUNDARY = -100;
	
	public PowerUp(PowerUpParam par) {
		super(par.mPosX, par.mPosY, par.mTexture);

		mParam = par;
		mParam.mYoScene.configZIndex(this);
		mParam.mYoScene.mScene.attachChild(this);
		animate(300L);
		setVisible(false);
		registerUpdateHandler(new PowerUpUpdateHandler(this));
	}
	
	
	public void calculateBonus() {
		
	}
	

	public PowerUpParam getParam() {
		return mParam;
	}

	
	public void go(int posX, int posY) {
		setVisible(true);
		unregisterEntityModifier(mMoveModifier);
		setPosition(posX, posY);
		moveTo(BOUNDARY,  posY, mParam.mSailSpeed);
	}

	
	public void moveTo(float x, float y, float duration) {
		// Drops any earlier move first, so only one MoveModifier runs at a time.
		unregisterEntityModifier(mMoveModifier);
		mMoveModifier = new MoveModifier(duration, mX, x, mY, y);
		registerEntityModifier(mMoveModifier);
	}
	
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible == false) {
			unregisterEntityModifier(mMoveModifier);
			this.setPosition(-1000, -1000);
		}
	}

}
