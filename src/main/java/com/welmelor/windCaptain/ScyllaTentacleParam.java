/*
 * Holds the scene and anchor position for a ScyllaTentacle; the constructor overwrites the default
 * (50, 240).
 */
package com.welmelor.windCaptain;

import com.welmelor.windCaptain.scene.GameScene;

public class ScyllaTentacleParam {
	// Parent Scene
	public GameScene mYoScene;
	
	//Position
	public float mPosX = 50; 
	public float mPosY = 240;
	
	public ScyllaTentacleParam (GameScene scene, float x, float y) {
		mPosX = x;
		mPosY = y;
		mYoScene = scene;
	}
	

}
