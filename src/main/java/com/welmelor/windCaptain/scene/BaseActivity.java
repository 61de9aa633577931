/*
 * Sets up the game activity. onLoadEngine fixes an 800x480 landscape camera and ad settings before
 * delegating to the base class. onLoadResources loads the "Save1" save file, three fonts and the
 * HP and SP sprite sheets. onLoadScene starts on a logo scene that moves on to "TitleScene".
 */
package com.welmelor.windCaptain.scene;

import android.graphics.Color;
import android.view.Gravity;

import com.welmelor.lib.YoActivity;

import unnamed.BitmapTextureAtlas;
import unnamed.Engine;
import unnamed.Scene;
import unnamed.ScreenOrientation;
import unnamed.TextureOptions;
import unnamed.TimedTransitionScene;

public class BaseActivity extends YoActivity
{

	@Override
	public Engine onLoadEngine()
	{
		// These fields are assigned before calling super.onLoadEngine(), so they are already set
		// when the base implementation runs.
		CAMERA_HEIGHT = 480;
		CAMERA_WIDTH = 800;
		mOrientation = ScreenOrientation.LANDSCAPE;

		mUseAd = true;
		this.setProjectName("WindCaptain");
		mAdCode = "YOUR_AD_UNIT_ID";
		mAdPosition = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		return super.onLoadEngine();
	}

	@Override
	public void onLoadResources()
	{
		mSaveManager.getSaveFile("Save1").load();

		mEngine.setActivity(this);

		this.createFont("Black32", 32, Color.BLACK);

		this.createFont("White32", 32, Color.WHITE);

		this.createFont("Red32", 32, Color.RED);

		BitmapTextureAtlas texture = new BitmapTextureAtlas(64, 32, TextureOptions.ALTERNATE);
		// HP is cut into 2 columns by 1 row of its 64x32 atlas, and SP below is cut into 3 columns
		// by 1 row of a 128x32 atlas.
		this.createTexture("HP", texture, "hp.png", 0, 0, 2, 1);
		mEngine.getTextureManager().loadTextures(texture);

		BitmapTextureAtlas texture2 = new BitmapTextureAtlas(128, 32, TextureOptions.ALTERNATE);
		this.createTexture("SP", texture2, "sp.png", 0, 0, 3, 1);
		mEngine.getTextureManager().loadTextures(texture2);

		// The logo scene is registered under "LogoScene" with "TitleScene" as its target, and
		// onLoadScene loads it by that same key.
		this.addScene("LogoScene", new TimedTransitionScene(this, this, 1, "TitleScene"));
	}

	@Override
	public Scene onLoadScene()
	{
		this.loadScene("LogoScene");
		return this.getScene("LogoScene");
	}

}
