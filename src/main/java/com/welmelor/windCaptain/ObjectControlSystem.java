/*
 * Builds and pools the sea objects of a game scene (rocks, a swirl, fish, ink, fog, waves, songs,
 * monsters, mines and power-ups) and spawns them on request. It is a singleton: init(GameScene)
 * builds the instance and getInstance returns it afterwards. The constructor creates the pooled
 * objects once. Each create method reuses an object only while it is not visible, so visibility
 * doubles as the free flag, and clearAllObjects hides them all again. fishUpdate and rockUpdate
 * hide a sprite whose mover has finished or that hits the player, and they pay coins or apply
 * damage; the octopus and Scylla tentacles are instead built fresh on each create call.
 */
package com.welmelor.windCaptain;

import android.util.Log;

import com.welmelor.windCaptain.scene.GameScene;

import java.util.ArrayList;

import unnamed.AnimatedSprite;
import unnamed.BigRockUpdateHandler;
import unnamed.Fish1UpdateHandler;
import unnamed.Fish2UpdateHandler;
import unnamed.Fish3UpdateHandler;
import unnamed.HpPowerUp;
import unnamed.MidRockUpdateHandler;
import unnamed.RandomUtil;
import unnamed.Scene;
import unnamed.SmallRockUpdateHandler;
import unnamed.SpPowerUp;
import unnamed.SpdPowerUp;
import unnamed.MoveModifier;
import unnamed.SwirlUpdateHandler;
import unnamed.WaveAnimationListener;

public class ObjectControlSystem {
	/**
	 * Log tag for the info messages in this class; getInstance logs under its own literal string.
	 */
	public String TAG = "ObjectControlSystem";
	
	/**
	 * Null until init runs; each init call replaces it with a newly built instance and a new set
	 * of objects.
	 */
	private static ObjectControlSystem mInstance = null;
	public GameScene mYoScene = null;
	Scene mScene = null;
	public Ship mPlayer;
	
	/**
	 * Before init has been called this logs an error and still returns null, so callers must run
	 * init first.
	 */
	public static ObjectControlSystem getInstance(){
		if(mInstance == null){
			Log.e("ObjectControlSystem", "[ERROR] : ObjectControlSystem not initialized");
		}
		
		return mInstance;
	}
	
	/**
	 * Must run once the scene can already supply its Scene, player ship and textures, because the
	 * constructor reads all three.
	 */
	public static void init(GameScene scene){
		mInstance = new ObjectControlSystem(scene);
	}

	// Fog 
	InkFogSprite mFog;
	MoveModifier mFogMover = null;
	
	// Rocks
	public AnimatedSprite mSmallRock;
	/**
	 * The three rocks deal 1, 2 and 3 damage in blewToRockCheck, in size order.
	 */
	public AnimatedSprite mMidRock;
	public AnimatedSprite mBigRock;	

	/**
	 * Each spawn replaces these movers, and they are kept so the next spawn, a collision or
	 * clearAllObjects can unregister the mover currently on the sprite.
	 */
	public MoveModifier mSRockMover = null;
	public MoveModifier mMRockMover = null;	
	public MoveModifier mLRockMover = null;
	
	// Swirl
	public MoveModifier mSwirlMover = null;
	public AnimatedSprite mSwirl;

	// Fish
	public MoveModifier mFish1Mover = null;
	public MoveModifier mFish2Mover = null;
	public MoveModifier mFish3Mover = null;
	public AnimatedSprite mFish1;
	public AnimatedSprite mFish2;
	public AnimatedSprite mFish3;
	
	// Ink
	InkFogSprite mInk1;
	InkFogSprite mInk2;
	InkFogSprite mInk3;
	InkFogSprite mInk4;
	InkFogSprite mInk5;

	// Wave
	ArrayList mMidWaves = new ArrayList();
	/**
	 * Raw lists that are cast back on every read, so each list must hold only its own type (Wave,
	 * Song, Monster or Mine).
	 */
	ArrayList mLargeWaves = new ArrayList();
	Wave mHugeWave;
	
	// Songs
	ArrayList mSongs = new ArrayList();
	
	// Sea Monster
	ArrayList mMonsters = new ArrayList();

	// Mine
	ArrayList mMines = new ArrayList();
	
	// Octopus Tentacle
	OctopusTentacle mOctopusTentacle;
	
