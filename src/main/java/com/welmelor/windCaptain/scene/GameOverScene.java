/*
 * Game-over screen with retry and stage-select buttons over a failure background. The stage to
 * retry is kept in mPreviousStage. setPreviousStage must be called before retryScene, otherwise
 * the stage passed to StageManager is the default 0. The back key goes to "StageSelectScene".
 */
package com.welmelor.windCaptain.scene;

import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;
import com.welmelor.windCaptain.StageManager;

import unnamed.BitmapTextureAtlas;
import unnamed.RetryButton;
import unnamed.Sprite;
import unnamed.StageSelectButton;
import unnamed.TextureOptions;
import unnamed.YoScene;

public class GameOverScene extends YoScene
{

	/**
	 * Stage number passed to StageManager on retry. It stays 0 until setPreviousStage stores a
	 * value.
	 */
	int mPreviousStage = 0;

	public GameOverScene(YoActivity activity)
	{
		super(activity);

		// create texture
		BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.createTexture("FailedBG", bgTexture, "fail.jpg", 0, 0);
		mEngine.getTextureManager().loadTextures(bgTexture);

		// Each button image gets its own 256x128 atlas, and all three are loaded in a single
		// loadTextures call.
		BitmapTextureAtlas RSTexture = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
		this.createTexture("RetryStage", RSTexture, "retry.png", 0, 0);
		BitmapTextureAtlas SSTexture = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
		this.createTexture("StageSelect", SSTexture, "stageSelect.png", 0, 0);
		BitmapTextureAtlas RETexture = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
		this.createTexture("Resume", RETexture, "resume.png", 0, 0);
		mEngine.getTextureManager().loadTextures(RSTexture, SSTexture, RETexture);
	}

	@Override
	public void loadScene()
	{
		Sprite bg = new Sprite(0, 0, this.getTexture("FailedBG"));
		mScene.attachChild(bg);

		RetryButton retryButton = new RetryButton(this, 36, 347, this.getTexture("RetryStage"));
		mScene.attachChild(retryButton);
		mScene.registerTouchArea(retryButton);

		StageSelectButton sSelectButton = new StageSelectButton(this, 500, 347, this.getTexture("StageSelect"));
		mScene.attachChild(sSelectButton);
		mScene.registerTouchArea(sSelectButton);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		boolean handled = false;

		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			toScene("StageSelectScene");
			handled = true;
		}

		return handled;
	}

	public void retryScene()
	{
		// The stage is set on StageManager before switching to "GameScene", so it is already in
		// place when the scene change starts.
		StageManager.getInstance().setStage(mPreviousStage);
		toScene("GameScene");
	}
	public void setPreviousStage(int stage)
	{
		mPreviousStage = stage;
	}
}
