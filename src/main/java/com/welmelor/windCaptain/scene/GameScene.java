/*
 * Runs the main sailing stage. The constructor loads the texture atlases for the stage. loadScene
 * builds the background, HUD icons, overlays and sub-scenes once, and onEnterScene resets them
 * each time the stage is shown. Each frame, onUpdate scrolls the sea, counts down the entry delay,
 * checks for stage clear and advances the boss warning animation through the shared step counter.
 * Touches are queued to the update thread and turned into wind gusts that spend SP. The flags
 * mShowTreasure, mIsStageOver and step are checked by setPause and stageOver before either acts.
 */
package com.welmelor.windCaptain.scene;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welmelor.lib.YoActivity;
import com.welmelor.windCaptain.Arrow;
import com.welmelor.windCaptain.Boss;
import com.welmelor.windCaptain.Bullet;
import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.Player;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.StageManager;
import com.welmelor.windCaptain.Wind;
import com.welmelor.windCaptain.WindParam;

import java.util.ArrayList;

import unnamed.AnimatedSprite;
import unnamed.AutoParallaxBackground;
import unnamed.BitmapTextureAtlas;
import unnamed.Entity;
import unnamed.HUD;
import unnamed.InputListener;
import unnamed.UpdateHandler;
import unnamed.MenuScene;
import unnamed.MoveModifier;
import unnamed.OverButton;
import unnamed.ParallaxEntity;
import unnamed.PauseButton;
import unnamed.ResumeButton;
import unnamed.RetryButton;
import unnamed.SPRecoverEndCallback;
import unnamed.SPRecoverTimerCallback;
import unnamed.Scene;
import unnamed.Sprite;
import unnamed.StageSelectButton;
import unnamed.TextLabel;
import unnamed.TextureOptions;
import unnamed.TiledSprite;
import unnamed.TiledTextureRegion;
import unnamed.TimerHandler;
import unnamed.TouchEvent;
import unnamed.GameSceneTouchTask;
import unnamed.TreasureTimerCallback;
import unnamed.Vector2;
import unnamed.YoScene;

public class GameScene extends YoScene implements UpdateHandler, InputListener{
	String TAG = "GameScene";
	//objects
	private Sprite overBG, overBtn;
	/**
	 * Full-screen dim layer of the pause menu; onEnterScene and setPause reapply its 820 by 500
	 * scale whenever the stage is shown or resumed.
	 */
	Sprite black;
	TextLabel enemyKill, goldEarn;
	public Sprite mTreasureBG; 
	TextLabel mGold;
	public Sprite whiteDot;
	private Sprite warring;
	/**
	 * Ship created by the StageManager in loadScene and shared with Player; onEnterScene
	 * repositions and restyles it on every entry.
	 */
	Ship mPlayerShip;
	/**
	 * Drag start and current end points plus their difference, filled by sceneTouchEvent to aim
	 * the wind gust.
	 */
	Vector2 mPressedPos = new Vector2();
	Vector2 mReleasedPos = new Vector2();
	Vector2 mWindDirection = new Vector2();
	boolean mPressed = false;
	/**
	 * Counts update ticks while a finger is down; reset on ACTION_DOWN and advanced in onUpdate.
	 */
	int mPressedTime = 0;
	/**
	 * Horizontal texture offset of the sea, advanced 3 per frame and wrapped back to 0 once it
	 * passes 400.
	 */
	int mTexPosX = 0;
	/**
	 * Holds the ten HP icons in screen order, so index i is the (i+1)-th heart; updateHUD_HP and
	 * onEnterScene index into it.
	 */
	ArrayList mHPList = new ArrayList();//HUD_HP 的心心
	/**
	 * Ten SP icons in the same layout as mHPList; tile 0 marks a full slot, tile 1 a spent one and
	 * tile 2 a full slot while SP recovery is boosted.
	 */
	public ArrayList mSPList = new ArrayList();//HUD_SP 的風力
	Wind mWind;//風炸彈
	
	/**
	 * Repeating timer whose period is the player's SP recovery speed; changeSPRecoverRateFor
	 * shortens it temporarily and onEnterScene restores it.
	 */
	public TimerHandler mSPRecoverTimer;//定時器 回SP
	
	//onEnterScene動作時候的等待系統
	boolean mStartEnterSceneTimer = true;
	/**
	 * Counts update ticks after entering the stage; touch stays disabled until it reaches 15.
	 */
	int mEnterSceneTimer = 0;
	/**
	 * False during the entry delay; sceneTouchEvent ignores every touch while it is false.
	 */
	boolean mEnableTouch = true;
	
	//Boss Warring
	boolean isStartBossWarring = false;//用來控制在Boss警告畫面時，可以控制時間間隔
	/**
	 * Boss close-up images, one per boss; index bossID - 1 is chosen by startBossWarring.
	 */
	ArrayList mCloseUpSprites = new ArrayList();
	public StageManager mStageManager;
	
	//Canon Shot
	ArrayList mCanonList = new ArrayList();//子彈集合
	/**
	 * Both projectile lists are guarded by synchronized blocks on themselves, since add, remove
	 * and clearProjectile may run from different threads.
	 */
	ArrayList mArrowList = new ArrayList();//箭集合
	int mCurrentCanonIndex = 0;
	
	//bossWarring Step
	int mCurrentCloseUpID = 0;
	
	//Action
	int step = 0;
	
	//ArrayList
	ArrayList mRainSprites = new ArrayList();//下雨集合
	boolean mIsRaining = false;
	
	public boolean mShowTreasure = false;
	/**
	 * Treasure images indexed by the treasureID passed to showTreasure, five in all.
	 */
	public ArrayList mTreasureSprites = new ArrayList();//寶藏集合
	public int mCurrentTreasureID = 0;
	/**
	 * Kill and gold counts stashed by stageOver while the treasure screen is up, instead of
	 * opening the over menu.
	 */
	public int mEnemyKillCountTemp;//用來暫存擊殺數與金錢
	public int mGoldEarnCountTemp;
	
	//player
	public Player mPlayer;
	
	/**
	 * Uses the entity's bottom edge as its draw order, so objects lower on screen draw in front
	 * once onUpdate sorts the children; for example y 200 with height 64 gives z-index 264.
	 */
	public void configZIndex(Entity pEntity) {
		pEntity.setZIndex((int)(pEntity.getY() + pEntity.getHeight()));
	}
	
