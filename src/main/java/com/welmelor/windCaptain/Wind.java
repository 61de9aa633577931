/*
 * A wind sprite that, on each moveTo, faces the horizontal sign of the direction and glides 450 px
 * along it over 1.2 s, keeping the direction for getDirection. Hiding it cancels the glide and
 * parks it far off screen.
 */
package com.welmelor.windCaptain;

import unnamed.Vector2;
import unnamed.WindUpdateHandler;
import unnamed.MoveModifier;
import unnamed.Sprite;

public class Wind extends Sprite {
	
	public String TAG = "Wind";
	
	public MoveModifier mMoveModifier = null;
	Vector2 mDirection = new Vector2();
	
	WindParam mParam;
	boolean mFliped = false;

	public Wind(WindParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		
		mParam = param;
		mParam.mYoScene.mScene.attachChild(this);
		registerUpdateHandler(new WindUpdateHandler(this));
	}
	
	public Vector2 getDirection() {
		return mDirection;
	}
	
	public WindParam getParam() {
		return mParam;
	}
	
	public void moveTo(Vector2 dir){
		// An x of zero keeps the current facing; mFliped stops a repeated sign from flipping
		// again.
		if (dir.x < 0 && !mFliped) {
			mFliped = true;
			setFlippedHorizontal(true);
			
		} else if (dir.x > 0 && mFliped) {
			mFliped = false;
			setFlippedHorizontal(false);
		}
		
		setVisible(true);
		
		// Keeps the caller's vector object itself, which getDirection then returns.
		mDirection = dir;
		unregisterEntityModifier(mMoveModifier);

		// dir is scaled as given: (1, 0) moves 450 px right, (0.6, 0.8) moves 270 right and 360
		// down.
		mMoveModifier = new MoveModifier(1.2f, mX, mX + 450 * dir.x, mY, mY + 450 * dir.y);
		mMoveModifier.setRemoveWhenFinished(true);
		this.registerEntityModifier(mMoveModifier);
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
		if (!pVisible) {
			unregisterEntityModifier(mMoveModifier);
			setPosition(-10000, -100);
		}
	}

}
