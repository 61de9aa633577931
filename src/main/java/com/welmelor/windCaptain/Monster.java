/*
 * An enemy that loops its animation. Once go is called, it sails left in a straight line to x -100
 * at a speed set by mSailSpeed. Its z-order is fixed to its starting y.
 */
package com.welmelor.windCaptain;

import unnamed.MonsterUpdateHandler;
import unnamed.MoveModifier;
import unnamed.AnimatedSprite;

public class Monster extends AnimatedSprite {

	public MonsterParam mParam;
	public MoveModifier mMoveModifier = null;
	public Ship mPlayerShip = Player.getInstance().getShip();

	int BOUNDARY = -100;
	public Monster(MonsterParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		mParam = param;
		this.setZIndex((int)param.mPosY);
		
		//attach to scene
		mParam.mYoScene.mScene.attachChild(this);
		
		//play animate
		this.animate(400);
		// Unlike Mine, this call goes through the override, so the monster is parked at (-1000,
		// -100) until go places it.
		this.setVisible(false);
		//attach to update handler
		this.registerUpdateHandler(new MonsterUpdateHandler(this));
		
	}

	public MonsterParam getParam() {
		return mParam;
	}
	
	public void go(int x, int y) {
		//cal duration by width
		setVisible(true);
		// With mSailSpeed 10, starting at x 800 takes 10 seconds and starting at x 350 takes 5.
		float duration = (mParam.mSailSpeed * (x - BOUNDARY)) / (800 - BOUNDARY);
		this.unregisterEntityModifier(mMoveModifier);
		setPosition(x, y);
		moveTo(BOUNDARY, y, duration);
	}
	
	public void moveTo(float dest_x, float dest_y, float duration) {
		this.unregisterEntityModifier(mMoveModifier);
		mMoveModifier = new MoveModifier(duration, mX, dest_x, mY, dest_y);
		this.registerEntityModifier(mMoveModifier);
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible == false) {
			this.unregisterEntityModifier(this.mMoveModifier);
			this.setPosition(-1000, -100);
		}
	}

}
