/*
 * A boss enemy made of an animated sprite, a separate collision sprite and ten pooled explosion
 * sprites, all attached to the scene by the constructor. calculateDamage lowers HP. On the first
 * drop to zero or below it clears projectiles, stops the player's fire, refills HP, fades in a
 * white overlay over three seconds, starts random explosions and sets step to 1. Repeated calls to
 * update then run the death sequence: hide the boss and fade the overlay out, send the player ship
 * on once the overlay is transparent, and reset once that ship reaches x 1000.
 */
package com.welmelor.windCaptain;

import java.util.ArrayList;

import android.opengl.GLES11;

import unnamed.BossExplosionListener;
import unnamed.UpdateRegistry;
import unnamed.AlphaModifier;
import unnamed.TouchEvent;
import unnamed.AnimatedSprite;
import unnamed.Sprite;
import unnamed.RandomUtil;

public class Boss extends AnimatedSprite{

	BossParam mParam;
	Sprite mCollisionArea;
	Ship mPlayerShip;
	private ArrayList boomList = new ArrayList();
	
	private AnimatedSprite boom1;
	private AnimatedSprite boom2;
	private AnimatedSprite boom3;
	private AnimatedSprite boom4;
	private AnimatedSprite boom5;
	private AnimatedSprite boom6;
	private AnimatedSprite boom7;
	private AnimatedSprite boom8;
	private AnimatedSprite boom9;
	private AnimatedSprite boom10;
	
	private boolean isDie = false;
	private int step = 0;
	
	/**
	 * The current fade modifier on the scene's whiteDot. It stays null until the first death, and
	 * update reads it only at step 1, which is reached only after calculateDamage assigns it.
	 */
	AlphaModifier alpha = null;
	
	public Boss(BossParam param) {
		super(param.mPosX, param.mPosY, param.mTexture);
		mParam = param;
		
		//attach to scene
		setZIndex(param.mZIndex);
		this.mParam.mYoScene.mScene.attachChild(this);
		this.animate(300);

		// This can be null here, and update fetches it again at step 3 if so.
		mPlayerShip = this.mParam.mYoScene.getPlayerShip();
		
		//attach collision sprite to scene
		mCollisionArea = new Sprite(param.mCollisionX, param.mCollisionY, this.mParam.mYoScene.getTexture(param.mCollisionTextureName));
		this.mParam.mYoScene.mScene.attachChild(mCollisionArea);
		
		//add bombs
		boom1 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom2 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom3 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom4 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom5 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom6 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom7 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom8 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom9 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		boom10 = new AnimatedSprite(0,0,mParam.mYoScene.getTiledTexture("Explosion"));
		
		boomList.clear();
		boomList.add(boom1);
		boomList.add(boom2);
		boomList.add(boom3);
		boomList.add(boom4);
		boomList.add(boom5);
		boomList.add(boom6);
		boomList.add(boom7);
		boomList.add(boom8);
		boomList.add(boom9);
		boomList.add(boom10);
		
		// The explosions start hidden at z-index 2000, above the boss's default of 1000.
		for(int i=0 ; i<boomList.size() ; i++) {
			((AnimatedSprite)boomList.get(i)).setVisible(false);
			((AnimatedSprite)boomList.get(i)).setZIndex(2000);
			this.mParam.mYoScene.mScene.attachChild((UpdateRegistry)boomList.get(i));
		}
		
	}

	public int calculateDamage(int damage) {
		// HP drops on every call, even during the death sequence, but the isDie guard below starts
		// the sequence only once.
		mParam.mHP = mParam.mHP - damage;
		
		//if die : show animation and reset boss HP to max HP
		if(mParam.mHP <= 0 && isDie == false) {
			
			//clear user's canon bullet and boss's arrow
			ObjectControlSystem.getInstance().clearAllObjects();
			mParam.mYoScene.clearProjectile();
			step = 0;
			isDie = true;
			
			Player.getInstance().getShip().stopFire();
			//get boss max HP
			mParam.mHP = mParam.mMaxHP;
			
			//Play explode animation
			//fire all white dot
			mParam.mYoScene.whiteDot.unregisterEntityModifier(alpha);
			mParam.mYoScene.whiteDot.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
			alpha = new AlphaModifier(3, 0, 1);
			alpha.setRemoveWhenFinished(true);
			mParam.mYoScene.whiteDot.registerEntityModifier(alpha);
			mParam.mYoScene.whiteDot.setVisible(true);
			
			
			mParam.mYoScene.playSound("SeTorpedo");

			
			// Each explosion is placed at a random offset within the boss's width and height and
			// runs eight rounds of randomExplosion.
			for(int i=0; i < boomList.size() ; i++) {
				//play explosion sound
				mParam.mYoScene.playSound("SeExplosion");
				((AnimatedSprite)boomList.get(i)).setVisible(true);
				int x = RandomUtil.random(0, (int)mWidth);
				int y = RandomUtil.random(0, (int)mHeight);
				((AnimatedSprite)boomList.get(i)).setPosition(mX+x,mY+y);
				randomExplosion(((AnimatedSprite)boomList.get(i)), 8);
			}
			step++;
		}
		
		// A killing hit has already refilled HP, so HP 1 minus damage 1 starts the sequence and
		// returns mMaxHP, not 0.
		return mParam.mHP;
	}