	// PowerUp
	PowerUp mHPUp;
	PowerUp mSPUp;
	PowerUp mSPDUp;
	
	// Scylla Tentacle
	ScyllaTentacle mScyllaTentacle;
	
	/**
	 * mScene and mPlayer are read first because every later step attaches to mScene or relies on
	 * the scene.
	 */
	private ObjectControlSystem(GameScene scene){
		// set YoScene
		this.mYoScene = scene;
		mScene = mYoScene.mScene;
		mPlayer = mYoScene.getPlayerShip();
		
		int i = 0;
		// create waves
		for(i = 0; i < 5; i++){
			AnimatedSprite newWave = new AnimatedSprite(-1000, -1000, mYoScene.getTiledTexture("Wave"));
			setWavePosition(newWave);
			// The second argument cycles with the loop index: i = 0..4 gives 3, 4, 5, 3, 4.
			newWave.animate(500, i%3+3, new WaveAnimationListener(this,newWave));
			
			mScene.attachChild(newWave);
		}
		
		// create fog
        InkFogSpriteParam fogParam = new InkFogSpriteParam(
        		mYoScene, 
        		800, 
        		55, 
        		mYoScene.getTexture("Fog"));
        mFog = new InkFogSprite(fogParam);
        
        // create rocks
        mSmallRock = new AnimatedSprite(-1000, 240, mYoScene.getTiledTexture("SmallRock"));
        mMidRock = new AnimatedSprite(-1000, 240, mYoScene.getTiledTexture("MidRock"));
        mBigRock = new AnimatedSprite(-1000, 240, mYoScene.getTiledTexture("BigRock"));
        
        mSmallRock.registerUpdateHandler(new SmallRockUpdateHandler(this));
        mMidRock.registerUpdateHandler(new MidRockUpdateHandler(this));
        mBigRock.registerUpdateHandler(new BigRockUpdateHandler(this));
                
        mSmallRock.animate(500);
        mMidRock.animate(500);
        mBigRock.animate(500);
        
        mSmallRock.setVisible(false);
        mMidRock.setVisible(false);
        mBigRock.setVisible(false);
        

        mScene.attachChild(mSmallRock);
        mScene.attachChild(mMidRock);
        mScene.attachChild(mBigRock);
        
        // create swirl
        mSwirl = new AnimatedSprite(-1000, -1000, mYoScene.getTiledTexture("LargeSwirl"));
        mSwirl.registerUpdateHandler(new SwirlUpdateHandler(this));
        mSwirl.animate(500);
        mSwirl.setVisible(false);

        mScene.attachChild(mSwirl);
        
        //create fishes
        mFish1 = new AnimatedSprite(-1000, 240, mYoScene.getTiledTexture("Fish"));
        mFish1.registerUpdateHandler(new Fish1UpdateHandler(this));
        mFish1.animate(500);
        mFish1.setVisible(false);
        mScene.attachChild(mFish1);
        
        mFish2 = new AnimatedSprite(-1000, 240, mYoScene.getTiledTexture("Fish"));
        mFish2.registerUpdateHandler(new Fish2UpdateHandler(this));
        mFish2.animate(500);
        mFish2.setVisible(false);
        mScene.attachChild(mFish2);

        mFish3 = new AnimatedSprite(-1000, 240, mYoScene.getTiledTexture("Fish"));
        mFish3.registerUpdateHandler(new Fish3UpdateHandler(this));
        mFish3.animate(500);
        mFish3.setVisible(false);
        mScene.attachChild(mFish3);

        // create ink

        InkFogSpriteParam inkParam = new InkFogSpriteParam(
        		mYoScene, 
        		800, 
        		55, 
        		mYoScene.getTexture("Ink"));
        // All five ink sprites are built from the same param object.
        mInk1 = new InkFogSprite(inkParam);
        mInk2 = new InkFogSprite(inkParam);
        mInk3 = new InkFogSprite(inkParam);
        mInk4 = new InkFogSprite(inkParam);
        mInk5 = new InkFogSprite(inkParam);

        
		// create midWave
		for(i = 0; i < 9; i++){
			WaveParam waveParam = new WaveParam(mYoScene, 
					mYoScene.getTiledTexture("MidWave").deepCopy());
			mMidWaves.add(new Wave(waveParam));
		}

		// create largeWave
		for(i = 0; i < 6; i++){
			WaveParam waveParam = new WaveParam(mYoScene, 
					mYoScene.getTiledTexture("LargeWave").deepCopy());
			
			// Large waves ride at y = 160 with sail speed 10; createHugeWave also passes y = 160
			// when it launches one.
			waveParam.mPosY = 160.0f;
			waveParam.mSailSpeed = 10.0f;
			
			mHugeWave = new Wave(waveParam);
			// A z-index of 1000 keeps large waves above the rocks, fish and swirl, whose z-index
			// is set to 80 or by the scene.
			mHugeWave.setZIndex(1000);
			mLargeWaves.add(mHugeWave);
			
		}
		
		// create song
		for(i = 0; i < 8; i++){
			SongParam songParam = new SongParam(mYoScene, 
					mYoScene.getTiledTexture("Melody").deepCopy());
			
			mSongs.add(new Song(songParam));
		}
		
		// create Sea Monster
		for(i = 0; i < 3; i++){
			MonsterParam monsterParam = new MonsterParam(mYoScene, 
					mYoScene.getTiledTexture("Monster"));
			
			mMonsters.add(new Monster(monsterParam));
		}
		
		// create Mine
		for(i = 0; i < 5; i++){
			MineParam param = new MineParam(mYoScene, 
					mYoScene.getTiledTexture("Mine"));
			mMines.add(new Mine(param));
		}
		
		// create PowerUp
		PowerUpParam param = new PowerUpParam(mYoScene, 
				mYoScene.getTiledTexture("PowerUp_HP"));
		mHPUp = new HpPowerUp(this, param);
		
		param = new PowerUpParam(mYoScene, 
				mYoScene.getTiledTexture("PowerUp_SP"));
		mSPUp = new SpPowerUp(this, param);
		param = new PowerUpParam(mYoScene, 
				mYoScene.getTiledTexture("PowerUp_SPD"));
		mSPDUp = new SpdPowerUp(this, param);
	}

	
	/**
	 * This only drops the reference: the tentacle is not moved or detached here, and
	 * clearAllObjects skips it afterwards.
	 */
	public void clearOctopusTentacle() {
		mOctopusTentacle = null;
	}

