/*
 * Runs the stage flow of a ship battle: it owns the list of ships in play, spawns enemy ships and
 * obstacles for each stage, decides when a stage turns into a boss fight, and settles money and
 * saved progress when a stage is cleared or failed. init builds a single instance from the game
 * scene, and its constructor registers a repeating engine timer and builds all five bosses hidden.
 * setStage resets the per-stage counters. The setStageN_MObject routines then add ships until
 * mMaxShipCount is reached, isNoMoreEnemy turns an emptied board into either a boss wave or the
 * player's exit, and stageClear or stageFail ends the run. The player ship sits in mShipList
 * alongside the enemies, so every list-size limit counts it.
 */
package com.welmelor.windCaptain;

import android.util.Log;

import com.welmelor.windCaptain.scene.GameOverScene;
import com.welmelor.windCaptain.scene.GameScene;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Scene;
import unnamed.SaveFile;
import unnamed.SaveManager;
import unnamed.Vector2;
import unnamed.StageTimerCallback;
import unnamed.Boss1Attack1Callback;
import unnamed.Boss1Attack2Callback;
import unnamed.Boss1Attack3Callback;
import unnamed.TimerHandler;
import unnamed.RandomUtil;

public class StageManager {
	
	public String TAG = "StageManager";
	
	public GameScene mYoScene;
	Scene mScene;
	/**
	 * Holds the ships in play, the player ship included once it is added. It is a raw ArrayList,
	 * so each use casts its elements to Ship. A limit such as size() < 3 counts the player, which
	 * leaves room for two enemies.
	 */
	ArrayList mShipList = new ArrayList();
	/**
	 * Stays at -1 until setStage is first called. getCurrentBoss and stageClear both branch on
	 * this value, and values outside 1..15 match none of their cases.
	 */
	public	int		mCurrentStage		= -1;
	public	int		mMaxShipCount;
	/**
	 * Counts ships spawned by createShip since the last setStage, not ships destroyed; stageClear
	 * and stageFail pay 5 money for each one.
	 */
	public	int		mCurrentShipCount;
	/**
	 * Latched by isNoMoreEnemy once the spawn count meets the target; the spawn routines add no
	 * ships while it is true.
	 */
	public	boolean	mMaxShipReached		= false;
	
	/**
	 * True for stages 3, 6, 9, 12 and 15 (set in setStage); it decides whether an emptied board
	 * leads to a boss or to the player's exit.
	 */
	boolean			mIsBossWave			= false;
	/**
	 * Raised by isNoMoreEnemy; the third spawn routine of each group then stops normal spawning
	 * and handles the boss instead.
	 */
	boolean			mStartBossWave		= false;
	/**
	 * Set once the boss warning has been started, so the warning branch runs only once per wave
	 * until setStage clears it.
	 */
	public	boolean	mCreateBoss			= false;
	public	boolean	mEnterScene			= false;
	/**
	 * The five bosses are built once in the constructor and reused across stages; each stays
	 * hidden until startBossFight shows it.
	 */
	public	Boss	boss1				= null;
	Boss	boss2 = null;
	Boss	boss3 = null;
	Boss	boss4 = null;
	Boss	boss5 = null;
	
	public Ship			mPlayerShip;
	/**
	 * Set by playerShipGo when the player is sent off to the right; cleared by setStage and
	 * stageClear.
	 */
	boolean				isPlayerShipGo	= false;
	
	/**
	 * Attack timers for boss1. They are created and registered only when the boss1 wave starts,
	 * and they are unregistered and nulled again when stage 3 is cleared or failed.
	 */
	public TimerHandler			boss1Atk1Timer		= null;
	public TimerHandler			boss1Atk2Timer		= null;
	TimerHandler			boss1Atk3Timer		= null;
	
	
	
	/**
	 *  singleton handling
	 */
	private static StageManager instance = null;
	
	/**
	 * Returns null until init has run.
	 */
	public static StageManager getInstance(){
		return instance;
	}
	
	/**
	 * Each call builds a fresh manager with its own timer and its own bosses.
	 */
	public static void init( GameScene gs){
		instance = new StageManager(gs);
	}
	
	private StageManager(GameScene gs){
		mYoScene	= gs;
		mScene		= mYoScene.mScene;

		// Registers a repeating timer with period 6 whose callback receives this manager; nothing
		// in this class unregisters it.
		mYoScene.getBaseActivity().getEngine().registerUpdateHandler(new TimerHandler(6, true, new StageTimerCallback(this)));
		
		// All five bosses exist from construction, so getBoss and getCurrentBoss only select one
		// and never create it.
		createBoss1();
		createBoss2();
		createBoss3();
		createBoss4();
		createBoss5();
	}
	
	/**
	 * Each createBossN sets the sprite position, collision point, draw order and max HP for one
	 * boss. Max HP rises from boss1 to boss5: 30, 50, 150, 200, 250.
	 */
	private void createBoss1(){
		BossParam bossparam	= new BossParam(mYoScene, mYoScene.getTiledTexture("Boss1"));
		bossparam.mPosX			= 540;
		bossparam.mPosY			= 60;
		bossparam.mCollisionX	= 620;
		bossparam.mCollisionY	= 220;
		bossparam.mZIndex		= 365;
		bossparam.mMaxHP		= 30;
		bossparam.mCollisionTextureName = "Boss1Collide";
		
		boss1 = new Boss(bossparam);
		boss1.setVisible(false);
	}
	
