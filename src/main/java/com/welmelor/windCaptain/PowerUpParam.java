/*
 * Carries the texture, parent scene, start position and move duration used to build a PowerUp; the
 * two-argument constructor keeps the default position (800, 240).
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TiledTextureRegion;

/****************************************************************
 * Parameters for creating a power-up
 *****************************************************************/
public class PowerUpParam {
	public TiledTextureRegion mTexture;

	// Parent Scene
	public GameScene mYoScene;

	//Position
	public float mPosX = 800;
	public float mPosY = 240;

	public int mDamage = 2;
	/**
	 * PowerUp.go passes this as the duration of its leftward move.
	 */
	public float mSailSpeed = 15;

	public PowerUpParam(GameScene scene, float posX, float posY, TiledTextureRegion tex) {
		mPosX = posX;
		mPosY = posY;
		mTexture = tex;
		mYoScene = scene;
	}


	public PowerUpParam(GameScene scene, TiledTextureRegion tex) {
		mTexture = tex;
		mYoScene = scene;
	}
	
}
