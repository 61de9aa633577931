/*
 * Spawn point, damage, sail speed, texture and scene for a Song, defaulting to (800, 240), 2
 * damage and speed 20.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

public class SongParam {
	
	public float mPosX = 800;
	public float mPosY = 240;
	public int mDamage = 2;
	public float mSailSpeed = 20;
	
	public TiledTextureRegion mTexture;
	GameScene mYoScene;
	
	public SongParam(GameScene scene, TiledTextureRegion pTexture){
		mTexture = pTexture;
		mYoScene = scene;
	}
	
	/**
	 * Overload that replaces the default spawn point.
	 */
	public SongParam(GameScene scene, float pPosX, float pPosY, TiledTextureRegion pTexture){
		mPosX = pPosX;
		mPosY = pPosY;
		mTexture = pTexture;
		mYoScene = scene;		
	}

}
