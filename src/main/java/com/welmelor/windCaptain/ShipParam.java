/*
 * Mutable set of ship settings with defaults, covering spawn point, stats, animation frame ranges
 * and projectile parameters, which Ship reads and updates.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TextureRegion;
import unnamed.TiledTextureRegion;

public class ShipParam {
	
	public float mPosX = 800;
	public float mPosY = 240;
	public boolean mIsPlayerShip = false;
	public float mBulletFlyDuration = 1;
	public int mTEXTURE_NORMAL_BEGIN = 0;
	public int mTEXTURE_NORMAL_END = 2;
	/**
	 * The frame ranges follow one another: normal 0-2, damaged 3-5, sinking 6-8.
	 */
	public int mTEXTURE_DAMAGED_BEGIN = mTEXTURE_NORMAL_END + 1;
	public int mTEXTURE_DAMAGED_END = mTEXTURE_DAMAGED_BEGIN + 2;
	public int mTEXTURE_SINKED_BEGIN = mTEXTURE_DAMAGED_END +1;
	public int mTEXTURE_SINKED_END = mTEXTURE_SINKED_BEGIN + 2;
	public int mAnimationSpeed = 100;
	public float mWeight = 100;
	public int mHP = 3;
	/**
	 * Takes mHP's initial value 3 at construction; changing mHP afterwards leaves mMaxHP as it is.
	 */
	public int mMaxHP = mHP;
	public float mFireSpeed = 1.5f;
	public int mFireDistance = 750;
	public int mDamage = 1;
	public BulletParam mBulletParam = null;
	public ArrowParam mArrowParam = null;
	public float mSailSpeed = 30;
	
	public TiledTextureRegion mTexture;
	public GameScene mYoScene;
	
	/**
	 * A plain texture region selects cannon bullets and the tiled overload below selects arrows,
	 * so after either constructor only one projectile param is non-null.
	 */
	public ShipParam(GameScene scene, TiledTextureRegion pTexture, TextureRegion bulletTextRegion){
		mTexture = pTexture;
		mYoScene = scene;
		
		mBulletParam = new BulletParam(mYoScene, 0, 0, bulletTextRegion);
	}
	
	public ShipParam(GameScene scene, TiledTextureRegion pTexture, TiledTextureRegion bulletTextRegion){
		mTexture = pTexture;
		mYoScene = scene;
		
		mArrowParam = new ArrowParam(mYoScene, 0, 0, bulletTextRegion);
	}

}
