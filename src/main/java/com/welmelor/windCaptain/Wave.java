/*
 * A looping animated sprite that, once sent by go, travels left to x -100 over a time scaled by
 * distance. It starts hidden, and hiding it cancels its motion and parks it off screen.
 */
package com.welmelor.windCaptain;

import unnamed.WaveUpdateHandler;
import unnamed.MoveModifier;
import unnamed.AnimatedSprite;

public class Wave extends AnimatedSprite {
	
	public MoveModifier mMoveModifier = null;
	public Ship mPlayerShip = Player.getInstance().getShip();
	public boolean mIsBlewAway = false;
	int BOUNDARY = -100;
	
	public WaveParam mParam;
	public Wind mWind;

	public Wave(WaveParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		
		mParam = param;
		mWind = mParam.mYoScene.getWind();
		mParam.mYoScene.mScene.attachChild(this);
		// The scene sets the z index, where Song uses a fixed 1000.
		mParam.mYoScene.configZIndex(this);
		animate(300);
		setVisible(false);
		
		registerUpdateHandler(new WaveUpdateHandler(this));
	}
	
	public WaveParam getParam() {
		return mParam;
	}
	
	public void go(int dest_x, int dest_y) {
		setVisible(true);
		
		// With mSailSpeed 10, dest_x 800 gives 10 * 900 / 900 = 10 s and dest_x 350 gives 5 s.
		float travelDuration = mParam.mSailSpeed * (dest_x - BOUNDARY) / (800 - BOUNDARY);
		unregisterEntityModifier(mMoveModifier);

		// dest_x and dest_y are the start point; the wave then sails to BOUNDARY at the same y.
		setPosition(dest_x, dest_y);
		moveTo(BOUNDARY, dest_y, travelDuration);
	}
	
	public void moveTo(float dest_x, float dest_y, float travelDuration){
		unregisterEntityModifier(mMoveModifier);
		mMoveModifier = new MoveModifier(travelDuration, mX, dest_x, mY, dest_y);
		registerEntityModifier(mMoveModifier);
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
		if (!pVisible) {
			unregisterEntityModifier(mMoveModifier);
			setPosition(-1000, -100);
		}
	}

}
