/*
 * A fog sprite that starts hidden at z-index 999, just under the 1000 used by arrows and bullets,
 * and moves by move modifiers. applyForce marks it as blown away and pushes it by the force,
 * scaled 105 in x and 80 in y, over half a second. moveTo glides it in a straight line. Each new
 * move replaces the running one, and hiding the sprite stops its movement without moving it.
 */
package com.welmelor.windCaptain;

import unnamed.InkFogUpdateHandler;
import unnamed.Vector2;
import unnamed.MoveModifier;
import unnamed.Sprite;

public class InkFogSprite extends Sprite {

	String TAG = "MySprite";

	InkFogSpriteParam mParam;
	public Wind mWind;
	public boolean mIsBlewAway = false;
	public MoveModifier mMoveModifier = null;
	
	public InkFogSprite(InkFogSpriteParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		mParam = param;
		
		//attach to scene
		mParam.mYoScene.mScene.attachChild(this);
		this.setZIndex(999);
		mWind = mParam.mYoScene.getWind();
		this.setVisible(false);
		//attach to update handler
		this.registerUpdateHandler(new InkFogUpdateHandler(this));
	}
	
	public void applyForce(Vector2 force) {	
		mIsBlewAway = true;
		this.unregisterEntityModifier(mMoveModifier);
		// A force of (1, -0.5) from (200, 300) ends at (305, 260).
		float newPosX = mX + force.x * 105f;
		float newPosY = mY + force.y * 80f;


		mMoveModifier = new MoveModifier(0.5f, mX, newPosX, mY, newPosY);
		mMoveModifier.setRemoveWhenFinished(true);
		this.registerEntityModifier(mMoveModifier);
	}

	public void moveTo(float dest_x, float dest_y, float duration) {
		this.unregisterEntityModifier(mMoveModifier);

		mMoveModifier = new MoveModifier(duration, mX, dest_x, mY, dest_y);
		mMoveModifier.setRemoveWhenFinished(true);
		this.registerEntityModifier(mMoveModifier);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible == false) {
			this.unregisterEntityModifier(this.mMoveModifier);
		}
	}
}
