/*
 * Settings for a Monster: start position, default (800, 240); damage 2; and mSailSpeed, the
 * seconds go takes to cross from x 800 to x -100.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

public class MonsterParam {
	
	public float mPosX = 800f;

	public float mPosY = 240f;

	public int mDamage = 2;

	public float mSailSpeed = 10;
	
	public TiledTextureRegion mTexture;
	
	GameScene mYoScene;

	public MonsterParam(GameScene scene, float x, float y, TiledTextureRegion texture) {
		mPosX = x;
		mPosY = y;
		mTexture = texture;
		mYoScene = scene;
	}

	public MonsterParam(GameScene scene, TiledTextureRegion texture) {
		mTexture = texture;
		mYoScene = scene;
	}
}
