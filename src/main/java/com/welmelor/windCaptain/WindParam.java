/*
 * Spawn position, texture and scene that Wind reads when it is built and attached.
 */
package com.welmelor.windCaptain;

import unnamed.YoScene;
import unnamed.TextureRegion;

public class WindParam {
	
	public float mPosX;
	public float mPosY;
	
	public TextureRegion mTexture;
	YoScene mYoScene;
	
	public WindParam(YoScene scene, float pPosX, float pPosY, TextureRegion pTexture){
		mPosX = pPosX;
		mPosY = pPosY;
		mTexture = pTexture;
		mYoScene = scene;		
	}

}
