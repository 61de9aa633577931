/*
 * Construction settings for an Arrow: the owning scene, start position, damage and tiled texture.
 * The two-argument constructor keeps the default start of (50, 240) and damage 1.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

public class ArrowParam {
	
	public GameScene mYoScene;
	
	public float mPosX = 50;

	public float mPosY = 240;

	public int mDamage = 1; 
	
	public TiledTextureRegion mTexture;

	public ArrowParam(GameScene scene, float x, float y, TiledTextureRegion texture) {
		mPosX = x;
		mPosY = y;
		mTexture = texture;
		mYoScene = scene;
	}

	public ArrowParam(GameScene scene, TiledTextureRegion texture) {
		mTexture = texture;
		mYoScene = scene;
	}
}