	/**
	 * Hiding every pooled object frees all slots for the create methods. Rocks, swirl and fog are
	 * parked at x = -2800, fish and ink at x = 800, and waves, songs, monsters and mines at x =
	 * -1000. The tentacles are only moved away, and the power-ups are only hidden.
	 */
	public void clearAllObjects(){
		
		// clear rock
		mSmallRock.unregisterEntityModifier(mSRockMover);
		mSmallRock.setPosition(-2800, 240);
		mMidRock.unregisterEntityModifier(mMRockMover);
		mMidRock.setPosition(-2800, 240);
		mBigRock.unregisterEntityModifier(mLRockMover);
		mBigRock.setPosition(-2800, 240);
		
		mSmallRock.setVisible(false);
		mMidRock.setVisible(false);
		mBigRock.setVisible(false);
		
		// clear swirl
		mSwirl.unregisterEntityModifier(mSwirlMover);
		mSwirl.setPosition(-2800, 240);
		mSwirl.setVisible(false);
		// clear fish
		mFish1.unregisterEntityModifier(mFish1Mover);
		mFish1.setPosition(800, 240);
		mFish1.setVisible(false);
		
		mFish2.unregisterEntityModifier(mFish2Mover);
		mFish2.setPosition(800, 240);
		mFish2.setVisible(false);
		
		mFish3.unregisterEntityModifier(mFish3Mover);
		mFish3.setPosition(800, 240);
		mFish3.setVisible(false);
		
		// clear ink
		mInk1.setPosition(800, 240);
	    mInk1.setVisible(false);
	    
	    mInk2.setPosition(800, 240);
	    mInk2.setVisible(false);
	    
	    mInk3.setPosition(800, 240);
	    mInk3.setVisible(false);
	    
	    mInk4.setPosition(800, 240);
	    mInk4.setVisible(false);
	    
	    mInk5.setPosition(800, 240);
	    mInk5.setVisible(false);
		
		// clear fog
		mFog.setPosition(-2800, 240);
		mFog.setVisible(false);
		
		// clear midwave
		for(Object object: mMidWaves){
			Wave wave = (Wave) object; 
			wave.setPosition(-1000, -1000);
			wave.setVisible(false);
		}
		
		// clear largeWave
		for(Object object : mLargeWaves){
			Wave wave = (Wave) object;
			wave.setPosition(-1000, -1000);
			wave.setVisible(false);
		}
		
		// clear song
		for(Object object : mSongs){
			Song song = (Song) object;
			song.setPosition(-1000, 1000);
			song.setVisible(false);
		}
		
		// clear monster
		for(Object object : mMonsters){
			Monster monster = (Monster) object;
			monster.setPosition(-1000, 1000);
			monster.setVisible(false);
		}
		
		// clear mine
		for(Object object : mMines){
			Mine mine = (Mine) object;
			mine.setPosition(-1000, 1000);
			mine.setVisible(false);
		}
		
		// clear Octopus Tentacle
		if(mOctopusTentacle != null){
			mOctopusTentacle.setPosition(-1000, -1000);
		}
		
		// clear ScyllaTentacle
		if(mScyllaTentacle != null){
			mScyllaTentacle.setPosition(-1000, -1000);
		}
		
		// clear powerup
		mHPUp.setVisible(false);
		mSPUp.setVisible(false);
		mSPDUp.setVisible(false);
		
	}

