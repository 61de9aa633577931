/*
 * A cannon shot sprite that follows the same curved path as Arrow, but aims straight at the
 * position of the target's collision area. The constructor attaches it at z-index 1000, adds a
 * hidden explosion sprite of its own, plays a fire sound and registers its update handler. Hiding
 * the bullet removes it from the scene's cannon bullet list, stops its flight and parks it at
 * (-100, -100). removeBullet and removeExplosion both leave their work to the update thread.
 */
package com.welmelor.windCaptain;

import unnamed.RemoveBulletTask;
import unnamed.RemoveExplosionTask;
import unnamed.BulletUpdateHandler;
import unnamed.CurveMoveModifier;
import unnamed.AnimatedSprite;
import unnamed.Sprite;
import unnamed.Easing;

public class Bullet extends Sprite {

	public BulletParam mParam;
	public Ship mParent;
	public CurveMoveModifier mMoveModifier = null;
	public Ship mTarget = null;
	/**
	 * Field initializers run before the constructor body, so this holds whichever boss
	 * StageManager reports when the bullet is created.
	 */
	public Boss mBoss = StageManager.getInstance().getCurrentBoss();
	public AnimatedSprite mExplosion = null;
	
	public Bullet(Ship parent, BulletParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		mParam = param;
		mParent = parent;
		
		//attach to scene
		mParam.mYoScene.mScene.attachChild(this);
		this.setZIndex(1000);

		//add explosion firstly
		mExplosion = new AnimatedSprite(0, 0, mParam.mYoScene.getTiledTexture("Explosion"));
		mExplosion.setZIndex(1000);
		mExplosion.setVisible(false);
		mParam.mYoScene.mScene.attachChild(mExplosion);
		
		//play fire sound
		mParam.mYoScene.playSound("SeSilo");
		
		//attach to update handler
		this.registerUpdateHandler(new BulletUpdateHandler(this));
		
	}

	public void fireAt(Ship target, float duration) {
		mTarget = target;
		moveTo(target.getCollisionArea().getX(), target.getCollisionArea().getY(), duration);
	}

	public BulletParam getParam() {
		return mParam;
	}

	public void moveTo(float dest_x, float dest_y, float duration) {
		this.unregisterEntityModifier(mMoveModifier);
		// This is the same curve as Arrow.moveTo: the thirds of the straight path, shifted toward
		// smaller y by a tenth of the horizontal distance. A path 300 units across gets a shift of
		// 30.
		float shoot_height = Math.abs(dest_x - mX) / 10f;
		float one_third = (dest_x - mX) / 3;
		float one_third_y = (dest_y - mY) / 3;
		mMoveModifier = new CurveMoveModifier(duration, mX, mY, mX + one_third, mY + one_third_y - shoot_height, mX + one_third * 2, mY + one_third_y * 2 - shoot_height, dest_x, dest_y,
				Easing.getInstance());
		this.registerEntityModifier(mMoveModifier);
	}

	public void removeBullet() {
		this.mParam.mYoScene.getBaseActivity().runOnUpdateThread(new RemoveBulletTask(this));
	}
	
	public void removeExplosion() {
		// Hides the explosion at once; only the removal itself waits for the update thread.
		mExplosion.setVisible(false);
		this.mParam.mYoScene.getBaseActivity().runOnUpdateThread(new RemoveExplosionTask(this));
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
		if (visible == false) {
			mParam.mYoScene.removeCanonBullet(this);
			this.unregisterEntityModifier(this.mMoveModifier);
			setPosition(-100, -100);
		}
	}
	
	//hide the sprite without removing it from the scene's bullet list
	public void setVisible_noListRemove(boolean visible) {
		super.setVisible(visible);
		if(visible == false) {
			this.unregisterEntityModifier(this.mMoveModifier);
			setPosition(-100,-100);
		}
	}
}
