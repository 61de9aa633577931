/*
 * Builds the stage-select map: fifteen stage markers and fourteen path segments kept in
 * index-aligned lists, four map overlays, a shop tab, a back arrow and a help button. onEnterScene
 * reads "CurrentStage" from the "Save1" file fetched in loadScene. From it, onEnterScene decides
 * which overlays, markers and paths to show, which tile each marker uses and which markers accept
 * touches. A separate MenuScene holds three help pages. showHelp picks one page and sets
 * mIsShowHelp, which onKeyDown checks so the back key closes help before leaving for "TitleScene".
 * loadScene must run before onEnterScene.
 */
package com.welmelor.windCaptain.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;

import unnamed.BitmapTextureAtlas;
import unnamed.StageSelectCloseHelpButton;
import unnamed.Entity;
import unnamed.StageSelectHintButton;
import unnamed.StageSelectNextHelpButton;
import unnamed.StageSelectPrevHelpButton;
import unnamed.MenuScene;
import unnamed.HintButton;
import unnamed.StageSelectBackButton;
import unnamed.SaveFile;
import unnamed.Sprite;
import unnamed.StageSelectButton1;
import unnamed.StageSelectButton10;
import unnamed.StageSelectButton11;
import unnamed.StageSelectButton12;
import unnamed.StageSelectButton13;
import unnamed.StageSelectButton14;
import unnamed.StageSelectButton15;
import unnamed.StageSelectButton2;
import unnamed.StageSelectButton3;
import unnamed.StageSelectButton4;
import unnamed.StageSelectButton5;
import unnamed.StageSelectButton6;
import unnamed.StageSelectButton7;
import unnamed.StageSelectButton8;
import unnamed.StageSelectButton9;
import unnamed.StageSelectUpgradeButton;
import unnamed.TextLabel;
import unnamed.TextureOptions;
import unnamed.TiledSprite;
import unnamed.YoScene;

public class StageSelectScene extends YoScene
{
	String TAG = "StageSelectScene";
	/**
	 * Assigned in loadScene. Its "CurrentStage" and "HintClicked" values control what the map
	 * shows.
	 */
	public SaveFile mSave;

	Sprite mStage1Map;
	Sprite mStage2Map;
	Sprite mStage3Map;
	Sprite mStage4Map;
	Sprite mStage5Map;

	TiledSprite mStage1;
	TiledSprite mStage2;
	TiledSprite mStage3;
	TiledSprite mStage4;
	TiledSprite mStage5;
	TiledSprite mStage6;
	TiledSprite mStage7;
	TiledSprite mStage8;
	TiledSprite mStage9;
	TiledSprite mStage10;
	TiledSprite mStage11;
	TiledSprite mStage12;
	TiledSprite mStage13;
	TiledSprite mStage14;
	TiledSprite mStage15;

	Sprite mPath1;
	Sprite mPath2;
	Sprite mPath3;
	Sprite mPath4;
	Sprite mPath5;
	Sprite mPath6;
	Sprite mPath7;
	Sprite mPath8;
	Sprite mPath9;
	Sprite mPath10;
	Sprite mPath11;
	Sprite mPath12;
	Sprite mPath13;
	Sprite mPath14;
	Sprite mHelp1;
	Sprite mHelp2;
	Sprite mHelp3;

	TextLabel mShop;

	public HintButton mClickBtn;

	/**
	 * Raw lists, so every read is cast back to Sprite or TiledSprite. Path index k belongs with
	 * stage index k+1 and ends up visible exactly when that marker is visible.
	 */
	ArrayList mPathList = new ArrayList();
	ArrayList mStageList = new ArrayList();
	public int mCurrentHelpIndex = 0;
	/**
	 * True while a help page is showing. showHelp sets it and the back key clears it.
	 */
	public boolean mIsShowHelp = false;
	public MenuScene mHelpScene;

	public StageSelectScene(YoActivity activity)
	{
		super(activity);
		// create texture
		BitmapTextureAtlas mapTexture1 = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.createTexture("Stage1", mapTexture1, "map.jpg", 0, 0);

		// map_0 and map_1 share one 512x512 atlas, with map_1 placed at y 294, so map_0 must be no
		// taller than 294 pixels.
		BitmapTextureAtlas mapTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);
		this.createTexture("Stage2", mapTexture2, "map_0.png", 0, 0);
		this.createTexture("Stage3", mapTexture2, "map_1.png", 0, 294);

