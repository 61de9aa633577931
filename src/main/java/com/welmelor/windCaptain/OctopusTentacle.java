/*
 * Builds a tentacle sprite near the player together with a swirl under it, and attaches both to
 * the scene while the tentacle stays hidden. The swirl carries the update handler, and a repeating
 * 0.8-second timer is registered on the engine. showTentacle reveals and animates the tentacle,
 * and remove queues its removal on the update thread.
 */
package com.welmelor.windCaptain;

import unnamed.AnimatedSprite;
import unnamed.SwirlAnimationListener;
import unnamed.TentacleAnimationListener;
import unnamed.TentacleTimeHandler;
import unnamed.TentacleUpdateHandler;
import unnamed.RemoveTentacleRunnable;
import unnamed.TextureRegion;
import unnamed.TimerHandler;
import unnamed.UpdateHandler;

public class OctopusTentacle extends AnimatedSprite{

	// variables
	public TextureRegion mTexture;
	public OctopusTentacleParam mParam;
	
	public Ship mPlayer;
	public int mDamage = 1;
	
	public AnimatedSprite mSwirl;
	public boolean mShowTentacle = false;
	public boolean mCollideWthPlayer;
	
	public TimerHandler timeHandler = null;
	public UpdateHandler mUpdateHandler = null;
	public OctopusTentacle(OctopusTentacleParam param){
		// The tentacle sits 120 above the given y and the swirl 24 above it, 96 apart.
		super(param.mPosX, param.mPosY-120, param.mYoScene.getTiledTexture("Boss2Atk"));
		
		// variable set
		mParam = param;
		mPlayer = Player.getInstance().getShip();

		//create swirl
		mSwirl = new AnimatedSprite(
				param.mPosX, 
				param.mPosY-24, 
				param.mYoScene.getTiledTexture("Swirl"));
		
		long[] frameDur = {300,300,300};
		mSwirl.animate(frameDur, 0, 2, 2, new SwirlAnimationListener(this));
		
		// create update handler
		mUpdateHandler = new TentacleUpdateHandler(this);
		mSwirl.registerUpdateHandler(mUpdateHandler);
		
		
		// create a timer handler
		timeHandler = new TimerHandler(0.8f, true, new TentacleTimeHandler(this));
		// The timer is registered on the engine, not on this sprite, so it does not follow the
		// sprite.
		mParam.mYoScene.getEngine().registerUpdateHandler(timeHandler);
		
		// add to scene
		mParam.mYoScene.mScene.attachChild(mSwirl);
		mParam.mYoScene.mScene.attachChild(this);
		
		// The swirl's z-index comes from its own y, so lower swirls draw in front.
		mSwirl.setZIndex((int)mSwirl.getY());
		
		mParam.mYoScene.configZIndex(this);
		this.setVisible(false);
		
	}

	public void remove() {
		// Removal is deferred through runOnUpdateThread so it runs on the update thread.
		mParam.mYoScene.getBaseActivity().runOnUpdateThread(new RemoveTentacleRunnable(this));
	}

	@Override
	public void setPosition(float pX, float pY){
		super.setPosition(pX, pY);
		// Keeps the 96-pixel offset set in the constructor: (-120) + 96 = -24, the swirl's
		// starting offset.
		mSwirl.setPosition(pX, pY + 96);
	}
	
	public void showTentacle() {
		
		this.setVisible(true);
		mShowTentacle = true;
		this.animate(new long[]{300, 300, 300}, 0, 2, 2, 
				new TentacleAnimationListener(this));
	}
	
	
}