	public boolean getIsPause() {
		return mIsPause;
	}
	
	public Wind getWind(){
		return mWind;
	}

	public Ship getPlayerShip() {
		return mPlayerShip;
	}

	
	/**
	 * The scene registers itself both as touch listener and as per-frame update handler, so
	 * onSceneTouchEvent and onUpdate are called on this same object.
	 */
	public GameScene(YoActivity activity) {
		super(activity);
		mScene.setOnSceneTouchListener(this);
		mScene.registerUpdateHandler(this);
		mScene.setTouchAreaBindingEnabled(true);
		//bmp player
		BitmapTextureAtlas bmpTemp_Player = new BitmapTextureAtlas(1024, 1024, TextureOptions.SHIP);
		// The four player and boat sheets share one 1024 by 1024 atlas in a 2 by 2 grid of
		// 384-pixel cells; setPlayerShipTexture relies on the offsets 0 and 384 used here to
		// switch ship levels.
		createTexture("PlayerShipLv1", bmpTemp_Player, "boat_00.png", 0, 0, 3, 3);
		createTexture("PlayerShipLv2", bmpTemp_Player, "boat_01.png", 384, 0, 3, 3);
		createTexture("PlayerShipLv3", bmpTemp_Player, "boat_02.png", 0, 384, 3, 3);
		createTexture("Boat1", bmpTemp_Player, "boat_1.png", 384, 384, 3, 3);

		BitmapTextureAtlas bmpTemp_Boat = new BitmapTextureAtlas(1024, 1024, TextureOptions.SHIP);
		createTexture("Boat2", bmpTemp_Boat, "boat_2.png", 0, 0, 3, 3);
		createTexture("Boat3", bmpTemp_Boat, "boat_3.png", 384, 0, 3, 3);
		createTexture("Boat4", bmpTemp_Boat, "boat_4.png", 0, 384, 3, 3);
		createTexture("Boat5", bmpTemp_Boat, "boat_5.png", 384, 384, 3, 3);
		
		BitmapTextureAtlas bmpTemp_Boat6 = new BitmapTextureAtlas(1024, 1024, TextureOptions.SHIP);
		createTexture("Boat6", bmpTemp_Boat6, "boat_2.png", 0, 0, 3, 3);

		
		//bmp background
		BitmapTextureAtlas mBGTex = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("BG_Cloud", mBGTex, "bg_cloud.png", 0, 0);
		createTexture("BG_Cloud1", mBGTex, "bg_cloud_1.png", 0, 160);
		
		BitmapTextureAtlas mTempTex1 = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("BG_Sky", mTempTex1, "bg_sky.png", 0, 0);
		createTexture("BG_Sky1", mTempTex1, "bg_sky_1.png", 0, 160);
		createTexture("BG_Sky2", mTempTex1, "bg_sky_2.png", 0, 320);
		
		BitmapTextureAtlas mTempTex2 = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("BG_Island", mTempTex2, "bg_island.png", 0, 0);
		createTexture("BG_Island1", mTempTex2, "bg_island_1.png", 0, 80);
		createTexture("BG_Island2", mTempTex2, "bg_island_2.png", 0, 160);
		
		BitmapTextureAtlas mTempTex4 = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		// BG_Sea2 reuses the same sea image 400 pixels to the right in the atlas, which gives room
		// for the horizontal scrolling done in onUpdate.
		createTexture("BG_Sea", mTempTex4, "bg_sea.png", 0, 0);
		createTexture("BG_Sea2", mTempTex4, "bg_sea.png", 400, 0);
		
		//bmp effect
		BitmapTextureAtlas bmpTemp_Bullet = new BitmapTextureAtlas(64, 32, TextureOptions.COMMON);
		createTexture("Bullet", bmpTemp_Bullet, "bomb.png", 0, 0);
		createTexture("Bullet1", bmpTemp_Bullet, "bomb_1.png", 32, 0);
		
		BitmapTextureAtlas bmpTemp_Wind = new BitmapTextureAtlas(64, 64, TextureOptions.COMMON);
		createTexture("Wind", bmpTemp_Wind, "wind.png", 0, 0);
		
		BitmapTextureAtlas bmpTemp_Invisible = new BitmapTextureAtlas(64, 64, TextureOptions.COMMON);
		createTexture("Invisible", bmpTemp_Invisible, "invisible.png", 0, 0);
		
		BitmapTextureAtlas bmpTemp_Wave = new BitmapTextureAtlas(256, 128, TextureOptions.COMMON);
		createTexture("Wave", bmpTemp_Wave, "wave.png", 0, 0, 1, 3);
		
		BitmapTextureAtlas bmpTemp_Fish = new BitmapTextureAtlas(128, 64, TextureOptions.COMMON);
		createTexture("Fish", bmpTemp_Fish, "fish.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_Fog = new BitmapTextureAtlas(512,512, TextureOptions.COMMON);
		createTexture("Fog", bmpTemp_Fog, "fog.png", 0, 0);
		
		BitmapTextureAtlas bmpTemp_Ink = new BitmapTextureAtlas(128,128, TextureOptions.COMMON);
		createTexture("Ink", bmpTemp_Ink, "ink.png", 0, 0);
		
		BitmapTextureAtlas bmpTemp_SmallRock = new BitmapTextureAtlas(64, 32, TextureOptions.COMMON);
		createTexture("SmallRock", bmpTemp_SmallRock, "rock_0.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_MidRock = new BitmapTextureAtlas(128, 64, TextureOptions.COMMON);
		createTexture("MidRock", bmpTemp_MidRock, "rock_1.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_BigRock = new BitmapTextureAtlas(128, 64, TextureOptions.COMMON);
		createTexture("BigRock", bmpTemp_BigRock, "rock_2.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_Swirl = new BitmapTextureAtlas(256, 64, TextureOptions.COMMON);
		createTexture("Swirl", bmpTemp_Swirl, "swirl.png", 0, 0, 3, 1);
		
		BitmapTextureAtlas bmpTemp_PauseBtn = new BitmapTextureAtlas(64, 64, TextureOptions.COMMON);
		createTexture("PauseBtn",bmpTemp_PauseBtn , "pauseBtn.png", 0, 0);
		
		// Textures are created in batches and each batch is sent to the texture manager right
		// after its regions are defined.
		mEngine.getTextureManager().loadTextures(bmpTemp_Player, bmpTemp_Boat, bmpTemp_Boat6, mBGTex, mTempTex1, mTempTex2, 
				mTempTex4, bmpTemp_Bullet, bmpTemp_Wind, bmpTemp_Invisible, 
				bmpTemp_Wave, bmpTemp_Fish, bmpTemp_Fog, bmpTemp_Ink, bmpTemp_SmallRock, bmpTemp_MidRock, bmpTemp_BigRock, bmpTemp_Swirl, bmpTemp_PauseBtn);
		
		//bmp effect2
		BitmapTextureAtlas bmpTemp_Wave2 = new BitmapTextureAtlas(256, 128, TextureOptions.COMMON);
		createTexture("MidWave", bmpTemp_Wave2, "wave_mid.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_Wave3 = new BitmapTextureAtlas(256, 512, TextureOptions.COMMON);
		createTexture("LargeWave", bmpTemp_Wave3, "wave_large.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_Swirl2 = new BitmapTextureAtlas(512, 128, TextureOptions.COMMON);
		createTexture("LargeSwirl", bmpTemp_Swirl2, "swirl_large.png", 0, 0, 3, 1);
		
		//bmp boss
		BitmapTextureAtlas bmpTemp_Boss2 = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("Boss2", bmpTemp_Boss2, "boss_2.png", 0, 0, 2, 2);
		createTexture("Boss2Atk", bmpTemp_Boss2, "boss_2_atk.png", 800, 0, 3, 1);
		
		BitmapTextureAtlas bmpTemp_Boss3 = new BitmapTextureAtlas(512, 512, TextureOptions.COMMON);
		createTexture("Boss3", bmpTemp_Boss3, "boss_3.png", 0, 0, 2, 2);
		
		BitmapTextureAtlas bmpTemp_Boss4 = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("Boss4", bmpTemp_Boss4, "boss_4.png", 0, 0, 2, 2);
		
		BitmapTextureAtlas bmpTemp_Boss5 = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("Boss5", bmpTemp_Boss5, "boss_5.png", 0, 0, 2, 2);
		
		BitmapTextureAtlas bmpTemp_Boss5Atk = new BitmapTextureAtlas(512, 128, TextureOptions.COMMON);
		createTexture("Boss5Atk", bmpTemp_Boss5Atk, "boss_5_atk.png", 0, 0, 3, 1);
		
		BitmapTextureAtlas bmpTemp_Spawn = new BitmapTextureAtlas(1024, 256, TextureOptions.COMMON);
		createTexture("Mine", bmpTemp_Spawn, "mine.png", 0, 0, 2, 1);
		createTexture("Melody", bmpTemp_Spawn, "melody.png", 96, 0, 3, 1);
		createTexture("Arrow", bmpTemp_Spawn, "arrow.png", 672, 0, 2, 1);
		
		BitmapTextureAtlas mMonsterTex = new BitmapTextureAtlas(256, 128, TextureOptions.COMMON);
		createTexture("Monster", mMonsterTex, "monster.png", 0, 0, 2, 1);
		
		BitmapTextureAtlas bmpTemp_Boss1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.COMMON);
		createTexture("Boss1", bmpTemp_Boss1, "boss_1.png", 0, 0, 2, 2);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Wave2, bmpTemp_Wave3, bmpTemp_Swirl2, bmpTemp_Boss2, bmpTemp_Boss3, bmpTemp_Boss5Atk, bmpTemp_Boss4, bmpTemp_Boss5,
				bmpTemp_Spawn, mMonsterTex, bmpTemp_Boss1);
		
		//bmp closeUp
		BitmapTextureAtlas bmpTemp_CloseUp1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.COMMON);
		// Each close-up gets its own 1024 by 1024 atlas; startBossWarring later chooses one by
		// boss number.
		createTexture("CloseUp1", bmpTemp_CloseUp1, "closeUp_1.jpg", 0, 0);
		
		BitmapTextureAtlas bmpTemp_CloseUp2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.COMMON);
		createTexture("CloseUp2", bmpTemp_CloseUp2, "closeUp_2.jpg", 0, 0);
		
		BitmapTextureAtlas bmpTemp_CloseUp3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.COMMON);
		createTexture("CloseUp3", bmpTemp_CloseUp3, "closeUp_3.jpg", 0, 0);
		
		BitmapTextureAtlas bmpTemp_CloseUp4 = new BitmapTextureAtlas(1024, 1024, TextureOptions.COMMON);
		createTexture("CloseUp4", bmpTemp_CloseUp4, "closeUp_4.jpg", 0, 0);
		
		BitmapTextureAtlas bmpTemp_CloseUp5 = new BitmapTextureAtlas(1024, 1024, TextureOptions.COMMON);
		createTexture("CloseUp5", bmpTemp_CloseUp5, "closeUp_5.jpg", 0, 0);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_CloseUp1, bmpTemp_CloseUp2, bmpTemp_CloseUp3, bmpTemp_CloseUp4, bmpTemp_CloseUp5);
		
		//bmp Over
		BitmapTextureAtlas bmpTemp_Count = new BitmapTextureAtlas(512, 512, TextureOptions.COMMON);
		createTexture("OverBG", bmpTemp_Count, "count_0.png", 0, 0);
		createTexture("OverBtn", bmpTemp_Count, "count_1.png", 0, 401);
		createTexture("BlackDot", bmpTemp_Count, "blackDot.9.png", 0, 502);
		createTexture("WhiteDot", bmpTemp_Count, "whiteDot.9.png", 0, 504);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Count);
		
