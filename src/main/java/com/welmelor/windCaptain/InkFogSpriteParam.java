/*
 * Construction settings for an InkFogSprite, with integer coordinates. The constructor fills only
 * the scene, start position and texture; the range fields and mFinalPosX stay 0 until a caller
 * sets them.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

import unnamed.TextureRegion;

public class InkFogSpriteParam {
	
	public GameScene mYoScene;
	
	public int mPosX;

	public int mPosY;
	
	public int mMinRangeX;
	public int mMaxRangeX;
	public int mMinRangeY;
	public int mMaxRangeY;

	public int mFinalPosX;
	
	public TextureRegion mTexture;

	public InkFogSpriteParam(GameScene scene, int x, int y, TextureRegion texture) {
		mYoScene = scene;
		mPosX = x;
		mPosY = y;
		mTexture = texture;
	}
}
