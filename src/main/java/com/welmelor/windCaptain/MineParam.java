/*
 * Settings for a Mine: start position, default (800, 240); damage 3; and mSailSpeed, the seconds
 * go takes to cross from x 800 to the mine's boundary at -100.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

public class MineParam {
	
	public float mPosX = 800f;

	public float mPosY = 240f;

	public int mDamage = 3;

	public float mSailSpeed = 15;
	
	public TiledTextureRegion mTexture;
	
	GameScene mYoScene;

	public MineParam(GameScene scene, float x, float y, TiledTextureRegion texture) {
		mPosX = x;
		mPosY = y;
		mTexture = texture;
		mYoScene = scene;
	}

	public MineParam(GameScene scene, TiledTextureRegion texture) {
		mTexture = texture;
		mYoScene = scene;
	}
}