	private void createBoss2(){
		BossParam bossparam	= new BossParam(mYoScene, mYoScene.getTiledTexture("Boss2"));
		bossparam.mPosX			= 426;
		bossparam.mPosY			= 190;
		bossparam.mCollisionX	= 560;
		bossparam.mCollisionY	= 300;
		bossparam.mZIndex		= 390;
		bossparam.mMaxHP		= 50;
		bossparam.mCollisionTextureName = "Boss2Collide";
		
		boss2 = new Boss(bossparam);
		boss2.setVisible(false);
	}

	private void createBoss3(){
		BossParam bossparam	= new BossParam(mYoScene, mYoScene.getTiledTexture("Boss3"));
		bossparam.mPosX			= 570;
		bossparam.mPosY			= 170;
		bossparam.mCollisionX	= 652;
		bossparam.mCollisionY	= 285;
		bossparam.mZIndex		= 390;
		bossparam.mMaxHP		= 150;
		bossparam.mCollisionTextureName = "Boss3Collide";
		
		boss3 = new Boss(bossparam);
		boss3.setVisible(false);
	}
	
	private void createBoss4(){
		BossParam bossparam	= new BossParam(mYoScene, mYoScene.getTiledTexture("Boss4"));
		bossparam.mPosX			= 410;
		bossparam.mPosY			= 180;
		bossparam.mCollisionX	= 425;
		bossparam.mCollisionY	= 255;
		bossparam.mZIndex		= 360;
		bossparam.mMaxHP		= 200;
		bossparam.mCollisionTextureName = "Boss4Collide";
		
		boss4 = new Boss(bossparam);
		boss4.setVisible(false);
	}
	
	private void createBoss5(){
		BossParam bossparam	= new BossParam(mYoScene, mYoScene.getTiledTexture("Boss5"));
		bossparam.mPosX			= 410;
		bossparam.mPosY			= 180;
		bossparam.mCollisionX	= 465;
		bossparam.mCollisionY	= 247;
		bossparam.mZIndex		= 400;
		bossparam.mMaxHP		= 250;
		bossparam.mCollisionTextureName = "Boss5Collide";
		
		boss5 = new Boss(bossparam);
		boss5.setVisible(false);
	}
	
	/**
	 * Builds one enemy ship of type 1 to 6 and appends it to mShipList. It increments
	 * mCurrentShipCount first, so the count includes the ship being made. Any field a case leaves
	 * unset keeps its ShipParam default; for example, type 1 sets only mFireSpeed.
	 */
	private void createShip( int type){
		mCurrentShipCount++;
		ShipParam shipParam = null;
		
		switch(type){
		case 1:		//boat 1	
			shipParam				= new ShipParam(mYoScene, mYoScene.getTiledTexture("Boat1"), mYoScene.getTiledTexture("Arrow"));
			shipParam.mFireSpeed	= 5;
			
			break;
		case 2:		//boat 2	
			shipParam				= new ShipParam(mYoScene, mYoScene.getTiledTexture("Boat2"), mYoScene.getTexture("Bullet"));
			shipParam.mFireSpeed	= 6;
			shipParam.mFireDistance	= 650;
			
			break;
		case 3:		//boat 3	
			shipParam				= new ShipParam(mYoScene, mYoScene.getTiledTexture("Boat3"), mYoScene.getTiledTexture("Arrow"));
			shipParam.mFireSpeed	= 4.5f;
			shipParam.mSailSpeed	= 20f;
			shipParam.mFireDistance	= 700;
			shipParam.mBulletFlyDuration	= 1.5f;
			shipParam.mHP			= 4;
			
			break;
		case 4:		//boat 4	
			shipParam				= new ShipParam(mYoScene, mYoScene.getTiledTexture("Boat4"), mYoScene.getTiledTexture("Arrow"));
			shipParam.mFireSpeed	= 4;
			shipParam.mSailSpeed	= 15f;
			shipParam.mFireDistance	= 650;
			shipParam.mHP			= 5;
			
			break;
		case 5:		//boat 5	
			shipParam				= new ShipParam(mYoScene, mYoScene.getTiledTexture("Boat5"), mYoScene.getTexture("Bullet"));
			shipParam.mFireSpeed	= 6f;
			shipParam.mSailSpeed	= 25f;
			shipParam.mFireDistance	= 750;
			shipParam.mBulletFlyDuration	= 2f;
			shipParam.mHP			= 6;
			
			break;
		case 6:		//boat 6	
			shipParam				= new ShipParam(mYoScene, mYoScene.getTiledTexture("Boat6"), mYoScene.getTexture("Bullet"));
			shipParam.mFireSpeed	= 8;
			shipParam.mSailSpeed	= 20f;
			shipParam.mBulletFlyDuration	= 3f;
			shipParam.mFireDistance	= 780;
			shipParam.mHP			= 7;
			
			break;
		}
		
		// Each enemy starts at a random height from RandomUtil.random(70, 340); its x position is
		// left to ShipParam.
		shipParam.mPosY		= RandomUtil.random(70, 340);
		
		Ship ship = new Ship(shipParam);
		mShipList.add(ship);
		
	}
	
