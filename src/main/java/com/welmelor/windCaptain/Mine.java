/*
 * A mine that starts hidden and sails left to x -100 when go is called. applyForce can push it,
 * and it explodes whenever it is hidden. Hiding it shows its own explosion sprite at the mine's
 * position, clears the blown-away flag and parks the mine off-screen.
 */
package com.welmelor.windCaptain;

import android.util.Log;

import unnamed.MineUpdateHandler;
import unnamed.MineAnimationListener;
import unnamed.Vector2;
import unnamed.MoveModifier;
import unnamed.AnimatedSprite;

public class Mine extends AnimatedSprite {

	public MineParam mParam;
	public MoveModifier mMoveModifier = null;
	public Ship mPlayerShip = Player.getInstance().getShip();
	public Wind mWind;
	public AnimatedSprite mExplosion = null;
	public boolean mIsBlewAway = false;
	public int BOUNDARY = -100;
	
	public Mine(MineParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		mParam = param;
		mWind = mParam.mYoScene.getWind();
		
		//attach to scene
		mParam.mYoScene.mScene.attachChild(this);
		
		mExplosion = new AnimatedSprite(0, 0, mParam.mYoScene.getTiledTexture("Explosion"));
		mExplosion.setZIndex(1000);
		mExplosion.setVisible(false);
		mParam.mYoScene.mScene.attachChild(mExplosion);
		
		// The z-order follows the starting y and is not updated as the mine moves.
		this.setZIndex((int)param.mPosY);
		
		//play animate
		this.animate(200);
		// Calls the superclass directly, so hiding the mine at creation does not set off the
		// explosion in the override.
		super.setVisible(false);
		//attach to update handler
		this.registerUpdateHandler(new MineUpdateHandler(this));
		
	}
	
	public void applyForce(Vector2 force) {	
		mIsBlewAway = true;
		this.unregisterEntityModifier(mMoveModifier);
		float newPosX = mX + force.x * 200f;
		float newPosY = mY + force.y * 40f;
		// The target is clamped to y 90 to 560 and to x at most 736; x has no lower bound.
		if(newPosY < 90) {
			newPosY = 90;
		}else if(newPosY > 560) {
			newPosY = 560;
		}
		if(newPosX > 800 - 64) {
			newPosX = 800 - 64;
		}
		mMoveModifier = new MoveModifier(0.5f, mX, newPosX, mY, newPosY);
		mMoveModifier.setRemoveWhenFinished(true);
		this.registerEntityModifier(mMoveModifier);
	}

	public MineParam getParam() {
		return mParam;
	}
	
	public void go(int x, int y) {
		setVisible(true);
		// The duration scales with the distance to BOUNDARY, so every path has the same speed.
		// With mSailSpeed 15, x 800 gives 15 seconds and x 350 gives 7.5.
		float duration = (mParam.mSailSpeed * (x - BOUNDARY)) / (800 - BOUNDARY);
		Log.e("Mine", "duration = " + Float.toString(duration));
		this.unregisterEntityModifier(mMoveModifier);
		setPosition(x, y);
		moveTo(BOUNDARY, y, duration);
	}

	public void moveTo(float dest_x, float dest_y, float duration) {
		this.unregisterEntityModifier(mMoveModifier);
		Log.e("Mine", "Pos = " + Float.toString(mX) + ", " + Float.toString(mY));
		mMoveModifier = new MoveModifier(duration, mX, dest_x, mY, dest_y);
		this.registerEntityModifier(mMoveModifier);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible == false) {
			mIsBlewAway = false;
			// The explosion takes the mine's position before the mine is parked at (-1000, -100)
			// below.
			mExplosion.setPosition(this);
			mExplosion.setVisible(true);
			
			long[] frameDurations = new long[]{300,300,300,300};
			mExplosion.animate(frameDurations,0,3,0,new MineAnimationListener(this));
			this.unregisterEntityModifier(this.mMoveModifier);
			this.setPosition(-1000, -100);
		}
	}
}