	public void clearScyllaTentacle(){
		mScyllaTentacle = null;
	}
	
	/**
	 * Spawns into the first hidden fish of the three; when all three are visible the call does
	 * nothing. The old mover is unregistered first so that only the new looping mover stays on the
	 * sprite.
	 */
	public void createFish(){
		int randY = RandomUtil.random(170, 410);
		if(!mFish1.isVisible()){
			mFish1.setVisible(true);
			mFish1.unregisterEntityModifier(mFish1Mover);
			mFish1Mover = new MoveModifier(40,800,-130,randY,randY);
			mFish1Mover.setLooping(true);
			mFish1.registerEntityModifier(mFish1Mover);
			mFish1.setZIndex(80);
		}
		else if(!mFish2.isVisible()){
			mFish2.setVisible(true);
			mFish2.unregisterEntityModifier(mFish2Mover);
			mFish2Mover = new MoveModifier(40,800,-130,randY,randY);
			mFish2Mover.setLooping(true);
			mFish2.registerEntityModifier(mFish2Mover);
			mFish2.setZIndex(80);
		}
		else if(!mFish3.isVisible()){
			mFish3.setVisible(true);
			mFish3.unregisterEntityModifier(mFish3Mover);
			mFish3Mover = new MoveModifier(40,800,-130,randY,randY);
			mFish3Mover.setLooping(true);
			mFish3.registerEntityModifier(mFish3Mover);
			mFish3.setZIndex(80);
		}
	
	}
	
	/**
	 * Runs only while the fog is hidden. It starts at (800, 55) and heads for (320, 55), and only
	 * clearAllObjects hides it again in this class.
	 */
	public void createFog(){
		if(!mFog.isVisible()){
			mFog.setVisible(true);
			mFog.setPosition(800f, 55);
			mFog.moveTo(320.0f, 55.0f, 15);
		}
	}

	/**
	 * Launches the first hidden large wave at PosX, y = 160; with all six visible nothing is
	 * launched.
	 */
	public void createHugeWave(int PosX){
		for(int i = 0 ;i<mLargeWaves.size();i++){
			if(!((Wave)mLargeWaves.get(i)).isVisible()){
				((Wave)mLargeWaves.get(i)).go(PosX, 160);
				break;
			}
		}
	}

	/**
	 * The random position is drawn before the slot check, with x from 0 to 672 and y from 0 to
	 * 352; the first hidden ink sprite of the five takes it, and with all five visible nothing
	 * changes.
	 */
	public void createInk(){
		int x,y;
		x = RandomUtil.random(0, 672);
		y = RandomUtil.random(0, 352);
		if(!mInk1.isVisible()){
			mInk1.setVisible(true);
			mInk1.setPosition(x, y);
		}
		else if(!mInk2.isVisible()){
			mInk2.setVisible(true);
			mInk2.setPosition(x, y);
		}
		else if(!mInk3.isVisible()){
			mInk3.setVisible(true);
			mInk3.setPosition(x, y);
		}
		else if(!mInk4.isVisible()){
			mInk4.setVisible(true);
			mInk4.setPosition(x, y);
		}
		else if(!mInk5.isVisible()){
			mInk5.setVisible(true);
			mInk5.setPosition(x, y);
		}
	}
	