	/**
	 * Prepares a stage: it chooses background, rain and music by stage band, sets the ship target
	 * and the boss flag, hides any boss still shown and resets the wave state. It does not touch
	 * mShipList, so resetStage empties and refills the list before calling it.
	 */
	public void	setStage(int stage){
		mCurrentStage = stage;
		
		// Stages 1-5 use background 1. Stages 6-10 use background 2, with rain when random(0, 4)
		// returns 0. Stages 11-15 use background 3, with rain when random(0, 1) returns 0.
		if (mCurrentStage <= 5){
			mYoScene.setBackgroud(1);
			mYoScene.playMusic("MusicNormal");
		}
		else if (mCurrentStage <= 10){
			mYoScene.setBackgroud(2);
			if (RandomUtil.random(0, 4) == 0)	mYoScene.setRain(true);
			mYoScene.playMusic("MusicRain");
		}
		else if (mCurrentStage <= 15){
			mYoScene.setBackgroud(3);
			if (RandomUtil.random(0, 1) == 0)	mYoScene.setRain(true);
			mYoScene.playMusic("MusicDusk");
		}
		
		// Boss stages (every third one: 3, 6, 9, 12 and 15) have a target of 6 ships; the other
		// stages rise from 10 ships up to 27.
		switch(mCurrentStage){
		case 1:
			mMaxShipCount	= 10;
			mIsBossWave		= false;
			break;
		case 2:
			mMaxShipCount	= 13;
			mIsBossWave		= false;
			break;
		case 3:
			mMaxShipCount	= 6;
			mIsBossWave		= true;
			break;
		case 4:
			mMaxShipCount	= 13;
			mIsBossWave		= false;
			break;
		case 5:
			mMaxShipCount	= 16;
			mIsBossWave		= false;
			break;
		case 6:
			mMaxShipCount	= 6;
			mIsBossWave		= true;
			break;
		case 7:
			mMaxShipCount	= 16;
			mIsBossWave		= false;
			break;
		case 8:
			mMaxShipCount	= 19;
			mIsBossWave		= false;
			break;
		case 9:
			mMaxShipCount	= 6;
			mIsBossWave		= true;
			break;
		case 10:
			mMaxShipCount	= 19;
			mIsBossWave		= false;
			break;
		case 11:
			mMaxShipCount	= 24;
			mIsBossWave		= false;
			break;
		case 12:
			mMaxShipCount	= 6;
			mIsBossWave		= true;
			break;
		case 13:
			mMaxShipCount	= 24;
			mIsBossWave		= false;
			break;
		case 14:
			mMaxShipCount	= 27;
			mIsBossWave		= false;
			break;
		case 15:
			mMaxShipCount	= 6;
			mIsBossWave		= true;
			break;
		}
		
		// A boss still visible from an earlier fight is hidden and parked at (1000, 1000) before
		// the new stage starts.
		if (boss1 != null && boss1.isVisible()) {
			boss1.setVisible(false);
			boss1.setPosition(1000, 1000);
		}
		if (boss2 != null && boss2.isVisible()) {
			boss2.setVisible(false);
			boss2.setPosition(1000, 1000);
		}
		if (boss3 != null && boss3.isVisible()) {
			boss3.setVisible(false);
			boss3.setPosition(1000, 1000);
		}
		if (boss4 != null && boss4.isVisible()) {
			boss4.setVisible(false);
			boss4.setPosition(1000, 1000);
		}
		if (boss5 != null && boss5.isVisible()) {
			boss5.setVisible(false);
			boss5.setPosition(1000, 1000);
		}
		
		// Clearing these flags lets the next boss wave run its warning again and lets ship
		// spawning start again from zero.
		mStartBossWave	= false;
		mCreateBoss		= false;
		isPlayerShipGo	= false;
		mCurrentShipCount	= 0;
		mMaxShipReached		= false;
	}
	
	
	public ArrayList getShipList(){
		return mShipList;
	}
	
	public void setEnterScene(boolean b){
		mEnterScene = b;
		
	
	}
	
	/**
	 * Returns nothing and only updates the wave state. Example: with a target of 10, 10 ships
	 * spawned and only the player ship left (size 1), a normal stage calls playerShipGo and a boss
	 * stage raises mStartBossWave. While enemies remain in the list it only logs.
	 */
	public void isNoMoreEnemy(){
		if (mCurrentShipCount >= mMaxShipCount){
			Log.i(TAG, "MaxShipReached");
			mMaxShipReached = true;
		}
		
		if (mMaxShipReached && mShipList.size() <= 1){	//只剩player ship
			
			if (mIsBossWave){
				Log.i(TAG, "starg boss wave");
				mStartBossWave = true;
				
			}else{
				playerShipGo();
			}
		}else{
			Log.i(TAG, "Still enemy left");
		}
	}
	
	/**
	 * Ends a normal stage: it clears all obstacles and projectiles first, makes the player a super
	 * ship, and then moves it to x = 1000 at its current height over a duration of 2.
	 */
	public void playerShipGo(){
		ObjectControlSystem.getInstance().clearAllObjects();
		mYoScene.clearProjectile();

		//player ship移動至右邊
		isPlayerShipGo		= true;
		mPlayerShip.setSuperShip(true);
		
		mPlayerShip.moveTo(1000, mPlayerShip.getY(), 2);
	}
	
