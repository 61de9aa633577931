/*
 * A projectile sprite owned by a ship that flies to its target along a curve. The constructor
 * attaches it to the scene at z-index 1000 and registers its update handler. fireAt records the
 * target and passes it to moveTo, which replaces any running curve. Hiding the arrow stops its
 * flight and parks it off-screen, either with or without removing it from the scene's arrow list.
 * removeArrow leaves the detaching to the update thread.
 */
package com.welmelor.windCaptain;

import unnamed.ArrowUpdateHandler;
import unnamed.ArrowDetachTask;
import unnamed.CurveMoveModifier;
import unnamed.AnimatedSprite;
import unnamed.Easing;

public class Arrow extends AnimatedSprite {

	public ArrowParam mParam;
	public Ship mParent;
	public Wind mWind;
	public CurveMoveModifier mMoveModifier = null;
	public Ship mTarget = null;
	
	public Arrow(Ship parent, ArrowParam param) {
		super(param.mPosX, param.mPosY, param.mTexture.deepCopy());
		mParam = param;
		mParent = parent;
		mWind = mParam.mYoScene.getWind();
		
		//attach to scene
		mParam.mYoScene.mScene.attachChild(this);
		this.setZIndex(1000);

		//attach to update handler
		this.registerUpdateHandler(new ArrowUpdateHandler(this));
		
	}

	public void fireAt(Ship target, float duration) {
		mTarget = target;
		// Aims half the arrow's height above the collision area's y, so the arrow's vertical
		// middle lines up with that y.
		moveTo(target.getCollisionArea().getX(), target.getCollisionArea().getY() - (this.getHeight() / 2), duration);
	}

	public ArrowParam getParam() {
		return mParam;
	}

	public void moveTo(float dest_x, float dest_y, float duration) {
		// Removing the previous curve first keeps two modifiers from moving the sprite at once.
		this.unregisterEntityModifier(mMoveModifier);
		// The control points sit at the thirds of the straight path, shifted toward smaller y by a
		// tenth of the horizontal distance. From (100, 200) to (400, 260), shoot_height is 30 and
		// the points are (200, 190) and (300, 210).
		float shoot_height = Math.abs(dest_x - mX) / 10f;
		float one_third = (dest_x - mX) / 3;
		float one_third_y = (dest_y - mY) / 3;
		mMoveModifier = new CurveMoveModifier(duration, mX, mY, mX + one_third, mY + one_third_y - shoot_height, mX + one_third * 2, mY + one_third_y * 2 - shoot_height, dest_x, dest_y,
				Easing.getInstance());
		this.registerEntityModifier(mMoveModifier);
	}

	public void removeArrow() {
		this.mParam.mYoScene.getBaseActivity().runOnUpdateThread(new ArrowDetachTask(this));
	}
	
	public void setParentShip(Ship parent) {
		mParent = parent;
	}
	
	public void setTarget(Ship target) {
		mTarget = target;
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible == false) {
			mParam.mYoScene.removeArrow(this);
			this.unregisterEntityModifier(this.mMoveModifier);
			setPosition(-1000,-100);
		}
	}
	
	//hide the sprite without removing it from the scene's arrow list
	public void setVisible_noListRemove(boolean visible) {
		super.setVisible(visible);
		if(visible == false) {
			this.unregisterEntityModifier(this.mMoveModifier);
			setPosition(-1000,-100);
		}
	}
}
