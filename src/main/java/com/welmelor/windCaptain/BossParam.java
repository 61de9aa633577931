/*
 * Settings for a Boss: the sprite and collision positions, z-index, the texture name for the
 * collision sprite, and HP. Boss lowers mHP on damage and refills it from mMaxHP.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

public class BossParam {
	
	public float mPosX = 800f;

	public float mPosY = 240f;

	public float mCollisionX = 0f;
	public float mCollisionY = 0f;
	
	public int mZIndex = 1000;
	
	public int mHP = 1;
	public int mMaxHP = 1;
	
	public String mCollisionTextureName = "Invisible";
	
	public TiledTextureRegion mTexture;
	
	GameScene mYoScene;

	public BossParam(GameScene scene, TiledTextureRegion texture) {
		mTexture = texture;
		mYoScene = scene;
	}
}
