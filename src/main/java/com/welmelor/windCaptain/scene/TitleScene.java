/*
 * Builds the title screen: the constructor loads every image into texture atlases, loadScene turns
 * them into sprites and touchable buttons, and onEnterScene starts the opening music. On the first
 * entry only, onEnterScene also slides the two side curtains off screen. loadScene looks textures
 * up by the names the constructor registers, so the constructor must run first. isFirstEnter is
 * the only state kept between entries, so later entries leave the curtains where the first slide
 * left them.
 */
package com.welmelor.windCaptain.scene;

import com.welmelor.lib.YoActivity;

import unnamed.YoScene;
import unnamed.TitleStartButton;
import unnamed.TitleSoundToggleButton;
import unnamed.TitleAchievementButton;
import unnamed.MoveModifier;
import unnamed.AnimatedSprite;
import unnamed.Sprite;
import unnamed.TextureOptions;
import unnamed.BitmapTextureAtlas;

public class TitleScene extends YoScene
{
	String TAG = "TitleScene";
	
	Sprite mBackground;
	Sprite mLeftCurtain, mRightCurtain, mTopCurtain;
	AnimatedSprite mSea, mAudioButton, mStartButton;
	Sprite mAchievementButton;

	boolean isFirstEnter = true;
	
	
	public TitleScene(YoActivity activity)
	{
		super(activity);
		
		BitmapTextureAtlas tBG = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		createTexture("TitleBG", tBG, "stage_2.jpg", 0, 0);
		
		BitmapTextureAtlas tLeftCurtain = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		createTexture("SideCurtain", tLeftCurtain, "stage_1.png", 0, 0);
		// The sea frames share the curtain atlas at x 587, and the trailing pair sets the tiling
		// that getTiledTexture reads for the animated sea.
		createTexture("TitleSea", tLeftCurtain, "stage_3.jpg", 587, 0, 1, 2);
		
		BitmapTextureAtlas tTopCurtain = new BitmapTextureAtlas(1024, 128, TextureOptions.DEFAULT);
		createTexture("TopCurtain", tTopCurtain, "stage_0.png", 0, 0);

		BitmapTextureAtlas tTitleButton = new BitmapTextureAtlas(1024, 256, TextureOptions.DEFAULT);
		createTexture("AudioButton", tTitleButton, "stagemusic.png", 0, 0, 2, 1);
		createTexture("AchievementButton", tTitleButton, "stageachievement.png", 374, 0);
		
		BitmapTextureAtlas tStartButton = new BitmapTextureAtlas(512, 256, TextureOptions.DEFAULT);
		createTexture("StartButton", tStartButton, "stageboat.png", 0, 0, 2, 1);
		
		mEngine.getTextureManager().loadTextures(
						tBG, 
						tLeftCurtain, 
						tTopCurtain,
						tTitleButton,
						tStartButton);
	}
	
	@Override
	public void loadScene()
	{
		mBackground = new Sprite(0, 0, getTexture("TitleBG"));
		mScene.attachChild(mBackground);
		
		mSea = new AnimatedSprite(207, 202, getTiledTexture("TitleSea"));
		mSea.animate(300);
		mScene.attachChild(mSea);
		
		mStartButton = new TitleStartButton(this, 300, 30, getTiledTexture("StartButton"));
		mStartButton.animate(300);
		mScene.attachChild(mStartButton);
		mScene.registerTouchArea(mStartButton);
		
		
		mAudioButton = new TitleSoundToggleButton(this, 40, 330, getTiledTexture("AudioButton"));
		// Tile 0 is chosen when sound is enabled and tile 1 when it is not, matching the setting
		// at load time.
		mAudioButton.setCurrentTileIndex(isSoundEnabled() ? 0 : 1);
		mScene.attachChild(mAudioButton);
		mScene.registerTouchArea(mAudioButton);
		
		mAchievementButton = new TitleAchievementButton(this, 570, 330, getTexture("AchievementButton"));
		mScene.attachChild(mAchievementButton);
		mScene.registerTouchArea(mAchievementButton);
		
		// The left curtain gets a deep copy of the shared region, so the horizontal flip below
		// does not also mirror the right curtain, which keeps the original.
		mLeftCurtain = new Sprite(0, 0, getTexture("SideCurtain").deepCopy());
		mScene.attachChild(mLeftCurtain);
		mLeftCurtain.getTextureRegion().setFlippedHorizontal(true);
		
		mRightCurtain = new Sprite(200, 0, getTexture("SideCurtain"));
		mScene.attachChild(mRightCurtain);
		
		mTopCurtain = new Sprite(0, 0, getTexture("TopCurtain"));
		mScene.attachChild(mTopCurtain);
	}

	@Override
	public void onEnterScene()
	{
		// Music starts only if it is not already playing, so coming back to the title does not
		// restart it.
		if (!this.getMusic("MusicOp").mMediaPlayer.isPlaying())
		{
			this.playMusic("MusicOp");
		}
		
		if (isFirstEnter)
		{
			isFirstEnter = false;
			
			// Clearing modifiers and resetting positions puts both curtains in their closed place
			// before the opening slide is registered.
			mLeftCurtain.clearEntityModifiers();
			mRightCurtain.clearEntityModifiers();

			mLeftCurtain.setPosition(0, 0);
			mRightCurtain.setPosition(200, 0);
			
			// Over one second the left curtain moves x from 0 to -420 and the right from 200 to
			// 630, with y held at 0.
			MoveModifier tMoveModifier1 = new MoveModifier(1f, 0, -420, 0, 0);
			tMoveModifier1.setRemoveWhenFinished(true);
			mLeftCurtain.registerEntityModifier(tMoveModifier1);
			
			MoveModifier tMoveModifier2 = new MoveModifier(1f, 200, 630, 0, 0);
			tMoveModifier2.setRemoveWhenFinished(true);
			mRightCurtain.registerEntityModifier(tMoveModifier2);
		}
	}
}