	/**
	 * Mid waves always start at x = 800 with a random y from 113 to 360; with all nine visible
	 * nothing is launched.
	 */
	public void createMidWave(){
		for(int i = 0 ;i<mMidWaves.size();i++){
			if(!((Wave)mMidWaves.get(i)).isVisible()){
				((Wave)mMidWaves.get(i)).go(800, RandomUtil.random(113, 360));   
				break;
			}
		}
		
	}
	
	/**
	 * Mines start at x = 600 with a random y from 160 to 432, taken from a pool of five.
	 */
	public void createMine(){
		for(int i = 0 ;i<mMines.size();i++){
			if(!((Mine)mMines.get(i)).isVisible()){
				Log.i(TAG, "Create mine");
				((Mine)mMines.get(i)).go(600, RandomUtil.random(160, 432));   
				break;
			}
		}
	}
	
	/**
	 * Places the new tentacle at the player's x and ship y; any earlier tentacle reference is
	 * overwritten, not removed.
	 */
	public void createOctopusTentacle() {
		OctopusTentacleParam param = new OctopusTentacleParam(
				mYoScene, 
				mPlayer.getX(), 
				mPlayer.getShipY());
		
		mOctopusTentacle = new OctopusTentacle(param);
	}
	
	/**
	 * The type is drawn before checking availability. For example, powerType 1 with mSPUp already
	 * visible spawns nothing, even when the HP and SPD power-ups are free.
	 */
	public void createPowerUp() {
		int powerType = RandomUtil.random(0, 2);
		int y = RandomUtil.random(148, 425);
		
		switch(powerType){
		case 0:
			if(!mHPUp.isVisible()){
				mHPUp.go(800, y);
			}
			break;
		case 1:
			if(!mSPUp.isVisible()){
				mSPUp.go(800, y);
			}
			break;
		case 2:
			if(!mSPDUp.isVisible()){
				mSPDUp.go(800, y);
			}
			break;
		}
	}
	
	/**
	 * Returns true only when a rock was made visible. Because the cases fall through, rockType 0
	 * with the small rock visible tries the mid rock, then the big rock; if all three are visible
	 * it returns false. A draw of 2 tries only the big rock.
	 */
	public boolean createRock(){
		boolean created = false;
		int randY = RandomUtil.random(170, 410);
		int rockType;
		
		rockType = RandomUtil.random(0, 2);
		// a rock that is already in use falls through to the next larger one
		switch(rockType){
		case 0:
			if(!mSmallRock.isVisible()){
				created = true;
				mSmallRock.setVisible(true);
				// Only this case checks the mover for null; on the first spawn mSRockMover is
				// still null.
				if(mSRockMover!=null){
					mSmallRock.unregisterEntityModifier(mSRockMover);
				}
				mSRockMover = new MoveModifier(40,800,-130,randY,randY);
				mSRockMover.setLooping(true);
				mSmallRock.registerEntityModifier(mSRockMover);
				mYoScene.configZIndex(mSmallRock);
				break;
			}
		case 1:
			if(!mMidRock.isVisible()){
				created = true;
				mMidRock.setVisible(true);
				mMidRock.unregisterEntityModifier(mMRockMover);
				mMRockMover = new MoveModifier(40,800,-130,randY,randY);
				mMRockMover.setLooping(true);
				mMidRock.registerEntityModifier(mMRockMover);
				mYoScene.configZIndex(mMidRock);
				break;
			}
		case 2:
			if(!mBigRock.isVisible()){
				created = true;
				mBigRock.setVisible(true);
				mBigRock.unregisterEntityModifier(mLRockMover);
				mLRockMover = new MoveModifier(40,800,-130,randY,randY);
				mLRockMover.setLooping(true);
				mBigRock.registerEntityModifier(mLRockMover);
				mYoScene.configZIndex(mBigRock);
			}
			break;
		}
		return created;
	}

	public void createScyllaTentacle() {
		ScyllaTentacleParam param = new ScyllaTentacleParam(
				mYoScene, 
				mPlayer.getX(), 
				mPlayer.getShipY());
		
		mScyllaTentacle = new ScyllaTentacle(param);
		
	}
	
	public void createSeaMonster(int PosX){
		for(int i = 0 ;i<mMonsters.size();i++){
			if(!((Monster)mMonsters.get(i)).isVisible()){
				((Monster)mMonsters.get(i)).go(PosX, RandomUtil.random(110, 327));   
				break;
			}
		}
	}
	