		BitmapTextureAtlas mapTexture3 = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);
		this.createTexture("Stage4", mapTexture3, "map_2.png", 0, 0);

		BitmapTextureAtlas mapTexture4 = new BitmapTextureAtlas(512, 256, TextureOptions.DEFAULT);
		this.createTexture("Stage5", mapTexture4, "map_3.png", 0, 0);

		BitmapTextureAtlas stageBtnTexture = new BitmapTextureAtlas(128, 64, TextureOptions.DEFAULT);
		// Cut into 3 columns by 1 row, giving marker tiles 0, 1 and 2, which onEnterScene switches
		// between.
		this.createTexture("StageIndicator", stageBtnTexture, "point.png", 0, 0, 3, 1);

		BitmapTextureAtlas pathTexture = new BitmapTextureAtlas(256, 64, TextureOptions.DEFAULT);
		this.createTexture("Path0", pathTexture, "line_0.png", 0, 0);
		this.createTexture("Path1", pathTexture, "line_1.png", 57, 0);
		this.createTexture("Path2", pathTexture, "line_2.png", 153, 0);

		BitmapTextureAtlas tabTexture = new BitmapTextureAtlas(128, 256, TextureOptions.DEFAULT);
		this.createTexture("Tab", tabTexture, "tab.png", 0, 0);

		BitmapTextureAtlas leftArrowTexture = new BitmapTextureAtlas(128, 64, TextureOptions.DEFAULT);
		this.createTexture("LeftArrow", leftArrowTexture, "return.png", 0, 0);

		BitmapTextureAtlas helpTexture = new BitmapTextureAtlas(128, 128, TextureOptions.DEFAULT);
		this.createTexture("Help", helpTexture, "help.png", 0, 0);

		BitmapTextureAtlas closeTexture = new BitmapTextureAtlas(128, 128, TextureOptions.DEFAULT);
		this.createTexture("Close", closeTexture, "close.png", 0, 0);

		BitmapTextureAtlas helpTexture1 = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.createTexture("Help1", helpTexture1, "teach_0.jpg", 0, 0);

		BitmapTextureAtlas helpTexture2 = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.createTexture("Help2", helpTexture2, "teach_1.jpg", 0, 0);

		BitmapTextureAtlas helpTexture3 = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.createTexture("Help3", helpTexture3, "teach_2.jpg", 0, 0);

		mEngine.getTextureManager().loadTextures(mapTexture1, mapTexture2, mapTexture3, mapTexture4, stageBtnTexture, pathTexture, tabTexture, leftArrowTexture,
				helpTexture, closeTexture, helpTexture1, helpTexture2, helpTexture3);

		// The animated hint uses a 2-by-1 tiled texture with ALTERNATE options and is loaded in
		// its own call after the others.
		BitmapTextureAtlas clickTexture = new BitmapTextureAtlas(256, 128, TextureOptions.ALTERNATE);
		this.createTexture("Click", clickTexture, "click.png", 0, 0, 2, 1);
		mEngine.getTextureManager().loadTextures(clickTexture);
	}

	@Override
	public void loadScene()
	{
		mSave = mSaveManager.getExistingFile("Save1");

		mStage1Map = new Sprite(0, 0, this.getTexture("Stage1"));
		mStage2Map = new Sprite(328, 168, this.getTexture("Stage2"));
		mStage3Map = new Sprite(152, 260, this.getTexture("Stage3"));
		mStage4Map = new Sprite(152, 0, this.getTexture("Stage4"));
		mStage5Map = new Sprite(329, 0, this.getTexture("Stage5"));

		mScene.attachChild(mStage1Map);
		mScene.attachChild(mStage2Map);
		mScene.attachChild(mStage3Map);
		mScene.attachChild(mStage4Map);
		mScene.attachChild(mStage5Map);

		// Each marker gets its own deepCopy of the indicator region, so setting the tile index on
		// one marker leaves the other markers' tiles unchanged.
		mStage1 = new StageSelectButton1(this, 646, 250, this.getTiledTexture("StageIndicator").deepCopy());
		mStage2 = new StageSelectButton2(this, 647, 366, this.getTiledTexture("StageIndicator").deepCopy());
		mStage3 = new StageSelectButton3(this, 570, 332, this.getTiledTexture("StageIndicator").deepCopy());
		mStage4 = new StageSelectButton4(this, 498, 335, this.getTiledTexture("StageIndicator").deepCopy());
		mStage5 = new StageSelectButton5(this, 407, 411, this.getTiledTexture("StageIndicator").deepCopy());
		mStage6 = new StageSelectButton6(this, 404, 300, this.getTiledTexture("StageIndicator").deepCopy());
		mStage7 = new StageSelectButton7(this, 327, 338, this.getTiledTexture("StageIndicator").deepCopy());
		mStage8 = new StageSelectButton8(this, 243, 410, this.getTiledTexture("StageIndicator").deepCopy());
		mStage9 = new StageSelectButton9(this, 229, 299, this.getTiledTexture("StageIndicator").deepCopy());
		mStage10 = new StageSelectButton10(this, 313, 220, this.getTiledTexture("StageIndicator").deepCopy());
		mStage11 = new StageSelectButton11(this, 369, 165, this.getTiledTexture("StageIndicator").deepCopy());
		mStage12 = new StageSelectButton12(this, 332, 104, this.getTiledTexture("StageIndicator").deepCopy());
		mStage13 = new StageSelectButton13(this, 419, 35, this.getTiledTexture("StageIndicator").deepCopy());
		mStage14 = new StageSelectButton14(this, 485, 72, this.getTiledTexture("StageIndicator").deepCopy());
		mStage15 = new StageSelectButton15(this, 575, 5, this.getTiledTexture("StageIndicator").deepCopy());

		// List order is stage order. onEnterScene treats index i as stage i+1, so adding or
		// reordering markers shifts every threshold it uses.
		mStageList.add(mStage1);
		mStageList.add(mStage2);
		mStageList.add(mStage3);
		mStageList.add(mStage4);
		mStageList.add(mStage5);
		mStageList.add(mStage6);
		mStageList.add(mStage7);
		mStageList.add(mStage8);
		mStageList.add(mStage9);
		mStageList.add(mStage10);
		mStageList.add(mStage11);
		mStageList.add(mStage12);
		mStageList.add(mStage13);
		mStageList.add(mStage14);
		mStageList.add(mStage15);

		mScene.attachChild(mStage1);
		mScene.attachChild(mStage2);
		mScene.attachChild(mStage3);
		mScene.attachChild(mStage4);
		mScene.attachChild(mStage5);
		mScene.attachChild(mStage6);
		mScene.attachChild(mStage7);
		mScene.attachChild(mStage8);
		mScene.attachChild(mStage9);
		mScene.attachChild(mStage10);
		mScene.attachChild(mStage11);
		mScene.attachChild(mStage12);
		mScene.attachChild(mStage13);
		mScene.attachChild(mStage14);
		mScene.attachChild(mStage15);

		// The paths reuse three segment images through rotation and flipping. Only the sprites
		// that are flipped take a deepCopy of their region, which keeps the flip off the other
		// sprites sharing that region.
		mPath1 = new Sprite(629, 318, this.getTexture("Path1"));
		mPath1.setRotation(90);

		mPath2 = new Sprite(582, 364, this.getTexture("Path2"));

		mPath3 = new Sprite(527, 331, this.getTexture("Path0").deepCopy());
		mPath3.setFlippedHorizontal(true);

		mPath4 = new Sprite(434, 389, this.getTexture("Path1"));
		mPath4.setRotation(135);

		mPath5 = new Sprite(366, 369, this.getTexture("Path1"));
		mPath5.setRotation(-90);

		mPath6 = new Sprite(339, 280, this.getTexture("Path2").deepCopy());
		mPath6.setFlippedVertical(true);

		mPath7 = new Sprite(265, 388, this.getTexture("Path1"));
		mPath7.setRotation(135);

		mPath8 = new Sprite(205, 367, this.getTexture("Path1"));
		mPath8.setRotation(-93);

		mPath9 = new Sprite(238, 261, this.getTexture("Path1"));
		mPath9.setRotation(-45);

		mPath10 = new Sprite(339, 206, this.getTexture("Path0").deepCopy());
		mPath10.setRotation(-45);
		mPath10.setFlippedVertical(true);

		mPath11 = new Sprite(339, 146, this.getTexture("Path0"));
		mPath11.setRotation(-135);

		mPath12 = new Sprite(342, 71, this.getTexture("Path1"));
		mPath12.setRotation(-45);

		mPath13 = new Sprite(438, 73, this.getTexture("Path0").deepCopy());
		mPath13.setFlippedVertical(true);
		mPath13.setRotation(45);

		mPath14 = new Sprite(495, 40, this.getTexture("Path1"));
		mPath14.setRotation(-45);

		// Same order rule as mStageList: mPathList index k is the segment shown together with
		// stage index k+1.
		mPathList.add(mPath1);
		mPathList.add(mPath2);
		mPathList.add(mPath3);
		mPathList.add(mPath4);
		mPathList.add(mPath5);
		mPathList.add(mPath6);
		mPathList.add(mPath7);
		mPathList.add(mPath8);
		mPathList.add(mPath9);
		mPathList.add(mPath10);
		mPathList.add(mPath11);
		mPathList.add(mPath12);
		mPathList.add(mPath13);
		mPathList.add(mPath14);

		mScene.attachChild(mPath1);
		mScene.attachChild(mPath2);
		mScene.attachChild(mPath3);
		mScene.attachChild(mPath4);
		mScene.attachChild(mPath5);
		mScene.attachChild(mPath6);
		mScene.attachChild(mPath7);
		mScene.attachChild(mPath8);
		mScene.attachChild(mPath9);
		mScene.attachChild(mPath10);
		mScene.attachChild(mPath11);
		mScene.attachChild(mPath12);
		mScene.attachChild(mPath13);
		mScene.attachChild(mPath14);

		StageSelectUpgradeButton tabButton = new StageSelectUpgradeButton(this, 680, 50, this.getTexture("Tab"));
		mScene.attachChild(tabButton);
		mScene.registerTouchArea(tabButton);

		mShop = new TextLabel(710, 20, this.getFont("White32"), "SHOP", 15);
		mScene.attachChild(mShop);

		StageSelectBackButton leftArrow = new StageSelectBackButton(this, 7, 426, this.getTexture("LeftArrow"));
		mScene.attachChild(leftArrow);
		mScene.registerTouchArea(leftArrow);

		StageSelectHintButton helpBtn = new StageSelectHintButton(this, 0, 0, this.getTexture("Help"));
		mScene.attachChild(helpBtn);
		mScene.registerTouchArea(helpBtn);

		// The help pages live in their own MenuScene, so the prev, next and close buttons register
		// their touch areas there and not on the map scene.
		mHelpScene = new MenuScene(this.getCamera());

		mHelpScene.setBackgroundEnabled(false);

		mHelp1 = new Sprite(0, 0, this.getTexture("Help1"));
		mHelpScene.attachChild(mHelp1);

		mHelp2 = new Sprite(0, 0, this.getTexture("Help2"));
		mHelpScene.attachChild(mHelp2);

		mHelp3 = new Sprite(0, 0, this.getTexture("Help3"));
		mHelpScene.attachChild(mHelp3);

		StageSelectPrevHelpButton helpReturnBtn = new StageSelectPrevHelpButton(this, 240, 430, this.getTexture("LeftArrow"));
		mHelpScene.attachChild(helpReturnBtn);
		mHelpScene.registerTouchArea(helpReturnBtn);

		// The next button flips a copy of the back-arrow region so it points the other way. The
		// shared original stays unflipped for the other two arrow buttons.
		StageSelectNextHelpButton helpNextBtn = new StageSelectNextHelpButton(this, 450, 430, this.getTexture("LeftArrow").deepCopy());
		helpNextBtn.setFlippedHorizontal(true);
		mHelpScene.attachChild(helpNextBtn);
		mHelpScene.registerTouchArea(helpNextBtn);

		StageSelectCloseHelpButton closeBtn = new StageSelectCloseHelpButton(this, 705, -6, this.getTexture("Close"));
		mHelpScene.attachChild(closeBtn);
		mHelpScene.registerTouchArea(closeBtn);

		// The animated hint is created only while "HintClicked" is not "true", so mClickBtn stays
		// null when the save already holds "true".
		if (!mSave.getValue("HintClicked").equals("true"))
		{
			mClickBtn = new HintButton(25, 84, this.getTiledTexture("Click"));
			mClickBtn.animate(200L);
			mScene.attachChild(mClickBtn);
		}

	}

	@Override
	public void onEnterScene()
	{
		// Starts the map music only when it is not already playing, so entering the scene while
		// the track plays does not restart it.
		if (!getMusic("MusicMap").isPlaying())
		{
			playMusic("MusicMap");
		}

		this.setHUD("null");

		// All four overlays are hidden first, so the threshold checks below only switch on the
		// ones that the current progress reaches.
		mStage2Map.setVisible(false);
		mStage3Map.setVisible(false);
		mStage4Map.setVisible(false);
		mStage5Map.setVisible(false);

		String preStage = mSave.getValue("CurrentStage");
		// The save holds the text "null" before any stage is recorded. In that case only stage 1
		// is shown, using tile 1.
		if (preStage.equals("null")) // means new game
		{
			Log.d(TAG, "null cfg ");
			mStage1.setCurrentTileIndex(1);

			// Starting at index 1 hides every marker except the first, and hides path i-1 along
			// with each hidden marker.
			for (int i = 1; i < mStageList.size(); i++)
			{
				((TiledSprite) mStageList.get(i)).setVisible(false);

				if ((i - 1) < mPathList.size())
				{
					((Sprite) mPathList.get(i - 1)).setVisible(false);
				}
			}
		}
		else
		{
			// A non-numeric value makes Integer.valueOf throw NumberFormatException. Example:
			// currentStage 7 is above 6 and above 3, so the stage 3 and stage 2 overlays appear
			// while the stage 4 and stage 5 overlays stay hidden.
			int currentStage = Integer.valueOf(preStage);
			Log.d(TAG, "current cfg stage =  " + Integer.toString(currentStage));
			if (currentStage > 12)
			{
				mStage5Map.setVisible(true);
			}

			if (currentStage > 9)
			{
				mStage4Map.setVisible(true);
			}

			if (currentStage > 6)
			{
				mStage3Map.setVisible(true);
			}

			if (currentStage > 3)
			{
				mStage2Map.setVisible(true);
			}

			// Shows markers 0 to currentStage-1. Every third stage (indices 2, 5, 8, 11 and 14)
			// gets tile 2 and the rest get tile 0.
			for (int i = 0; i < currentStage; i++)
			{
				((TiledSprite) mStageList.get(i)).setVisible(true);

				if ((i + 1) % 3 == 0)
				{
					Log.d(TAG, "set stage " + Integer.toString(i) + "tile to 2");
					((TiledSprite) mStageList.get(i)).setCurrentTileIndex(2);
				}
				else
				{
					Log.d(TAG, "set stage " + Integer.toString(i) + "tile to 0");
					((TiledSprite) mStageList.get(i)).setCurrentTileIndex(0);
				}

				// This also shows path index currentStage-1, which the next loop hides again at j
				// = currentStage. The net result is that paths 0 to currentStage-2 are visible,
				// one for each visible marker after the first.
				if (i < mPathList.size())
				{
					((Sprite) mPathList.get(i)).setVisible(true);
				}
			}

			// Hides the markers not yet reached. For example, currentStage 5 hides marker indices
			// 5 to 14 and path indices 4 to 13.
			for (int j = currentStage; j < mStageList.size(); j++)
			{
				((TiledSprite) mStageList.get(j)).setVisible(false);

				if ((j - 1) < mPathList.size())
				{
					((Sprite) mPathList.get(j - 1)).setVisible(false);
				}
			}

			// The latest reached marker switches to tile 1 unless all 15 have been reached. For
			// example, currentStage 5 gives index 4 tile 1, replacing the 0 set by the loop. At
			// 15, index 14 keeps the tile 2 set above.
			if (currentStage != mStageList.size())
			{
				((TiledSprite) mStageList.get(currentStage - 1)).setCurrentTileIndex(1);

			}

		}

		// The visible markers form a prefix of the list, so the loop registers touch areas from
		// the start and stops at the first hidden marker.
		for (int q = 0; q < mStageList.size(); q++)
		{
			if (((TiledSprite) mStageList.get(q)).isVisible())
			{
				// Unregistering first keeps repeated entries into the scene from registering the
				// same marker twice.
				mScene.unregisterTouchArea((Entity) mStageList.get(q));
				mScene.registerTouchArea((Entity) mStageList.get(q));
			}
			else
			{
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		boolean handled = false;

		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			// With help open, the back key only closes the help MenuScene, and otherwise it leaves
			// for "TitleScene". In both cases the down action is consumed.
			if (mIsShowHelp)
			{
				mIsShowHelp = false;
				mHelpScene.back();
			}
			else
			{
				toScene("TitleScene");
			}

			handled = true;
		}

		return handled;
	}

	/**
	 * Sets mIsShowHelp and shows exactly one page for index 0, 1 or 2. Any other index still sets
	 * the flag but leaves page visibility as it was.
	 */
	public final void showHelp(int index)
	{
		mIsShowHelp = true;
		switch (index)
		{
			case 0:
				mHelp1.setVisible(true);
				mHelp2.setVisible(false);
				mHelp3.setVisible(false);
				break;

			case 1:
				mHelp1.setVisible(false);
				mHelp2.setVisible(true);
				mHelp3.setVisible(false);
				break;
			case 2:
				mHelp1.setVisible(false);
				mHelp2.setVisible(false);
				mHelp3.setVisible(true);
				break;
			default:
				break;
		}
	}

}
