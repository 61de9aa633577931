/*
 * Construction settings for a Bullet: the owning scene, start position, damage and single-frame
 * texture. The two-argument constructor keeps the default start of (50, 240).
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TextureRegion;

public class BulletParam {
	
	public GameScene mYoScene;
	
	public float mPosX = 50;

	public float mPosY = 240;

	public int mDamage = 1; 
	
	public TextureRegion mTexture;

	public BulletParam(GameScene scene, float x, float y, TextureRegion texture) {
		mPosX = x;
		mPosY = y;
		mTexture = texture;
		mYoScene = scene;
	}

	public BulletParam(GameScene scene, TextureRegion texture) {
		mTexture = texture;
		mYoScene = scene;
	}
}