	/**
	 * Both touch-area loops skip the player ship, so only enemy ships gain or lose touch handling.
	 */
	public void	unregesterAllShipTouchArea(){
		for (Object o : mShipList){
			Ship s = (Ship)o;

			if (!s.getParam().mIsPlayerShip) mScene.unregisterTouchArea(s);
		}
	}
	
	public void	regesterAllShipTouchArea(){
		for (Object o : mShipList){
			Ship s = (Ship)o;

			if (!s.getParam().mIsPlayerShip) mScene.registerTouchArea(s);
		}
	}
	
	/**
	 * Spawn routine: while the list holds fewer than 3 ships, it adds random(1, 2) ships of types
	 * 1-3. The check inside the loop can stop it early. For example, size 2 with c = 2 adds one
	 * ship, the size reaches 3, and the loop breaks.
	 */
	public final void setStage1_1Object(){
		if (!mMaxShipReached && mShipList.size() < 3){
			int c = RandomUtil.random(1, 2);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(1, 3));
				
				if (mShipList.size() >= 3) break;
			}
		}
	}
	
	public final void setStage1_2Object(){
		// Uses the same ship spawning as setStage1_1Object, plus one rock on every call.
		ObjectControlSystem.getInstance().createRock();
		
		if (!mMaxShipReached && mShipList.size() < 3){
			int c = RandomUtil.random(1, 2);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(1, 3));
				
				if (mShipList.size() >= 3) break;
			}
		}
	}
	
	public final void setStage1_3Object(){
		// Spawns normally until the boss wave starts. After isNoMoreEnemy raises mStartBossWave,
		// the first call starts boss1's timers and the warning. Later calls add a mine, and
		// sometimes a power-up, but only while boss1 is visible.
		if (!mStartBossWave){
			ObjectControlSystem.getInstance().createRock();
			
			if (!mMaxShipReached && mShipList.size() < 3){
				int c = RandomUtil.random(1, 2);
				for (int i = 0; i < c; i++) {
					createShip(RandomUtil.random(1, 3));

					if (mShipList.size() >= 3) break;
				}
			}
		}else{
			if (!mCreateBoss){
				//boss1 fight left before its end (pause menu, back key): its timers still run
				mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk1Timer);
				mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk2Timer);
				mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk3Timer);
				// The periods 5, 5.3 and 5.6 make the three attacks first fire at different
				// moments after registration.
				boss1Atk1Timer	= new TimerHandler(5f, true, new Boss1Attack1Callback(this));
				boss1Atk2Timer	= new TimerHandler(5.3f, true, new Boss1Attack2Callback(this));
				boss1Atk3Timer	= new TimerHandler(5.6f, true, new Boss1Attack3Callback(this));
				mYoScene.getBaseActivity().getEngine().registerUpdateHandler(boss1Atk1Timer);
				mYoScene.getBaseActivity().getEngine().registerUpdateHandler(boss1Atk2Timer);
				mYoScene.getBaseActivity().getEngine().registerUpdateHandler(boss1Atk3Timer);
				
				Log.i("BOSS", "1");
				// Obstacles are cleared before the warning starts, and mCreateBoss makes this
				// branch run once per wave. Until startBossFight shows boss1, the later calls
				// spawn nothing.
				ObjectControlSystem.getInstance().clearAllObjects();
				mYoScene.startBossWarring(1);
				mCreateBoss	= true;
			}else{
				if (boss1.isVisible()){
					//創造水雷, powerup
					ObjectControlSystem.getInstance().createMine();
					if (RandomUtil.random(0, 2) == 0){
						ObjectControlSystem.getInstance().createPowerUp();
					}
				}
			}
		}
	}
	
	/**
	 * From this group on, ships are of types 2-4, and every call adds a rock.
	 */
	public final void setStage2_1Object(){
		ObjectControlSystem.getInstance().createRock();
		
		if (!mMaxShipReached && mShipList.size() < 3){
			int c = RandomUtil.random(1, 2);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(2, 4));
				
				if (mShipList.size() >= 3) break;
			}
		}
	}
	
	public final void setStage2_2Object(){
		// Adds a rock, or a swirl instead when random(0, 4) returns 0.
		if (RandomUtil.random(0, 4) == 0)		ObjectControlSystem.getInstance().createSwirl();
		else						ObjectControlSystem.getInstance().createRock();
		
		if (!mMaxShipReached && mShipList.size() < 3){
			int c = RandomUtil.random(1, 2);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(2, 4));
				
				if (mShipList.size() >= 3) break;
			}
		}
	}
	
	public final void setStage2_3Object(){
		
		// rand is drawn on every call, but only the branch before the boss wave uses it.
		int		rand	= RandomUtil.random(0, 4);
		if (!mStartBossWave){
			
			if (rand == 0)		ObjectControlSystem.getInstance().createSwirl();
			else				ObjectControlSystem.getInstance().createRock();
			
			if (!mMaxShipReached && mShipList.size() < 3){
				int c = RandomUtil.random(1, 2);
				for (int i = 0; i < c; i++) {
					createShip(RandomUtil.random(2, 4));
					
					if (mShipList.size() >= 3) break;
				}
			}
			
			if (RandomUtil.random(0, 2) == 0){
				ObjectControlSystem.getInstance().createPowerUp();
			}
		}else{
			if (!mCreateBoss){
				Log.i("BOSS", "2");
				ObjectControlSystem.getInstance().clearAllObjects();
				mYoScene.startBossWarring(2);
				mCreateBoss	= true;
			}else{
				// While boss2 is shown, every call adds a rock, a mine, ink and an octopus
				// tentacle.
				if (boss2.isVisible()){
					ObjectControlSystem.getInstance().createRock();
					ObjectControlSystem.getInstance().createMine();
					ObjectControlSystem.getInstance().createInk();
					ObjectControlSystem.getInstance().createOctopusTentacle();
					
					if (RandomUtil.random(0, 2) == 0){
						ObjectControlSystem.getInstance().createPowerUp();
					}
				}
			}
		}
	}
	
	/**
	 * In the third group the cap rises to 4 list entries and ships are of types 3-5.
	 */
	public final void setStage3_1Object(){
		if (RandomUtil.random(0, 4) < 3)				ObjectControlSystem.getInstance().createRock();
		else							ObjectControlSystem.getInstance().createSwirl();
		
		if (!mMaxShipReached && mShipList.size() < 4){
			int c = RandomUtil.random(1, 2);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(3, 5));
				
				if (mShipList.size() >= 4) break;
			}
		}
	}
	
	public final void setStage3_2Object(){
		int		rand	= RandomUtil.random(0, 4);
		// rand below 2 gives a rock, rand equal to 2 gives a swirl, and 3 or more gives a sea
		// monster at 800.
		if (rand < 2)		ObjectControlSystem.getInstance().createRock();
		else if(rand < 3)	ObjectControlSystem.getInstance().createSwirl();
		else				ObjectControlSystem.getInstance().createSeaMonster(800);
		
		if (!mMaxShipReached && mShipList.size() < 4){
			int c = RandomUtil.random(1, 2);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(3, 5));
				
				if (mShipList.size() >= 4) break;
			}
		}
		
		if (RandomUtil.random(0, 2) == 0){
			ObjectControlSystem.getInstance().createPowerUp();
		}
	}
	
	public final void setStage3_3Object(){
		
		if (!mStartBossWave){
			int		rand	= RandomUtil.random(0, 4);
			if (rand < 2)		ObjectControlSystem.getInstance().createRock();
			else if(rand < 3)	ObjectControlSystem.getInstance().createSwirl();
			else				ObjectControlSystem.getInstance().createSeaMonster(600);
			
			if (!mMaxShipReached && mShipList.size() < 4){
				int c = RandomUtil.random(1, 2);
				for (int i = 0; i < c; i++) {
					createShip(RandomUtil.random(3, 5));
					
					if (mShipList.size() >= 4) break;
				}
			}
			
			//音波
			if (RandomUtil.random(0, 2) == 0){
				// When the random(0, 2) roll returns 0, this adds random(2, 3) song objects at
				// 800.
				int		quantity	= RandomUtil.random(2, 3);
				for (int i = 0; i < quantity; i++) {
					ObjectControlSystem.getInstance().createSong(800);
				}
			}
			
			if (RandomUtil.random(0, 2) == 0){
				ObjectControlSystem.getInstance().createPowerUp();
			}
		}else{
			if (!mCreateBoss){
				Log.i("BOSS", "3");
				ObjectControlSystem.getInstance().clearAllObjects();
				mYoScene.startBossWarring(3);
				mCreateBoss	= true;
			}else{
				// While boss3 is shown, every call adds a rock, a sea monster at 600, a mine and
				// 2-3 songs; it also adds a swirl when rand is below 3.
				if (boss3.isVisible()){
					int		rand	= RandomUtil.random(0, 4);
					ObjectControlSystem.getInstance().createRock();
					if (rand < 3)	ObjectControlSystem.getInstance().createSwirl();
					ObjectControlSystem.getInstance().createSeaMonster(600);
					ObjectControlSystem.getInstance().createMine();
					
					//音波
					int		quantity	= RandomUtil.random(2, 3);
					for (int i = 0; i < quantity; i++) {
						ObjectControlSystem.getInstance().createSong(800);
					}
					
					if (RandomUtil.random(0, 2) == 0){
						ObjectControlSystem.getInstance().createPowerUp();
					}
				}
				
			}
			
		}
	}
	
	/**
	 * In the fourth group, each call adds up to random(1, 3) ships of types 4-6 with a cap of 4.
	 * Mid waves replace some of the rocks.
	 */
	public final void setStage4_1Object(){
		
		if (RandomUtil.random(0, 4) < 3)		ObjectControlSystem.getInstance().createRock();
		else					ObjectControlSystem.getInstance().createMidWave();
		
		if (!mMaxShipReached && mShipList.size() < 4){
			int c = RandomUtil.random(1, 3);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(4, 6));
				
				if (mShipList.size() >= 4) break;
			}
		}
		
		if (RandomUtil.random(0, 2) == 0){
			ObjectControlSystem.getInstance().createPowerUp();
		}
	}
	
	public final void setStage4_2Object(){
		
		if (RandomUtil.random(0, 4) < 2)		ObjectControlSystem.getInstance().createRock();
		else					ObjectControlSystem.getInstance().createMidWave();
		
		if (!mMaxShipReached && mShipList.size() < 4){
			int c = RandomUtil.random(1, 3);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(4, 6));
				
				if (mShipList.size() >= 4) break;
			}
		}
		
		if (RandomUtil.random(0, 2) == 0){
			ObjectControlSystem.getInstance().createPowerUp();
		}
	}
	
	public final void setStage4_3Object(){
		
		if (!mStartBossWave){
			int		rand	= RandomUtil.random(0, 4);
			boolean		hasRock	= false;
			// createRock reports whether it made a rock. If it did not, or if rand is 2 or more, a
			// mid wave is requested, so every call asks for at least one of the two.
			if (rand < 2)		hasRock	= ObjectControlSystem.getInstance().createRock();
			if (rand >= 2 || hasRock == false)		ObjectControlSystem.getInstance().createMidWave();
			
			// A huge wave at 800 is added when random(0, 5) returns 2 or less.
			if (RandomUtil.random(0, 5) <= 2){
				ObjectControlSystem.getInstance().createHugeWave(800);
			}
			
			if (!mMaxShipReached && mShipList.size() < 4){
				int c = RandomUtil.random(1, 3);
				for (int i = 0; i < c; i++) {
					createShip(RandomUtil.random(4, 6));
					
					if (mShipList.size() >= 4) break;
				}
			}
			
			if (RandomUtil.random(0, 2) == 0){
				ObjectControlSystem.getInstance().createPowerUp();
			}
		}else{
			if (!mCreateBoss){
				
				Log.i("BOSS", "4");
				ObjectControlSystem.getInstance().clearAllObjects();
				mYoScene.startBossWarring(4);
				mCreateBoss	= true;
			}else{
				// While boss4 is shown, every call adds a rock, a mine, two mid waves and a huge
				// wave at 800. When rand is 2 or more, it adds two more huge waves at 1000 and
				// 1200.
				if (boss4.isVisible()){
					int		rand	= RandomUtil.random(0, 4);
					ObjectControlSystem.getInstance().createRock();
					ObjectControlSystem.getInstance().createMine();
					ObjectControlSystem.getInstance().createMidWave();
					ObjectControlSystem.getInstance().createMidWave();
					ObjectControlSystem.getInstance().createHugeWave(800);
					if(rand >= 2){
						ObjectControlSystem.getInstance().createHugeWave(1000);
						ObjectControlSystem.getInstance().createHugeWave(1200);
					}
					
					if (RandomUtil.random(0, 2) == 0){
						ObjectControlSystem.getInstance().createPowerUp();
					}
				}
				
			}
		}
	}
	
	/**
	 * The fifth group mixes all ship types 1-6, with a cap of 5 and up to random(1, 4) ships per
	 * call. rand 4 or more gives fog here; a rock or swirl comes from lower values.
	 */
	public final void setStage5_1Object(){
		int		rand	= RandomUtil.random(0, 4);
		if (rand < 2)		ObjectControlSystem.getInstance().createRock();
		else if(rand < 4)	ObjectControlSystem.getInstance().createSwirl();
		else				ObjectControlSystem.getInstance().createFog();
		
		if (!mMaxShipReached && mShipList.size() < 5){
			int c = RandomUtil.random(1, 4);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(1, 6));
				
				if (mShipList.size() >= 5) break;
			}
		}
		
		if (RandomUtil.random(0, 2) == 0){
			ObjectControlSystem.getInstance().createPowerUp();
		}
	}
	
	public final void setStage5_2Object(){
		int		rand	= RandomUtil.random(0, 4);
		if (rand < 2)		ObjectControlSystem.getInstance().createRock();
		else if(rand < 4)	ObjectControlSystem.getInstance().createSwirl();
		else				ObjectControlSystem.getInstance().createMidWave();
		
		if (!mMaxShipReached && mShipList.size() < 5){
			int c = RandomUtil.random(1, 4);
			for (int i = 0; i < c; i++) {
				createShip(RandomUtil.random(1, 6));
				
				if (mShipList.size() >= 5) break;
			}
		}
		
		if (RandomUtil.random(0, 2) == 0){
			ObjectControlSystem.getInstance().createPowerUp();
		}
	}
	
	public final void setStage5_3Object(){
		
		if (!mStartBossWave){
			int		rand	= RandomUtil.random(0, 4);
			if (rand < 2)		ObjectControlSystem.getInstance().createRock();
			else if(rand < 4)	ObjectControlSystem.getInstance().createSwirl();
			else				ObjectControlSystem.getInstance().createMidWave();
			
			if (!mMaxShipReached && mShipList.size() < 5){
				int c = RandomUtil.random(1, 4);
				for (int i = 0; i < c; i++) {
					createShip(RandomUtil.random(1, 6));
					
					if (mShipList.size() >= 5) break;
				}
			}
			
			if (RandomUtil.random(0, 2) == 0){
				ObjectControlSystem.getInstance().createPowerUp();
			}
		}else{
			if (!mCreateBoss){

				Log.i("BOSS", "5");
				ObjectControlSystem.getInstance().clearAllObjects();
				mYoScene.startBossWarring(5);
				mCreateBoss	= true;
			}else{
				// While boss5 is shown, every call adds a rock, a swirl, a mine and a Scylla
				// tentacle, plus either fog or a mid wave. The power-up roll here uses random(0,
				// 1).
				if (boss5.isVisible()){
					ObjectControlSystem.getInstance().createRock();
					ObjectControlSystem.getInstance().createSwirl();			
					ObjectControlSystem.getInstance().createMine();
					if (RandomUtil.random(0, 2) <= 0)	ObjectControlSystem.getInstance().createFog();
					else					ObjectControlSystem.getInstance().createMidWave();
					
					ObjectControlSystem.getInstance().createScyllaTentacle();
					
					if (RandomUtil.random(0, 1) == 0){
						ObjectControlSystem.getInstance().createPowerUp();
					}
				}
				
			}
		}
	}
	
	/**
	 * Ends a won stage: it stops the music, picks the bonus for the stage, pays it, advances saved
	 * progress and passes the totals to the scene. Boss stages also write ClearBossN to the save
	 * and show treasure N-1. Stage 3 also unregisters and drops boss1's timers.
	 */
	public void stageClear(){
		int		bonus	= 0;
		
		Log.i(TAG, "Stage clear");
		isPlayerShipGo	= false;
		mYoScene.stopAllMusic();
		mYoScene.playSound("SeSucc");

		switch(mCurrentStage){
		case 1:
			Log.i("STAGE CLEAR", "1");
			bonus	= 150;
			break;
		case 2:
			Log.i("STAGE CLEAR", "2");
			bonus	= 200;
			break;
		case 3:
			Log.i("STAGE CLEAR", "3");
			mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk1Timer);
			mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk2Timer);
			mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk3Timer);
			boss1Atk1Timer	= null;
			boss1Atk2Timer	= null;
			boss1Atk3Timer	= null;
			mSave.setValue("ClearBoss1", "true");
			mYoScene.showTreasure(0);
			bonus	= 250;
			break;
		case 4:
			Log.i("STAGE CLEAR", "4");
			bonus	= 300;
			break;
		case 5:
			Log.i("STAGE CLEAR", "5");
			bonus	= 350;
			break;
		case 6:
			Log.i("STAGE CLEAR", "6");
			mSave.setValue("ClearBoss2", "true");
			mYoScene.showTreasure(1);
			bonus	= 400;
			break;
		case 7:
			Log.i("STAGE CLEAR", "7");
			bonus	= 450;
			break;
		case 8:
			Log.i("STAGE CLEAR", "8");
			bonus	= 500;
			break;
		case 9:
			Log.i("STAGE CLEAR", "9");
			mSave.setValue("ClearBoss3", "true");
			mYoScene.showTreasure(2);
			bonus	= 550;
			break;
		case 10:
			Log.i("STAGE CLEAR", "10");
			bonus	= 600;
			break;
		case 11:
			Log.i("STAGE CLEAR", "11");
			bonus	= 650;
			break;
		case 12:
			Log.i("STAGE CLEAR", "12");
			mSave.setValue("ClearBoss4", "true");
			mYoScene.showTreasure(3);
			bonus	= 700;
			break;
		case 13:
			Log.i("STAGE CLEAR", "13");
			bonus	= 750;
			break;
		case 14:
			Log.i("STAGE CLEAR", "14");
			bonus	= 800;
			break;
		case 15:
			Log.i("STAGE CLEAR", "15");
			mSave.setValue("ClearBoss5", "true");
			mYoScene.showTreasure(4);
			bonus	= 850;
			break;
		}
		
		// Example: stage 3 with all 6 ships spawned pays 6 * 5 + 250 = 280.
		int		money	= mCurrentShipCount * 5 + bonus;
		Player.getInstance().changeMoney(money);
		
		// Progress advances only when the cleared stage equals the saved stage. A saved "4" with
		// stage 4 cleared writes "5"; replaying stage 2 writes nothing; stage 15 writes nothing
		// either. The string "null" is read as stage 1.
		String	currentStage	= mSave.getValue("CurrentStage");
		int		curr	= 1;
		if (!currentStage.equals("null"))	curr	= Integer.valueOf(currentStage);
		if (mCurrentStage == curr){
			if (curr < 15)	mSave.setValue("CurrentStage", Integer.toString(mCurrentStage+1));
		}
		mYoScene.stageOver(mCurrentShipCount, money);
	}	
	
	/**
	 * The save slot used by stageClear. It is declared after that method, but as a field
	 * initializer it is assigned before the constructor body runs.
	 */
	SaveFile mSave = SaveManager.getInstance().getExistingFile("Save1");
	/**
	 * Pays 5 per spawned ship with no stage bonus; for example, 4 ships pays 20. It then stops the
	 * music and moves to GameOverScene.
	 */
	public void stageFail(){
		Log.i(TAG, "Stage fail");
		
		int		money	= mCurrentShipCount * 5;
		Player.getInstance().changeMoney(money);
		
		//第3關: 停止boss1射擊計時器
		if (mCurrentStage == 3){
			Log.i(TAG, "StopFire");
			mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk1Timer);
			mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk2Timer);
			mYoScene.getBaseActivity().getEngine().unregisterUpdateHandler(boss1Atk3Timer);
			boss1Atk1Timer	= null;
			boss1Atk2Timer	= null;
			boss1Atk3Timer	= null;
		}
		
		mYoScene.stopAllMusic();
		mYoScene.playSound("SeFail");
		((GameOverScene)mYoScene.getBaseActivity().getYoScene("GameOverScene")).setPreviousStage(mCurrentStage);
		// GameOverScene receives the failed stage number on the line above, before this switch.
		mYoScene.toScene("GameOverScene");
	}
	
	/**
	 * Removing enemies here is what eventually lets isNoMoreEnemy find a list of size 1.
	 */
	public void	removeShip(Ship s){
		mShipList.remove(s);
	}
	
	/**
	 * Tests shipA against every other ship. On the first overlap it plays a sound, pushes the pair
	 * apart along shipA's force direction (16 per unit in x, 10 in y, over 0.5), damages both
	 * ships by 2 and stops the loop. Example: a direction of (1, 0) moves shipB 16 to the right
	 * and shipA 16 to the left. It returns true whether or not a hit was found.
	 */
	public boolean shipCollisionCheck(Ship shipA){
		
		for(Object object : mShipList){
			Ship	shipB	= (Ship)object;
			
			if (shipB != shipA){
				//	check if one ship collide with the other
				if (shipA.getCollisionArea().collidesWith(shipB.getCollisionArea())){
					
					Log.i(TAG, "ship collide");
					mYoScene.playSound("SeCollision");
					Vector2		forceDir	= shipA.getForceDir();
					
					shipB.moveTo(shipB.getX() + forceDir.x * 16, shipB.getY() + forceDir.y * 10, 0.5f);
					shipA.moveTo(shipA.getX() - forceDir.x * 16, shipA.getY() - forceDir.y * 10, 0.5f);
					
					shipA.calculateDamage(2);
					shipB.calculateDamage(2);
					
					break;
				}
			}
		}
		return true;
	}
	
	/**
	 * Restarts the current stage in place. It clears obstacles and all ships, puts the player ship
	 * back as the only entry, reruns setStage, and then refills the player's HP and SP.
	 * mPlayerShip must already exist from createPlayerShip.
	 */
	public void resetStage(){
		
		Log.i(TAG, "resetStage");
		ObjectControlSystem.getInstance().clearAllObjects();
		clearAllShips();
		mShipList.add(mPlayerShip);
		setStage(mCurrentStage);
		Player.getInstance().recoverHP();
		Player.getInstance().recoverSP();
	}
	
	/**
	 * Clears the target of every ship in the list, the player ship included.
	 */
	public void stopAIFire(){
		for(Object o : mShipList){
			Ship	s	= (Ship)o;
			
			s.setCurrentTarget(null);
		}
	}
	
	/**
	 * Plays the boss music and shows the boss for bid 1-5. It then resets HP on the boss chosen by
	 * the current stage, which is the boss shown when bid matches the stage: bid 1 on stage 3, bid
	 * 2 on stage 6, and so on.
	 */
	public void startBossFight(int bid){
		mYoScene.playMusic("MusicBoss");
		
		switch(bid) {
			case 1:
				boss1.setVisible(true);
				break;
			case 2:
				boss2.setVisible(true);
				break;
			case 3:
				boss3.setVisible(true);
				break;
			case 4:
				boss4.setVisible(true);
				break;
			case 5:
				boss5.setVisible(true);
				break;
		}
		
		getCurrentBoss().resetHP();
	}
	
	/**
	 * Stage 3 gives boss1, 6 gives boss2, 9 gives boss3, 12 gives boss4 and 15 gives boss5; every
	 * other stage gives null.
	 */
	public Boss getCurrentBoss(){
		Boss	boss	= null;

		if (mCurrentStage == 3)			boss	= boss1;
		else if (mCurrentStage == 6)	boss	= boss2;
		else if (mCurrentStage == 9)	boss	= boss3;
		else if (mCurrentStage == 12)	boss	= boss4;
		else if (mCurrentStage == 15)	boss	= boss5;
		
		return boss;
	}
	
	/**
	 * Unknown ids fall back to boss1 rather than null.
	 */
	public Boss getBoss(int bid){
		Boss	boss	= null;

		switch(bid){
		case 1:
			boss	= boss1;
			break;
		case 2:
			boss	= boss2;
			break;
		case 3:
			boss	= boss3;
			break;
		case 4:
			boss	= boss4;
			break;
		case 5:
			boss	= boss5;
			break;
		default:
			boss	= boss1;
			break;
		}
		
		return boss;
	}
	
	/**
	 * Only enemy ships are moved to (-1000, -1000) and destroyed. The player ship is kept, but
	 * clear() still drops it from the list, so the caller must re-add it, as resetStage does.
	 */
	public void	clearAllShips(){
		Log.i(TAG, "clear all ships");
		for(Iterator it = mShipList.iterator(); it.hasNext();){
			Ship	s	= (Ship)it.next();
			if (!s.getParam().mIsPlayerShip)	{
				s.setPosition(-1000, -1000);
				s.destroyShip();
			}
		}
		mShipList.clear();
	}
	
	/**
	 * Builds the player ship at (50, 240) with PlayerState.BASE_HP as max HP and stores it in
	 * mPlayerShip for playerShipGo and resetStage. It does not add the ship to mShipList.
	 */
	public Ship createPlayerShip(){
		//建立player ship
		ShipParam	playerShipParam			= new ShipParam(mYoScene, mYoScene.getTiledTexture("PlayerShipLv1"), mYoScene.getTexture("Bullet1"));
		playerShipParam.mIsPlayerShip		= true;
		playerShipParam.mPosX				= 50;
		playerShipParam.mPosY				= 240;
		playerShipParam.mMaxHP				= PlayerState.BASE_HP;
		mPlayerShip							= new Ship(playerShipParam);
		
		return mPlayerShip;
	}
	
	public boolean getIsPlayerShipGo(){
		return isPlayerShipGo;
	}
	
	public int getCurrStage(){
		return mCurrentStage;
	} 
	
	
}
