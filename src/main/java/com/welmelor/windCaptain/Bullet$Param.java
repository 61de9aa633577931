package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TextureRegion;

public class Bullet$Param {
	
	public GameScene mYoScene;
	
	public float mPosX = 50;

	public float mPosY = 240;

	public int mDamage = 1; 
	
	public TextureRegion mTexture;

	public Bullet$Param(GameScene scene, float x, float y, TextureRegion texture) {
		mPosX = x;
		mPosY = y;
		mTexture = texture;
		mYoScene = scene;
	}

	public Bullet$Param(GameScene scene, TextureRegion texture) {
		mTexture = texture;
		mYoScene = scene;
	}
}