	public Sprite getCollisionArea() {
		return mCollisionArea;
	}
	
	public boolean getIsDie() {
		return isDie;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			// Aims at the configured collision coordinates, then stops taking touches until
			// setVisible(true) registers the area again.
			this.mParam.mYoScene.getPlayerShip().fireAtSpace(mParam.mCollisionX, mParam.mCollisionY);
			this.mParam.mYoScene.mScene.unregisterTouchArea(this);
		}
		return true;
	}

	/**
	 * Each round plays frames 0 to 3 with the same random 100 to 150 ms per frame, and passes this
	 * boss and the remaining count to the listener. A count of zero or less hides the explosion
	 * instead.
	 */
	public final void randomExplosion(AnimatedSprite explosion, int loop) {
		
		if(loop > 0) {
			//start rand explosion
			if(RandomUtil.random(0,6) == 0)
				this.mParam.mYoScene.playSound("SeTorpedo");
			
			int gap = RandomUtil.random(100, 150);
			explosion.animate(new long[]{gap, gap, gap, gap}, 0, 3, 0, new BossExplosionListener(this,loop));
		}else {
			explosion.setVisible(false);
		}
		
	}

	/**
	 * Stops and hides every explosion and the white overlay and rewinds the death state. HP is
	 * left as it is; resetHP handles that.
	 */
	@Override
	public void reset() {
		//reset all explosion
		for(int j=0;j<boomList.size();j++) {
			((AnimatedSprite)boomList.get(j)).stopAnimation(0);
			((AnimatedSprite)boomList.get(j)).setVisible(false);
		}

		mParam.mYoScene.whiteDot.setVisible(false);
		step = 0;
		isDie = false;
	}
	
	public void resetHP() {
		isDie = false;
		//get boss max HP
		mParam.mHP = mParam.mMaxHP;
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// When hidden, both sprites move to (-2000, -2000) and stop taking touches. When shown,
		// they return to the positions in the param and take touches again.
		if(visible == false) {
			this.setPosition(-2000, -2000);
			mCollisionArea.setPosition(-2000, -2000);
			this.mParam.mYoScene.mScene.unregisterTouchArea(this);
		}else {
			this.setPosition(mParam.mPosX, mParam.mPosY);
			mCollisionArea.setPosition(mParam.mCollisionX, mParam.mCollisionY);
			this.mParam.mYoScene.mScene.registerTouchArea(this);
		}
	}
	
	/**
	 * Each branch advances step by one once its condition holds, and at step 0 or 4 nothing
	 * happens.
	 */
	public void update() {
		if(step == 1 && alpha.isFinished()) {
			setVisible(false);
			this.mParam.mYoScene.whiteDot.unregisterEntityModifier(alpha);
			alpha = new AlphaModifier(1,1,0);
			alpha.setRemoveWhenFinished(true);
			mParam.mYoScene.whiteDot.registerEntityModifier(alpha);
			mParam.mYoScene.whiteDot.setVisible(true);
			step++;
		}else if(step == 2 && mParam.mYoScene.whiteDot.getAlpha() == 0) {
			StageManager.getInstance().playerShipGo();
			step++;
		}else if(step == 3) {
			if(mPlayerShip == null)
				mPlayerShip = this.mParam.mYoScene.getPlayerShip();
			// The reset waits until the player ship is at x 1000 or beyond.
			if(mPlayerShip.getX() >= 1000) {
				reset();
				step++;
			}
		}
	}

}
