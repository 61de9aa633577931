/*
 * Final ending screen that shows a full-screen background with an OK button at (700, 380) and
 * starts "MusicFinalEnd" each time it is entered.
 */
package com.welmelor.windCaptain.scene;

import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import unnamed.BitmapTextureAtlas;
import unnamed.FinalEndOkButton;
import unnamed.Sprite;
import unnamed.TextureOptions;
import unnamed.YoScene;

public class FinalEndScene extends YoScene
{
	public FinalEndScene(YoActivity activity)
	{
		super(activity);
		// create texture
		BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.createTexture("FinalEndBG", bgTexture, "finalEnd.jpg", 0, 0);
		mEngine.getTextureManager().loadTextures(bgTexture);
	}

	@Override
	public void loadScene()
	{
		Sprite endBG = new Sprite(0, 0, this.getTexture("FinalEndBG"));
		mScene.attachChild(endBG);

		FinalEndOkButton okBtn = new FinalEndOkButton(this, 700, 380, this.getTexture("OverBtn"));
		mScene.attachChild(okBtn);
		mScene.registerTouchArea(okBtn);
	}

	@Override
	public void onEnterScene()
	{
		playMusic("MusicFinalEnd");
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		boolean handled = false;

		// The down action of the back key is marked handled without any scene change, so the back
		// key does not leave this screen.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			handled = true;
		}

		return handled;
	}
}
