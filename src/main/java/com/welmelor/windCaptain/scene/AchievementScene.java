/*
 * Shows a treasure gallery. The constructor packs the background and five treasure images into
 * texture atlases, loadScene builds the sprites and an OK button, and onEnterScene shows or hides
 * each treasure using the "Save1" save file. loadScene must run before onEnterScene, because
 * onEnterScene reads mSave and the treasure fields that loadScene sets. Visibility is worked out
 * again on every entry, so a boss cleared since the last visit appears without rebuilding the
 * scene. The back key returns to "TitleScene".
 */
package com.welmelor.windCaptain.scene;

import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import unnamed.AchievementOkButton;
import unnamed.BitmapTextureAtlas;
import unnamed.SaveFile;
import unnamed.SaveManager;
import unnamed.Sprite;
import unnamed.TextureOptions;
import unnamed.YoScene;

public class AchievementScene extends YoScene
{

	private Sprite achBG;
	private Sprite okBtn;

	private Sprite treasure0;
	private Sprite treasure1;
	private Sprite treasure2;
	private Sprite treasure3;
	private Sprite treasure4;

	/**
	 * Set in loadScene and holds the "ClearBossN" flags that are read on each entry.
	 */
	SaveFile mSave;

	public AchievementScene(YoActivity activity)
	{
		super(activity);
		// create texture
		BitmapTextureAtlas backgroundTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		createTexture("AchBGTexture", backgroundTexture, "achievement.jpg", 0, 0);
		mEngine.getTextureManager().loadTextures(backgroundTexture);

		// The five treasure images sit side by side on one 1024x256 atlas at x offsets 0, 230,
		// 416, 588 and 776, so each image must fit before the next offset.
		BitmapTextureAtlas treasureTexture = new BitmapTextureAtlas(1024, 256, TextureOptions.DEFAULT);
		createTexture("Treasure0", treasureTexture, "treasure_0.png", 0, 0);
		createTexture("Treasure1", treasureTexture, "treasure_1.png", 230, 0);
		createTexture("Treasure2", treasureTexture, "treasure_2.png", 416, 0);
		createTexture("Treasure3", treasureTexture, "treasure_3.png", 588, 0);
		createTexture("Treasure4", treasureTexture, "treasure_4.png", 776, 0);
		mEngine.getTextureManager().loadTextures(treasureTexture);
	}

	@Override
	public void loadScene()
	{
		mSave = SaveManager.getInstance().getExistingFile("Save1");
		mScene.setTouchAreaBindingEnabled(true);
		mScene.setBackgroundEnabled(false);

		achBG = new Sprite(0, 0, this.getTexture("AchBGTexture"));
		mScene.attachChild(achBG);

		treasure0 = new Sprite(309, 19, this.getTexture("Treasure0"));
		mScene.attachChild(treasure0);

		treasure1 = new Sprite(443, 59, this.getTexture("Treasure1"));
		mScene.attachChild(treasure1);

		treasure2 = new Sprite(24, 148, this.getTexture("Treasure2"));
		mScene.attachChild(treasure2);

		treasure3 = new Sprite(593, 22, this.getTexture("Treasure3"));
		mScene.attachChild(treasure3);

		treasure4 = new Sprite(135, 80, this.getTexture("Treasure4"));
		mScene.attachChild(treasure4);

		// The button uses the "OverBtn" texture key, not one of the keys created in this
		// constructor.
		okBtn = new AchievementOkButton(this, 10, 380, this.getTexture("OverBtn"));
		mScene.attachChild(okBtn);
		mScene.registerTouchArea(okBtn);

	}

	@Override
	public void onEnterScene()
	{
		// Treasure N-1 is shown only when the value of "ClearBossN" is exactly "true". Any other
		// value hides it, so this branch also undoes visibility left over from an earlier entry.
		if (mSave.getValue("ClearBoss1").equals("true"))
		{
			treasure0.setVisible(true);
		}
		else
		{
			treasure0.setVisible(false);
		}

		if (mSave.getValue("ClearBoss2").equals("true"))
		{
			treasure1.setVisible(true);
		}
		else
		{
			treasure1.setVisible(false);
		}

		if (mSave.getValue("ClearBoss3").equals("true"))
		{
			treasure2.setVisible(true);
		}
		else
		{
			treasure2.setVisible(false);
		}

		if (mSave.getValue("ClearBoss4").equals("true"))
		{
			treasure3.setVisible(true);
		}
		else
		{
			treasure3.setVisible(false);
		}

		if (mSave.getValue("ClearBoss5").equals("true"))
		{
			treasure4.setVisible(true);
		}
		else
		{
			treasure4.setVisible(false);
		}

	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		boolean handled = false;
		
		// Only the down action of the back key switches scenes, and returning true marks it
		// consumed. Every other key is reported as unhandled.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			toScene("TitleScene");
			handled = true;
		}
		
		return handled;
	}

}