		//bmp warring;
		BitmapTextureAtlas bmpTemp_Warring = new BitmapTextureAtlas(512, 256, TextureOptions.COMMON);
		createTexture("BossWarring", bmpTemp_Warring, "bossWarring.png", 0, 0);
	
		mEngine.getTextureManager().loadTextures(bmpTemp_Warring);
		
		//bmp collide
		BitmapTextureAtlas bmpTemp_Collide0 = new BitmapTextureAtlas(64, 256, TextureOptions.COMMON);
		createTexture("Boss1Collide", bmpTemp_Collide0, "boss1_collide.png", 0, 0);
		createTexture("Boss2Collide", bmpTemp_Collide0, "boss2_collide.png", 0, 136);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Collide0);
		
		BitmapTextureAtlas bmpTemp_Collide1 = new BitmapTextureAtlas(256, 128, TextureOptions.COMMON);
		createTexture("Boss3Collide", bmpTemp_Collide1, "boss3_collide.png", 0, 0);
		createTexture("Boss4Collide", bmpTemp_Collide1, "boss4_collide.png", 31, 0);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Collide1);
		
		BitmapTextureAtlas bmpTemp_Collide2 = new BitmapTextureAtlas(128, 256, TextureOptions.COMMON);
		createTexture("Boss5Collide", bmpTemp_Collide2, "boss5_collide.png", 0, 0);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Collide2);
		
		//bmp explosion
		BitmapTextureAtlas bmpTemp_Explosion = new BitmapTextureAtlas(128, 128, TextureOptions.COMMON);
		createTexture("Explosion", bmpTemp_Explosion, "explosion_1.png", 0, 0, 2, 2);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Explosion);
		
		//bmp powerUp
		BitmapTextureAtlas bmpTemp_PowerUp = new BitmapTextureAtlas(128, 64, TextureOptions.COMMON);
		createTexture("PowerUp_HP", bmpTemp_PowerUp, "powerUp_HP.png", 0, 0, 2, 1);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_PowerUp);
		
		BitmapTextureAtlas bmpTemp_PowerUp1 = new BitmapTextureAtlas(128, 64, TextureOptions.COMMON);
		createTexture("PowerUp_SP", bmpTemp_PowerUp1, "powerUp_SP.png", 0, 0, 2, 1);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_PowerUp1);
		
		BitmapTextureAtlas bmpTemp_PowerUp2 = new BitmapTextureAtlas(128, 64, TextureOptions.COMMON);
		createTexture("PowerUp_SPD", bmpTemp_PowerUp2, "powerUp_SPD.png", 0, 0, 2, 1);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_PowerUp2);
		
		//bmp 動態下雨
		BitmapTextureAtlas bmpTemp_Rain = new BitmapTextureAtlas(256, 512, TextureOptions.COMMON);
		createTexture("Rain", bmpTemp_Rain, "rain.png", 0, 0, 2, 1);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Rain);
		
		//bmp 隱藏寶箱
		BitmapTextureAtlas bmpTemp_Treasure = new BitmapTextureAtlas(1024, 512, TextureOptions.COMMON);
		createTexture("TreasureBG", bmpTemp_Treasure, "treasure.jpg", 0, 0);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Treasure);
		
		//bmp 暫停系統
		BitmapTextureAtlas bmpTemp_Pause = new BitmapTextureAtlas(512, 512, TextureOptions.COMMON);
		createTexture("Pause", bmpTemp_Pause, "pause.png", 0, 0);
		
		mEngine.getTextureManager().loadTextures(bmpTemp_Pause);

		
		// Font used by the enemy-kill and gold labels of the stage-over menu.
		createFont("Black22", 22, Color.BLACK);
	}

	@Override
	public void loadScene() {
		//init stagemanager
		StageManager.init(this);
		mStageManager = StageManager.getInstance();
		
		// The layers scroll at different parallax factors, so the sky stays still, clouds drift
		// slowly and islands move fastest.
		AutoParallaxBackground mParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5f);
		mParallaxBackground.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(0, 0, getTexture("BG_Sky"))));
		mParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5.0f, new Sprite(0, 0, getTexture("BG_Cloud"))));
		mParallaxBackground.attachParallaxEntity(new ParallaxEntity(-10.0f, new Sprite(0, 80, getTexture("BG_Island"))));
		mScene.setBackground(mParallaxBackground);
		
		// Two sea sprites sit side by side at x 0 and 400 and are fetched by the name BG_Sea, the
		// region whose offset onUpdate scrolls.
		Sprite mBGSea2 = new Sprite(0, 160, getTexture("BG_Sea"));
		Sprite mBGSea = new Sprite(400, 160, getTexture("BG_Sea"));
		mScene.attachChild(mBGSea2);
		mScene.attachChild(mBGSea);
		
		// The wind gust is created off screen at (-100, -100) and only moved into view by
		// sceneTouchEvent.
		WindParam mParam = new WindParam(this, -100, -100, getTexture("Wind"));
		mWind = new Wind(mParam);
		mWind.setZIndex(800);
		
		//HUD
		mPlayerShip = mStageManager.createPlayerShip();
		mPlayer = Player.getInstance();
		mPlayer.setShip(mPlayerShip);
		
		
		ObjectControlSystem.init(this);
		
		HUD mainHUD = createHUD("HUD");
		
		//HP list
		for(int i = 0 ; i < 10 ; i ++){
			TiledSprite mHP = new TiledSprite(10 + i * 32, 10, getTiledTexture("HP").deepCopy());
			mHP.setCurrentTileIndex(0);
			mHPList.add(mHP);
			mainHUD.attachChild(mHP);
		}
		//SP list
		for(int i = 0; i < 10 ;i ++){
			TiledSprite mSP = new TiledSprite(i * 32 + 10, 52 ,getTiledTexture("SP").deepCopy());
			mSP.setCurrentTileIndex(0);
			mSPList.add(mSP);
			mainHUD.attachChild(mSP);
		}
		
		// Repeats every getSPRecoverySpeed() seconds and calls SPRecoverTimerCallback on each
		// tick.
		mSPRecoverTimer = new TimerHandler(Player.getInstance().getSPRecoverySpeed(), true, 
			    new SPRecoverTimerCallback(this));
		Log.d(TAG, "max sp = " + Integer.toString(mPlayer.getMaxSP()));
		mEngine.registerUpdateHandler(mSPRecoverTimer);
		
		//Gold
		mGold = new TextLabel(620, 20, getFont("White32"), "$" + " " + 0, 15);
		mGold.setColor(0, 0, 0);
		mScene.attachChild(mGold);
		
		//Warring
		warring = new Sprite(0, 0, getTexture("BossWarring"));
		warring.setVisible(false);
		mScene.attachChild(warring);
		
		//Close Up
		for(int i = 1 ; i <= 5 ; i ++){
			Sprite mCloseUp = new Sprite(0, 0, getTexture("CloseUp" + Integer.toString(i)));
			mCloseUp.setVisible(false);
			mCloseUpSprites.add(mCloseUp);
			mScene.attachChild(mCloseUp);
		}
		
		//Over Scene
		createOverScene();
		createPauseScene();//遊戲暫停子場景
		
		//whiteDot
		whiteDot = new Sprite(400, 240, getTexture("WhiteDot"));
		whiteDot.setZIndex(1999);
		whiteDot.setScale(820, 500);
		whiteDot.setVisible(false);
		mScene.attachChild(whiteDot);
		
		//rain
		TiledTextureRegion mRainTexture = getTiledTexture("Rain");
		// Eight rain columns spaced 100 pixels apart all animate continuously and are only shown
		// or hidden by setRain.
		for(int i = 0 ; i < 8 ; i ++){
			AnimatedSprite mSprite = new AnimatedSprite(i * 100, 0, mRainTexture);
			mSprite.setZIndex(850);
			mSprite.animate(100);
			mSprite.setVisible(false);
			mScene.attachChild(mSprite);
			mRainSprites.add(mSprite);
		}
		
		//Treasure
		mTreasureBG = new Sprite(0, 0, getTexture("TreasureBG"));
		mTreasureBG.setVisible(false);
		mTreasureBG.setZIndex(1100);
		mScene.attachChild(mTreasureBG);
		
		//Treasure Sprites
		Sprite mTreasure0 = new Sprite(388, 200, getTexture("Treasure0"));
		mTreasure0.setVisible(false);
		mScene.attachChild(mTreasure0);
		mTreasure0.setZIndex(1110);
		mTreasureSprites.add(mTreasure0);
		
		Sprite mTreasure1 = new Sprite(406, 166, getTexture("Treasure1"));
		mTreasure1.setVisible(false);
		mScene.attachChild(mTreasure1);
		mTreasure1.setZIndex(1110);
		mTreasureSprites.add(mTreasure1);
		
		Sprite mTreasure2 = new Sprite(406, 180, getTexture("Treasure2"));
		mTreasure2.setVisible(false);
		mScene.attachChild(mTreasure2);
		mTreasure2.setZIndex(1110);
		mTreasureSprites.add(mTreasure2);
		
		Sprite mTreasure3 = new Sprite(433, 118, getTexture("Treasure3"));
		mTreasure3.setVisible(false);
		mScene.attachChild(mTreasure3);
		mTreasure3.setZIndex(1110);
		mTreasureSprites.add(mTreasure3);
		
		Sprite mTreasure4 = new Sprite(386, 232, getTexture("Treasure4"));
		mTreasure4.setVisible(false);
		mScene.attachChild(mTreasure4);
		mTreasure4.setZIndex(1110);
		mTreasureSprites.add(mTreasure4);
		
		//pause Button
		PauseButton mPauseBtn = new PauseButton(this, 750, 20, getTexture("PauseBtn"));
		mScene.attachChild(mPauseBtn);
		mScene.registerTouchArea(mPauseBtn);
	}
	
	@Override
	public void onEnterScene() {
		Log.i(TAG, "onEnterScene");
		setHUD("HUD");
		// Touch is blocked here and reopened by onUpdate after 15 ticks, so a tap carried over
		// from the previous screen cannot fire a gust.
		mEnableTouch = false;
		mStartEnterSceneTimer = true;
		mIsPause = false;
		mEnterSceneTimer = 0;
		mCurrentCanonIndex = 0;
		mIsSPUp = false;
		mIsStageOver = false;
		// Resetting step to 0 matters because setPause refuses to pause while step is above 0.
		isStartBossWarring = false;//a stage left during the Boss warning
		step = 0;
		warring.setVisible(false);
		((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).setVisible(false);
		clearProjectile();
		// Shows one heart per point of max HP and hides the rest of the ten; this indexing assumes
		// max HP is no larger than the list size of 10.
		for(int i = 0 ; i < mPlayer.getMaxHP() ; i ++){
			((TiledSprite) mHPList.get(i)).setVisible(true);
			((TiledSprite) mHPList.get(i)).setCurrentTileIndex(0);
		}
		for(int i = mPlayer.getMaxHP() ; i < mHPList.size() ; i ++){
			((TiledSprite) mHPList.get(i)).setVisible(false);
		}
		
		//風力值
		for(int i = 0 ; i < mPlayer.getMaxSP() ; i ++){
			((TiledSprite)mSPList.get(i)).setVisible(true);
			((TiledSprite) mSPList.get(i)).setCurrentTileIndex(0);
		}
		// Same split for SP: the first getMaxSP() icons are shown full and the rest hidden.
		for(int i = mPlayer.getMaxSP(); i < mSPList.size() ; i ++){
			((TiledSprite) mSPList.get(i)).setVisible(false);
		}
		
		mPlayerShip.setVisible(true);
		mPlayerShip.setNormalAnimation();
		// The move modifier is removed before setting the position, so a movement left from the
		// last run cannot pull the ship away from (50, 240).
		mPlayerShip.unregisterMoveModifier();
		mPlayerShip.setPosition(50, 240);
		mPlayerShip.setFireRate();
		
		//設定船的SuperShip Mode
		mPlayerShip.setSuperShip(false);
		//設定主角船隻
		setPlayerShipTexture(mPlayer.getShipLv());
		
		// The save value comes back as the text "null" when no money has been stored, which is
		// shown as 0.
		String Money = mSaveManager.getExistingFile("Save1").getValue("Money");
		if(Money.equals("null")){
			mGold.setText("$ " + 0);
		}
		else{
			mGold.setText("$ " + Money);
		}
		
		// Reloads the recovery period, which may differ from the last run, and restarts the
		// repeating timer.
		mSPRecoverTimer.setTimerSeconds(mPlayer.getSPRecoverySpeed());
		mSPRecoverTimer.reset();
		
		// The stage is reset first and then marked as entered.
		mStageManager.resetStage();
		mStageManager.setEnterScene(true);
		black.setScale(820, 500);
	}

	@Override
	public void onExitScene() {
		//由stageManager统一管理
		mStageManager.clearAllShips();
		setHUD("null");
		if(mStageManager.getCurrentBoss() != null){
			mStageManager.getCurrentBoss().reset();
		}
		// setRain(false) also restores the cloud texture and the black gold color.
		setRain(false);//取消雨
		mStageManager.setEnterScene(false);
		mPlayerShip.stopFire();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mReturn = false;
		// Keys are ignored while the stage-over menu is showing; in that case the method returns
		// false.
		if(mScene.getChildScene() != overScene){
			// MENU toggles pause; setPause may still refuse, for example during the treasure
			// screen.
			if(keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN){
				if(mIsPause){
					setPause(false);
				}
				else{
					setPause(true);
				}
				mReturn = true;
			}
			else if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
				if(mIsPause){
					setPause(false);
				}
				else{
					toScene("StageSelectScene");
				}
				mReturn = true;
			}
		}
		return mReturn;
	}

	@Override
	public void onPause() {
		// Pauses when the activity pauses, unless already paused, so the pause sub-scene is not
		// set a second time.
		if(!mIsPause)
			setPause(true);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The touch is queued to the update thread with GameSceneTouchTask, and the event is
		// always reported as handled.
		mBaseActivity.runOnUpdateThread(new GameSceneTouchTask(this, pSceneTouchEvent));
		return true;
	}

	@Override//Update on Update Thread
	public void onUpdate(float pSecondsElapsed) {
		if(mStartEnterSceneTimer){
			mEnterSceneTimer ++ ;
			// At one increment per update tick, touch reopens on the 15th tick after entering.
			if(mEnterSceneTimer >= 15){
				mStartEnterSceneTimer = false;
				mEnterSceneTimer = 0;
				mEnableTouch = true;
			}
		}
		
		// Scrolls the sea 3 pixels per frame; after 134 frames the offset reaches 402, which is
		// past 400, so it wraps to 0.
		mTexPosX += 3;
		if(mTexPosX > 400){
			mTexPosX = 0;
		}
		getTexture("BG_Sea").setTextureOffset(mTexPosX, 0);
		
		if (mPressed) {
			mPressedTime++;
		}
		
		// Sorting every frame keeps the draw order in step with z-indices set by configZIndex and
		// the overlay layers.
		mScene.sortChildren();
		
		//通過舞台了
		if(mStageManager.getIsPlayerShipGo() && mPlayerShip.getX() >= 1000){
			mStageManager.stageClear();
		}
		
		Boss mBoss = mStageManager.getCurrentBoss();
		
		if(mBoss != null){
			// The boss is updated here only while getIsDie reports true.
			if(mBoss.getIsDie()){
				mBoss.update();
			}
		}
		
		//StartBossWarring
		if(isStartBossWarring){
				// The branches test the exact target x of the previous move, so each step waits
				// until its modifier has finished before the next one starts.
				if(((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).getX() == -1000 && step == 5){
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).setVisible(false);
					isStartBossWarring = false;
					// The close-up index is zero-based, so adding 1 turns it back into the boss
					// number passed to startBossWarring.
					mStageManager.startBossFight(mCurrentCloseUpID+ 1);
					step = 0;
				}
				else if(((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).getX() == 0 && step == 4){
					// Each new move clears the sprite's existing modifiers first, so only one
					// movement drives it at a time.
					MoveModifier mMoveModifier = new MoveModifier(1, 0, -1000, 0, 0);
					mMoveModifier.setRemoveWhenFinished(true);
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).clearEntityModifiers();
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).registerEntityModifier(mMoveModifier);
					step ++;
				}
				else if(((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).getX() == 1 && step == 3){
					MoveModifier mMoveModifier = new MoveModifier(2, 1, 0, 0, 0);
					mMoveModifier.setRemoveWhenFinished(true);
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).clearEntityModifiers();
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).registerEntityModifier(mMoveModifier);
					step ++;
				}
				//出現完
				else if(warring.getX() == -1000 && step == 2){
					warring.setVisible(false);
					MoveModifier mMoveModifier = new MoveModifier(1, 1000, 1, 0, 0);
					mMoveModifier.setRemoveWhenFinished(true);
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).setZIndex(2000);
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).setVisible(true);
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).clearEntityModifiers();
					((Sprite) mCloseUpSprites.get(mCurrentCloseUpID)).registerEntityModifier(mMoveModifier);
					step ++;
				}
				else if(warring.getX() == 219 && step == 1){
					// The one-pixel move from 220 to 219 in the previous step only holds the
					// banner in place for a second before this slide off screen.
					MoveModifier mMoveModifier = new MoveModifier(1, 219, -1000, 140, 140);
					mMoveModifier.setRemoveWhenFinished(true);
					warring.clearEntityModifiers();
					warring.registerEntityModifier(mMoveModifier);
					step ++;
				}
				else if(warring.getX() == 220 && step == 0){
					MoveModifier mMoveModifier = new MoveModifier(1, 220, 219, 140, 140);
					mMoveModifier.setRemoveWhenFinished(true);
					warring.clearEntityModifiers();
					warring.registerEntityModifier(mMoveModifier);
					step ++;
				}
		}
	}
	
	/**
	 * Adding and removing projectiles lock the same list that clearProjectile locks, so a clear
	 * cannot interleave with either call.
	 */
	public void addArrow(Arrow mArrow){
		synchronized(mArrowList){
			mArrowList.add(mArrow);
		}
	}
	
	public void removeArrow(Arrow mArrow){
		synchronized(mArrowList){
			mArrowList.remove(mArrow);
			Log.i(TAG, "remove bullet");
		}
	}
	
	public void addCanonBullet(Bullet mCanonBullet){
		synchronized(mCanonList){
			mCanonList.add(mCanonBullet);
		}
	}
	
	public void removeCanonBullet(Bullet mCanonBullet){
		synchronized(mCanonList){
			mCanonList.remove(mCanonBullet);
			Log.i(TAG, "remove bullet");
		}
	}

	@Override
	public void reset() {
		
	}
	
	public void sceneTouchEvent(TouchEvent touchEvent){
		// Touch is ignored while a sub-scene is open, during the boss warning, while the ship is
		// leaving the stage and during the entry delay.
		if (!mScene.hasChildScene() && !isStartBossWarring && !mStageManager.getIsPlayerShipGo() && mEnableTouch) {
			switch (touchEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:// 手指按下
				mPressedPos.x = touchEvent.getX();
				mPressedPos.y = touchEvent.getY();
				mPressedTime = 0;
				mPressed = true;
				
				// Ship touch areas are dropped for the length of the drag and restored on
				// ACTION_UP, so the swipe is not taken by a ship under the finger.
				mStageManager.unregesterAllShipTouchArea();
				break;
			case MotionEvent.ACTION_UP:// 手指放開的時候將拖拉方向轉換成Vector2
				mPressed = false;
				mReleasedPos.x = touchEvent.getX();
				mReleasedPos.y = touchEvent.getY();
				mWindDirection.x = mReleasedPos.x - mPressedPos.x;
				mWindDirection.y = mReleasedPos.y - mPressedPos.y;
				// 判斷是否滑動單位數超過10個
				if (mWindDirection.lengthSquared() >= 100 && mPlayer.getSP() > 0) { 
					playSound("SeWind");
					// SP is spent first, so the new SP value indexes the icon just emptied; with
					// SP 3, it drops to 2 and icon 2, the third one, is set to tile 1.
					mPlayer.changeSP(-1);
					((TiledSprite) mSPList.get(mPlayer.getSP())).setCurrentTileIndex(1);
					// Centers the gust on the press point, then sends it along the unit vector of
					// the drag.
					mWind.setPosition(mPressedPos.x - mWind.getWidth() / 2, mPressedPos.y- mWind.getHeight() / 2);
					mWind.moveTo(mWindDirection.normalized());
				}
				// Runs on every release, whether or not a gust fired, so ship touch areas always
				// come back.
				mStageManager.regesterAllShipTouchArea();
				break;
			case MotionEvent.ACTION_MOVE:// 手指移動
				// Move events only track the end point; the direction is computed on release.
				mReleasedPos.x = touchEvent.getX();
				mReleasedPos.y = touchEvent.getY();
				break;
			}
		}
	}
	
	public void setBackgroud(int mIndex){
		Log.d(TAG, "set background " + Integer.toString(mIndex));
		// The y offsets match where BG_Sky (rows 0, 160, 320) and BG_Island (rows 0, 80, 160)
		// variants were placed in their atlases; any other index leaves the background as it is.
		switch(mIndex){
		case 1:
			getTexture("BG_Sky").setTextureOffset(0, 0);
			getTexture("BG_Island").setTextureOffset(0, 0);
			break;
		case 2:
			getTexture("BG_Sky").setTextureOffset(0, 160);
			getTexture("BG_Island").setTextureOffset(0, 80);
			break;
		case 3:
			getTexture("BG_Sky").setTextureOffset(0, 320);
			getTexture("BG_Island").setTextureOffset(0, 160);
			break;
		}
	}
	
	public void setPlayerShipTexture(int mIndex){
		Log.i(TAG, "setPlayerShipTexture with lv " + Integer.toString(mIndex));
		// Level 1 to 3 select the atlas cells of PlayerShipLv1 to PlayerShipLv3; any other level
		// leaves the current texture.
		switch(mIndex){
		case 1:
			mPlayerShip.getTextureRegion().setTextureOffset(0, 0);
			break;
		case 2:
			mPlayerShip.getTextureRegion().setTextureOffset(384, 0);
			break;
		case 3:
			mPlayerShip.getTextureRegion().setTextureOffset(0, 384);
			break;
		}
	}
	
	public void setRain(boolean isTrue){
		mIsRaining = isTrue;
		// The loop assumes exactly the eight rain sprites made in loadScene.
		for(int i = 0 ; i < 8 ; i ++){
			((AnimatedSprite)mRainSprites.get(i)).setVisible(isTrue);
		}
		if(isTrue){
			// Offset 160 is the row where BG_Cloud1 was packed, which swaps in the rain clouds,
			// and the gold text turns white.
			getTexture("BG_Cloud").setTextureOffset(0, 160);
			mGold.setColor(1, 1, 1);
		}
		else{
			getTexture("BG_Cloud").setTextureOffset(0, 0);
			mGold.setColor(0, 0, 0);
		}
	}
	
	public MenuScene overScene;
	
	private void createOverScene(){
		overScene = new MenuScene(mBaseActivity.getCamera());
		// Dim layer stretched to 820 by 500 around (400, 240) behind the over panel.
		Sprite mBG = new Sprite(400.0f, 240.0f, getTexture("BlackDot"));
		mBG.setScale(820, 500);
		overScene.attachChild(mBG);
	    overBG = new Sprite(200, 0, getTexture("OverBG"));
	    overScene.attachChild(overBG);
	    enemyKill = new TextLabel(300, 140, getFont("Black22"), "Enemy Kill x 0", 15);
	    goldEarn = new TextLabel(305, 190, getFont("Black22"), "Gold Earn: 0", 15);
	    overScene.attachChild(enemyKill);
	    overScene.attachChild(goldEarn);
	    // The over button is registered as a touch area of the menu scene, not the main scene, so
	    // it only responds while that menu is shown.
	    overBtn = new OverButton(this, 350, 310, getTexture("OverBtn"));
	    overScene.attachChild(overBtn);
	    overScene.registerTouchArea(overBtn);
	    // With the menu background disabled, the frozen stage stays visible behind the dim layer.
	    overScene.setBackgroundEnabled(false);
	}
	
	public void stageOver(int enemyKillCount, int goldCount){
		// While the treasure screen is showing, the results are only stored in the temp fields and
		// no menu is opened.
		if(!mShowTreasure){
			// Setting mIsStageOver blocks pausing from here on.
			mIsStageOver = true;
			enemyKill.setText("Enemy Kill x " + Integer.toString(enemyKillCount));
			goldEarn.setText("Gold Earn: " + Integer.toString(goldCount));
			mBaseActivity.showAd(true);
			mScene.setChildScene(overScene, false, true, false);
		}
		else{
			mEnemyKillCountTemp = enemyKillCount;
			mGoldEarnCountTemp = goldCount;
		}
	}
	
	public void startBossWarring(int bossID){
		playSound("SeBossWarring");
		step = 0;
		warring.setVisible(true);
		// bossID is 1-based and the close-ups are stored from index 0, so this accepts bossID 1 to
		// 5.
		mCurrentCloseUpID = bossID - 1;
		isStartBossWarring = true;
		// The banner slides in from x 1000 to 220 in half a second; reaching 220 with step 0
		// starts the sequence in onUpdate.
		MoveModifier mMoveModifier = new MoveModifier(0.5f, 1000, 220, 140, 140);
		mMoveModifier.setRemoveWhenFinished(true);
		// Z-index 2000 puts the banner above the treasure and white overlays.
		warring.setZIndex(2000);
		
		warring.clearEntityModifiers();
		warring.registerEntityModifier(mMoveModifier);
	}
	
	public void updateGold(){
		Log.i(TAG, "update gold");
		int mGoldCount = mPlayer.getMoney();
		mGold.setText("$" + " " + Integer.toString(mGoldCount));
	}

	public void updateHUD_HP(int mCount){
		// Icons below mCount show tile 0 and the rest tile 1; for example with mCount 3, icons 0
		// to 2 are full and 3 to 9 empty.
		for(int i = 0 ; i < mHPList.size() ; i ++){
			if(i < mCount){
				((TiledSprite) mHPList.get(i)).setCurrentTileIndex(0);
			}
			else{
				((TiledSprite) mHPList.get(i)).setCurrentTileIndex(1);
			}
		}
	}
	
	/**
	 * Full slots use tile 2 instead of tile 0 while mIsSPUp is set, so the boosted state stays
	 * visible as SP changes.
	 */
	public void updateHUD_SP(int mCount){
		for(int i = 0 ; i < mHPList.size() ; i ++){
			if(i < mCount){
				if(!mIsSPUp)
					((TiledSprite) mSPList.get(i)).setCurrentTileIndex(0);
				else{
					((TiledSprite) mSPList.get(i)).setCurrentTileIndex(2);
				}
			}
			else{
				((TiledSprite) mSPList.get(i)).setCurrentTileIndex(1);
			}
		}
	}
	
	public void clearProjectile(){
		// Each bullet is hidden and removed from the game inside the lock, then the list is
		// emptied in one step.
		synchronized(mCanonList){
			Log.i(TAG, "array size = " + Integer.toString(mCanonList.size()));
			for(int i = 0 ; i < mCanonList.size(); i ++ ){
				Log.i(TAG, "set bullet visible false");
				((Bullet) mCanonList.get(i)).setVisible_noListRemove(false);
				((Bullet) mCanonList.get(i)).removeBullet();//將Bullet完整的從遊戲中移除
			}
			mCanonList.clear();
		}
		
		synchronized(mArrowList){
			Log.i(TAG, "array size = " + Integer.toString(mArrowList.size()));
			for(int i = 0 ; i < mArrowList.size() ; i ++ ){
				Log.i(TAG, "set bullet visible false");
				((Arrow) mArrowList.get(i)).setVisible_noListRemove(false);
				((Arrow) mArrowList.get(i)).removeArrow();
			}
			mArrowList.clear();
		}
	}
	
	//暫停項目
	public MenuScene pauseScene;
	/**
	 * True while the pause sub-scene is shown; only setPause changes it.
	 */
	public boolean mIsPause = false;
	
	private void createPauseScene(){
		pauseScene = new MenuScene(mBaseActivity.getCamera());
		// This dim layer is the shared field black, whose scale onEnterScene and setPause reapply.
		black = new Sprite(400.0f, 240.0f, getTexture("BlackDot"));
		black.setScale(820, 500);
		pauseScene.attachChild(black);
		
		Sprite pauseSprite = new Sprite(196, 22, getTexture("Pause"));
		pauseScene.attachChild(pauseSprite);
		
		// The three pause buttons are registered on the pause scene, so they only react while it
		// is shown.
		ResumeButton mResume = new ResumeButton(this, 292, 197, getTexture("Resume"));
		pauseScene.attachChild(mResume);
		pauseScene.registerTouchArea(mResume);
		
		RetryButton mRetry = new RetryButton(this, 120, 338, getTexture("RetryStage"));
		pauseScene.attachChild(mRetry);
		pauseScene.registerTouchArea(mRetry);
		
		StageSelectButton mStageSelect = new StageSelectButton(this, 444, 338, getTexture("StageSelect"));
		pauseScene.attachChild(mStageSelect);
		pauseScene.registerTouchArea(mStageSelect);
		
		pauseScene.setBackgroundEnabled(false);
	}
	
	public final void setPause(boolean isPause){
		// Pausing is refused while the treasure screen is shown, after the stage ends, and once
		// the boss warning has moved past step 0; in those cases mIsPause is left unchanged.
		if(!mShowTreasure){//显示宝箱时无法进行暂停
			if(!mIsStageOver){//关卡结束后无法进行暂停
				if(step <= 0){//Boss警告時无法暂停
					mIsPause = isPause;
					if(isPause){
						mScene.setChildScene(pauseScene, false, true, false);
					}else{
						// Resuming closes the pause sub-scene and reapplies the dim layer's scale.
						pauseScene.back();
						black.setScale(820, 500);
					}
				}
			}
		}
	}
	
	//隱藏寶箱項目
	
	public void showTreasure(int treasureID){
		// This flag also makes stageOver store its counts instead of opening the over menu.
		mShowTreasure = true;//用來控制這段時間內，Player不能按下過關按鈕
		mCurrentTreasureID = treasureID;
		((Sprite)mTreasureSprites.get(treasureID)).setVisible(true);
		mTreasureBG.setVisible(true);
		// Starts a repeating 5-second timer that calls TreasureTimerCallback.
		TimerHandler mTreasureTimer = new TimerHandler(5f, true, new TreasureTimerCallback(this));
		mEngine.registerUpdateHandler(mTreasureTimer);
	}
	
	public void changeSPRecoverRateFor(int seconds){
		// Shortens the SP recovery period by 0.8 s; with a recovery speed of 3 the timer fires
		// every 2.2 s until the end callback runs.
		mSPRecoverTimer.setTimerSeconds(mPlayer.getSPRecoverySpeed() - (float)0.8);
		mSPRecoverTimer.reset();
		// Setting mIsSPUp makes updateHUD_SP draw full slots with tile 2 while the boost lasts.
		mIsSPUp = true;
		for(int i = 0 ; i < mPlayer.getSP();i++){//加速狀態圖標
			((TiledSprite)mSPList.get(i)).setVisible(true);
			((TiledSprite)mSPList.get(i)).setCurrentTileIndex(2);
		}
		// One-shot timer, since the repeat flag is false; after the given seconds it calls
		// SPRecoverEndCallback.
		mEngine.registerUpdateHandler(
			new TimerHandler(seconds, false, new SPRecoverEndCallback(this))
		);
	}
	
	
	/**
	 * Set by stageOver and cleared by onEnterScene; setPause checks it to refuse pausing after the
	 * stage ends.
	 */
	boolean mIsStageOver = false;//關卡是否過關
	public boolean mIsSPUp = false;//SP加速模式
}
