/*
 * Carries the scene and start position for an OctopusTentacle; the only constructor always
 * replaces the default position.
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

public class OctopusTentacleParam {

	public float mPosX = 50.0f;
	public float mPosY = 240.0f;
	public GameScene mYoScene;
	
	public OctopusTentacleParam(GameScene yoScene, float posX, float posY) {
		super();
		mPosX = posX;
		mPosY = posY;
		mYoScene = yoScene;
	}
	
	
	
}