	public void createSong(int PosX){
		for(int i = 0 ;i<mSongs.size();i++){
			if(!((Song)mSongs.get(i)).isVisible()){
				((Song)mSongs.get(i)).go(RandomUtil.random(0, 300)+PosX,RandomUtil.random(110, 310));
				break;
			}
		}
	}
	
	public void createSwirl(){
		int randY = RandomUtil.random(170, 410);
		if(!mSwirl.isVisible()){
			mSwirl.setVisible(true);
			mSwirl.unregisterEntityModifier(mSwirlMover);
			mSwirlMover = new MoveModifier(40,800,-130,randY,randY);
			mSwirlMover.setLooping(true);
			mSwirl.registerEntityModifier(mSwirlMover);
			mSwirl.setZIndex(80);
		}
	}
	
	/**
	 * The two checks are independent, so a fish whose mover finished can still register a hit in
	 * the same call. A hit adds 20 money, plays a sound and refreshes the gold display, then
	 * removes the mover, moves the fish to x = -130 and hides it. Unlike rockUpdate, there is no
	 * x-range limit.
	 */
	public final void fishUpdate(AnimatedSprite fish, MoveModifier spriteMover){
		if(spriteMover!=null){
			if(spriteMover.isFinished()){
				fish.setVisible(false);
			}
		}
		if(fish.collidesWith(mPlayer.getCollisionArea())){
    		mYoScene.playSound("SeCoin");
    		
    		Player.getInstance().changeMoney(20);
    		mYoScene.updateGold();
    		fish.unregisterEntityModifier(spriteMover);
    		fish.setPosition(-130, fish.getY());
    		fish.setVisible(false);
    		Log.i(TAG,"Fish Collide");
		}
	}
	
	/**
	 * Damage applies only while the rock's x lies strictly between 0 and 200, so a rock
	 * overlapping the player at x = 250 does nothing. The caller supplies the damage value.
	 */
	public final void rockUpdate(AnimatedSprite rock, MoveModifier spriteMover, int damage){
		if(spriteMover!=null){
			if(spriteMover.isFinished()){
				rock.setVisible(false);
			}
		}
		
		if(rock.collidesWith(mPlayer.getCollisionArea())&&
				(rock.getX()>0)&&
				(rock.getX()<200)){
			Log.i(TAG, "rock collide with player ,damage = "+Integer.toString(damage));
			Log.i(TAG, "rock pos = "+Float.toString(rock.getX())+", "+Float.toString(rock.getY()));
			mPlayer.calculateDamage(damage);
			rock.unregisterEntityModifier(spriteMover);
			rock.setPosition(-130, rock.getY());
			rock.setVisible(false);
			
		}
	}
	
	/**
	 * x is drawn from 7 to 580 and y from 170 to 455, and the z-order is then set by the scene.
	 */
	public void setWavePosition(AnimatedSprite wave){
		wave.setPosition(RandomUtil.random(7, 580), RandomUtil.random(170, 455));
		mYoScene.configZIndex(wave);
	}
	
	/**
	 * Tests the small, mid and big rocks in that order, and only the first overlap counts, giving
	 * damage 1, 2 or 3. Unlike rockUpdate, it uses the given ship and has no x-range limit. A hit
	 * rock loses its mover, moves to x = -130 and is hidden, which frees it for createRock.
	 */
	public void blewToRockCheck(Ship ship){
		
		boolean collidesFlag = false;
		int damage = 1;
		
		AnimatedSprite rock = null; 
		MoveModifier mover = null;
		
		if(ship.getCollisionArea().collidesWith(mSmallRock)){
			rock = mSmallRock;
			mover = mSRockMover;
			collidesFlag = true;
		}else if(ship.getCollisionArea().collidesWith(mMidRock)){
			rock = mMidRock;
			mover = mMRockMover;
			collidesFlag = true;
			damage = 2;
		}else if(ship.getCollisionArea().collidesWith(mBigRock)){
			rock = mBigRock;
			mover = mLRockMover;
			collidesFlag = true;
			damage = 3;
		}
		
		if(collidesFlag){
			
			Log.i(TAG, "blow to rock : rock collide check");
			ship.calculateDamage(damage);
			rock.unregisterEntityModifier(mover);
			rock.setPosition(-130, rock.getY());
			rock.setVisible(false);
		}
	}
}
