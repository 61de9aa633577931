/*
 * Boss attack sprite using the Boss5Atk texture, drawn with a swirl sprite beneath it.
 * Construction attaches both to the scene with the tentacle hidden, starts the swirl's three-frame
 * animation with a show listener, and registers a collision handler. showTentacle then reveals the
 * tentacle and plays its frames with a removal listener, and remove hands detachment to the update
 * thread.
 */
package com.welmelor.windCaptain;

import unnamed.AnimatedSprite;
import unnamed.TentacleRemoveListener;
import unnamed.ScyllaTentacleCollisionHandler;
import unnamed.ScyllaTentacleDetachTask;
import unnamed.ScyllaTentacleShowListener;
import unnamed.TextureRegion;
import unnamed.UpdateHandler;

public class ScyllaTentacle extends AnimatedSprite {
	public ScyllaTentacleParam mParam;
	public TextureRegion mTexture;
	public int mDamage = 1;
	
	public boolean mShowTentacle = false;
	public boolean mCollideWthPlayer;
	
	public UpdateHandler mUpdateHandler = null;
	public Ship mPlayer;

	public AnimatedSprite mSwirl;

	public ScyllaTentacle(ScyllaTentacleParam par) {
		// Offsets from the anchor; for example, anchor (50, 240) puts the tentacle at (100, 95).
		super(par.mPosX + 50, par.mPosY - 145, par.mYoScene.getTiledTexture("Boss5Atk"));
		mParam = par;
		mPlayer = Player.getInstance().getShip();

		// posY - 48 equals the tentacle's y + 97, the same offset setPosition keeps.
		mSwirl = new AnimatedSprite(mX + 50, mParam.mPosY - 48, mParam.mYoScene.getTiledTexture("Swirl"));
		long[] frameDurat = { 300, 300, 300 };
		mSwirl.animate(frameDurat, 0, 2, 2, new ScyllaTentacleShowListener(this));
		
		mUpdateHandler = new ScyllaTentacleCollisionHandler(this);
		registerUpdateHandler(mUpdateHandler);

		mParam.mYoScene.mScene.attachChild(mSwirl);
		mParam.mYoScene.mScene.attachChild(this);
		mSwirl.setZIndex((int) mSwirl.getY());
		mParam.mYoScene.configZIndex(this);
		setVisible(false);
	}


	public void remove() {
		mParam.mYoScene.getBaseActivity().runOnUpdateThread( new ScyllaTentacleDetachTask(this) );
	}

	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Keeps the swirl at a fixed (+50, +97) offset, so moving the tentacle also moves its
		// swirl.
		mSwirl.setPosition(x + 50, y + 97);
	}
	

	public void showTentacle() {
		setVisible(true);
		mShowTentacle = true;
		long[] frate = {300, 300, 300};
		animate(frate, 0, 2, 0, new TentacleRemoveListener(this));
	}

}
