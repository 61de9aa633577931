/*
 * A looping two-frame sprite that, once sent by go, travels left to x -100 over a time scaled by
 * distance. It starts hidden, and hiding it at any time cancels its motion and parks it off
 * screen.
 */
package com.welmelor.windCaptain;

import unnamed.MoveModifier;
import unnamed.AnimatedSprite;
import unnamed.SongUpdateHandler;

public class Song extends AnimatedSprite {
	
	public MoveModifier mMoveModifier = null;
	/**
	 * The player ship is looked up once, when the Song is created.
	 */
	Ship mPlayerShip = Player.getInstance().getShip();
	int BOUNDARY = -100;
	
	SongParam mParam;
	public Wind mWind;

	public Song(SongParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		
		mParam = param;
		mWind = mParam.mYoScene.getWind();
		setZIndex(1000);
		mParam.mYoScene.mScene.attachChild(this);
		animate(new long[] { 300, 300 }, 0, 1, true);
		setVisible(false);
		
		registerUpdateHandler(new SongUpdateHandler(this));
	}
	
	public SongParam getParam() {
		return mParam;
	}
	
	public void go(int dest_x, int dest_y) {
		setVisible(true);
		animate(new long[] { 300, 300 }, 0, 1, true);
		
		// Duration is proportional to distance from BOUNDARY: with mSailSpeed 20, dest_x 800 gives
		// 20 * 900 / 900 = 20 s and dest_x 350 gives 10 s.
		float travelDuration = mParam.mSailSpeed * (dest_x - BOUNDARY) / (800 - BOUNDARY);
		unregisterEntityModifier(mMoveModifier);
		// dest_x and dest_y are the start point; the sprite then sails to BOUNDARY at the same y.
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
