/*
 * Spawn point, damage, sail speed, texture and scene for a Wave, defaulting to (800, 240), 1
 * damage and speed 10.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

public class WaveParam {
	
	public float mPosX = 800;
	public float mPosY = 240;
	public int mDamage = 1;
	public float mSailSpeed = 10;
	
	public TiledTextureRegion mTexture;
	GameScene mYoScene;
	
	public WaveParam(GameScene scene, TiledTextureRegion pTexture){
		mTexture = pTexture;
		mYoScene = scene;
	}
	
	/**
	 * Overload that replaces the default spawn point.
	 */
	public WaveParam(GameScene scene, float pPosX, float pPosY, TiledTextureRegion pTexture){
		mPosX = pPosX;
		mPosY = pPosY;
		mTexture = pTexture;
		mYoScene = scene;		
	}

}
