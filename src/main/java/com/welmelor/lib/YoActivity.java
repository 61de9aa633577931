/*
 * Base game activity that builds the engine and camera, sets up audio, the save config and an
 * optional banner ad, and keeps named registries of scenes, fonts, textures, HUDs, music and
 * sounds. Subclasses set CAMERA_WIDTH, CAMERA_HEIGHT, mOrientation and the mUse flags before
 * onLoadEngine, which reads them to build the static CAMERA and ENGINE, the managers and the
 * SaveManager, and to restore the music and sound flags. onSetContentView lays the render surface
 * and, with ads on, a hidden ad view into one frame layout. After onLoadComplete sets
 * mLoadComplete, lifecycle callbacks save data, forward events to mCurrentScene and pause or
 * resume audio through enableAudio.
 */
package com.welmelor.lib;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import unnamed.ActivityRegistry;
import unnamed.HideAdsTask;
import unnamed.ShowAdsTask;
import unnamed.YoScene;
import unnamed.GLTouchArea;
import unnamed.SaveFile;
import unnamed.SaveManager;
import unnamed.PhysicsHandler;
import unnamed.EngineOptions;
import unnamed.ScreenOrientation;
import unnamed.ResolutionPolicy;
import unnamed.UpdateRegistry;
import unnamed.Music;
import unnamed.MusicFactory;
import unnamed.MusicManager;
import unnamed.Sound;
import unnamed.SoundFactory;
import unnamed.SoundManager;
import unnamed.Engine;
import unnamed.Camera;
import unnamed.HUD;
import unnamed.MultiTouchSupport;
import unnamed.MultiTouchHandler;
import unnamed.UnsupportedVersionException;
import unnamed.TexturePack;
import unnamed.TexturePackLoader;
import unnamed.TextureRegionInfo;
import unnamed.TexturePackException;
import unnamed.Scene;
import unnamed.TextureRegion;
import unnamed.TiledTextureRegion;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.StrokeFont;
import unnamed.Texture;
import unnamed.TextureOptions;
import unnamed.BitmapTextureAtlas;
import unnamed.BitmapTextureAtlasTextureRegionFactory;
import unnamed.DebugUtils;

/**
 * Registered as the ad view's listener in onSetContentView, so ad callbacks arrive on this
 * activity.
 */
public abstract class YoActivity extends BaseGameActivity implements AdListener{

	/**
	 * Static and assigned a fixed string in onLoadEngine.
	 */
	public static String ANDROID_ID;
	
	/**
	 * Static, so every instance shares it and each onLoadEngine call replaces it; getCamera,
	 * setHUD and setCurrentHUDVisible all read this one.
	 */
	public static Camera CAMERA;
	public static Engine ENGINE;
	
	/**
	 * Both default to 0, so a subclass must set them before onLoadEngine builds the camera and
	 * resolution policy from them.
	 */
	protected int CAMERA_WIDTH;
	protected int CAMERA_HEIGHT;
	protected ScreenOrientation mOrientation;
	/**
	 * Set only in onLoadComplete; until then onPause, onResume, onStart, onStop and onDestroy skip
	 * saving, scene forwarding and audio handling.
	 */
	protected boolean mLoadComplete;

	protected String mProjectName;
	protected String mTAG;

	protected Scene mScene;
	protected AssetManager mAssetManager;
	protected AudioManager mAudioManager;

	private HashMap<String, Music> mMusicMap = new HashMap<String, Music>();
	private HashMap<String, Sound> mSoundMap = new HashMap<String, Sound>();
	/**
	 * Master volume saved when music is disabled and written back when it is enabled again.
	 */
	private float mMusicMasterVolume;
	private float mSoundMasterVolume;
	private boolean mIsMusicEnabled = true;
	private boolean mIsSoundEnabled = true;
	/**
	 * Cleared by the first enableAudio(false), so a second pause while already paused does
	 * nothing.
	 */
	private boolean mIsAudioEnabled = true; //Pause Game
	/**
	 * Name of the track that enableAudio resumes; playMusic sets it and stopAllMusic clears it.
	 */
	private String mCurrentMusicName = "";
	protected MusicManager mMusicManager;
	protected SoundManager mSoundManager;

	protected SaveManager mSaveManager;

	/**
	 * Keyed by explicit name or the scene's simple class name; a second scene under the same name
	 * replaces the first.
	 */
	private HashMap<String, YoScene> mScenes = new HashMap<String, YoScene>();
	/**
	 * Atlases made by createTextureAtlas, kept so loadAllTextures can load them all later.
	 */
	private ArrayList<BitmapTextureAtlas> mAtlasList = new ArrayList<BitmapTextureAtlas>();

	private HashMap<String, TextureRegion> mTextureRegions = new HashMap<String, TextureRegion>();
	private HashMap<String, TiledTextureRegion> mTiledTextureRegions = new HashMap<String, TiledTextureRegion>();
	private HashMap<String, Font> mFonts = new HashMap<String, Font>();
	/**
	 * Filled by createNewTexturePack and read by createLocalTexture.
	 */
	HashMap<String, TexturePack> mTexturePacks = new HashMap<String, TexturePack>();

	protected YoScene mCurrentScene;
	
	/**
	 * Passed to the AdView constructor in onSetContentView.
	 */
	protected String mAdCode = "YOUR_ADMOB_PUBLISHER_ID";
	protected String mTapAdCode = "YOUR_TAP_AD_APP_ID";

	/**
	 * When false, onSetContentView uses the base layout, adView and displayLayout stay null, and
	 * showAd does nothing.
	 */
	protected boolean mUseAd = true;
	/**
	 * Adds two extra test device ids to each ad request on top of the emulator.
	 */
	protected boolean mUseTestDevice = true;

	/**
	 * Both runnables are built in onSetContentView only when mUseAd is true; showAd posts them.
	 */
	private Runnable unshowAdsRunnable;
	private Runnable showAdsRunnable;
	/**
	 * Created with the activity, so posted runnables run on the thread that created it rather than
	 * the caller's thread.
	 */
	protected final Handler adsHandler = new Handler();
	protected AdView adView;

	/**
	 * Gravity and margins applied to the ad view's layout params; the default puts the banner at
	 * the bottom.
	 */
	protected int mAdPosition = Gravity.BOTTOM;
	protected int mAdTopOffset = 0;
	protected int mAdLeftOffset = 0;

	protected boolean mUseVibrate = false;

	/**
	 * Includes a HUD keyed "null", created in onLoadEngine, which setHUD falls back to for a null
	 * name.
	 */
	private HashMap<String, HUD> mHUDs = new HashMap<String, HUD>();

	/**
	 * Read in onLoadEngine; when the device or OS lacks multi-touch, the engine keeps its default
	 * touch handler.
	 */
	protected boolean mUseMultiTouch = false;

	/**
	 * Turned off by setProjectName; when still true at onLoadEngine, the package's last segment
	 * becomes the project name.
	 */
	protected boolean mUseAutoProjectName = true;

	/**
	 * Exists only when ads are used; holds the render surface and the ad view.
	 */
	private FrameLayout displayLayout;

	/**
	 * Resuming starts the current track and resumes every sound whatever the flag, while pausing
	 * acts only when audio is still enabled; onPause and onResume drive both paths.
	 */
	private void enableAudio(boolean enable){
		if(enable){
			Music music = this.getMusic(mCurrentMusicName);
			if(music != null)
				music.mMediaPlayer.start();

			Sound sound;
			Iterator<Entry<String, Sound>> itrSound = mSoundMap.entrySet().iterator();
			while (itrSound.hasNext()) {
				Map.Entry<String, Sound> pairs = itrSound.next();
				sound = pairs.getValue();
				if(sound != null)
					sound.resume();
			}

			// Set after resuming, so the next pause request is honored.
			mIsAudioEnabled = true;
		} else if(mIsAudioEnabled){
			// Cleared before pausing, so a repeated pause request skips this whole branch.
			mIsAudioEnabled = false;


			Music music = this.getMusic(mCurrentMusicName);
			if(music != null)
				music.mMediaPlayer.pause();

			Sound sound;
			Iterator<Entry<String, Sound>> itrSound = mSoundMap.entrySet().iterator();
			while (itrSound.hasNext()) {
				Map.Entry<String, Sound> pairs = itrSound.next();
				sound = pairs.getValue();
				if(sound != null)
					sound.pause();
			}
		}
	}

	// Re-attaches the ad view on top of the layout and makes it visible
	public final void showAds(){
		// Removing then adding makes the ad the last child, drawn above the render surface; it
		// keeps the layout params it was given in onSetContentView. Needs mUseAd, since
		// displayLayout and adView are otherwise null.
		displayLayout.removeView(adView);
		displayLayout.addView(adView);
		adView.setVisibility(AdView.VISIBLE);
		adView.setEnabled(true);
	}
	/**
	 * The ad stays in the layout, so showAds only has to restore order and visibility.
	 */
	public final void unshowAds(){
		adView.setVisibility(AdView.INVISIBLE);
		adView.setEnabled(false);
	}

	/**
	 * The handler is registered with the given registry, so it updates on that registry's ticks;
	 * the caller keeps the return value to unregister it later.
	 */
	public PhysicsHandler addPhysicsHandler(UpdateRegistry updateRegistry){
		PhysicsHandler physicsHandler = new PhysicsHandler(updateRegistry);
		updateRegistry.registerUpdateHandler(physicsHandler);

		return physicsHandler;
	}
	
	public void addScene(YoScene yoScene){
		this.addScene(yoScene, true);
	}
	/**
	 * Derives the key from the class name: "com.game.MenuScene" has its last '.' at index 8, so
	 * the key is "MenuScene"; a nested class keeps its '$' part, and a name with no '.' stays
	 * whole.
	 */
	public void addScene(YoScene yoScene, boolean isLoadResource){
		String sceneName = yoScene.getClass().getName();
		if(sceneName.lastIndexOf('.') > 0){
			sceneName = sceneName.substring(sceneName.lastIndexOf('.') + 1);
		}
		this.addScene(sceneName, yoScene, isLoadResource);
	}
	/**
	 * Never loads resources; load later with loadScene or loadAllScenes.
	 */
	public void addScene(String sceneName, YoScene yoScene){
		this.mScenes.put(sceneName, yoScene);
	}
	/**
	 * The scene is stored before loadScene runs, so a lookup by this name during loading already
	 * finds it.
	 */
	public void addScene(String sceneName, YoScene yoScene, boolean isLoadResource){
		this.mScenes.put(sceneName, yoScene);
		if(isLoadResource)
			yoScene.loadScene();
	}

	/**
	 * Uses a 256 by 256 atlas.
	 */
	public void createFont(String fontName, int size, int color){
		createFont(fontName, size, color, 256);
	}
	/**
	 * Each font gets its own square atlas of texSize, loaded into the engine's texture manager
	 * before the font is loaded; a name already in use is replaced. Needs mEngine, so call after
	 * onLoadEngine.
	 */
	public void createFont(String fontName, int size, int color, int texSize){
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(texSize, texSize, TextureOptions.DEFAULT);
		Font newFont = new Font(atlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, true, color);
		this.mFonts.put(fontName, newFont);

		this.mEngine.getTextureManager().loadTexture(atlas);
		this.getFontManager().loadFont(newFont);

	}
	/**
	 * The path is resolved under the "font/" base set in onLoadEngine.
	 */
	public void createFont(String fontName, String path, int size, int color){
		createFont(fontName, path, size, color, 256);
	}
	public void createFont(String fontName, String path, int size, int color, int texSize){
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(texSize, texSize, TextureOptions.DEFAULT);
		Font newFont = FontFactory.createFromAsset(atlas, this, path, size, true, color);
		this.mFonts.put(fontName, newFont);

		this.mEngine.getTextureManager().loadTexture(atlas);
		this.getFontManager().loadFont(newFont);
	}

	/**
	 * Uses a 256 atlas and alphaOnly false.
	 */
	public void createStrokeFont(String fontName, int size, int textColor, int outlineWidth, int outlineColor){
		createStrokeFont(fontName, size, textColor, outlineWidth, outlineColor, 256, false);
	}
	public void createStrokeFont(String fontName, int size, int textColor, int outlineWidth, int outlineColor, int texSize){
		createStrokeFont(fontName, size, textColor, outlineWidth, outlineColor, texSize, false);
	}
	/**
	 * Same atlas handling as createFont, with a bold default typeface plus outline width and
	 * color.
	 */
	public void createStrokeFont(String fontName, int size, int textColor, int outlineWidth, int outlineColor, int texSize, boolean alphaOnly){
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(texSize, texSize, TextureOptions.DEFAULT);
		StrokeFont newFont = new StrokeFont(atlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, true, textColor, outlineWidth, outlineColor, alphaOnly);
		this.mFonts.put(fontName, newFont);

		this.mEngine.getTextureManager().loadTexture(atlas);
		this.getFontManager().loadFont(newFont);

	}
	/**
	 * Uses a 256 atlas and alphaOnly false; the path is resolved under "font/".
	 */
	public void createStrokeFont(String fontName, String path, int size, int textColor, int outlineWidth, int outlineColor){
		createStrokeFont(fontName, path, size, textColor, outlineWidth, outlineColor, 256, false);
	}
	public void createStrokeFont(String fontName, String path, int size, int textColor, int outlineWidth, int outlineColor, int texSize){
		createStrokeFont(fontName, path, size, textColor, outlineWidth, outlineColor, texSize, false);
	}
	public void createStrokeFont(String fontName, String path, int size, int textColor, int outlineWidth, int outlineColor, int texSize, boolean alphaOnly){
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(texSize, texSize, TextureOptions.DEFAULT);
		StrokeFont newFont = FontFactory.createStrokeFromAsset(atlas, this, path, size, true, textColor, outlineWidth, outlineColor, alphaOnly);
		this.mFonts.put(fontName, newFont);

		this.mEngine.getTextureManager().loadTexture(atlas);
		this.getFontManager().loadFont(newFont);
	}

	/**
	 * Replaces any HUD already under this name; the HUD is shown only after setHUD selects it.
	 */
	public HUD createHUD(String name){
		HUD newHud = new HUD();
		this.mHUDs.put(name, newHud);
		return newHud;
	}

	/**
	 * The pack's region entry itself is stored and returned; an unknown textureID makes the map
	 * return null, so the field access throws NullPointerException.
	 */
	public TextureRegion createLocalTexture(String textureID, String textureRegionName, int indexTexture){
		TextureRegionInfo texInfo = mTexturePacks.get(textureID).textureRegionLibrary.get(indexTexture);
		mTextureRegions.put(textureRegionName, texInfo);
		return texInfo;
	}
	/**
	 * Builds a new tiled region over the pack's texture from the entry's x, y, width and height,
	 * split into cols by rows; like the plain version, it throws NullPointerException for an
	 * unknown textureID.
	 */
	public TiledTextureRegion createLocalTexture(String textureID, String textureRegionName, int indexTexture, int cols, int rows){
		TexturePack pack = mTexturePacks.get(textureID);
		TextureRegionInfo texInfo = pack.textureRegionLibrary.get(indexTexture);
		TiledTextureRegion tiledTexRegion = new TiledTextureRegion(pack.texture, texInfo.getX(), texInfo.getY(), texInfo.getWidth(), texInfo.getHeight(), cols, rows);
		mTiledTextureRegions.put(textureRegionName, tiledTexRegion);
		return tiledTexRegion;
	}

	/**
	 * Music made here loops by default.
	 */
	public Music createMusic(String filename, String path){
		return createMusic(filename, path, true);
	}
	/**
	 * The path is resolved under "music/"; on IOException the error is logged, nothing is
	 * registered and null is returned. Needs mMusicManager, so call after onLoadEngine.
	 */
	public Music createMusic(String filename, String path, boolean isLooping){
		Music music = null;
		try {
			music = MusicFactory.createFromAsset(mMusicManager, this, path);
			music.mMediaPlayer.setLooping(isLooping);
			mMusicMap.put(filename, music);
		} catch (IOException e) {
			DebugUtils.logException(e);
		}
		return music;
	}

	/**
	 * Regions are resolved under "img/", and the pack's texture is loaded into the engine before
	 * the pack is registered; on failure nothing is stored, so createLocalTexture with this name
	 * then throws NullPointerException.
	 */
	public void createNewTexturePack(String name, String assetPath){
		TexturePack mizBlockTexturePack = null;
		try {
			mizBlockTexturePack = new TexturePackLoader(this, "img/").loadFromAsset(this, assetPath);

			Texture texture = mizBlockTexturePack.texture;
			mEngine.getTextureManager().loadTexture(texture);

			mTexturePacks.put(name, mizBlockTexturePack);

		} catch (TexturePackException e) {
			DebugUtils.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Sounds made here default to not looping.
	 */
	public Sound createSound(String filename, String path){
		return createSound(filename, path, false);
	}
	/**
	 * The path is resolved under "sound/"; on IOException the error is logged and null is returned
	 * with nothing registered.
	 */
	public Sound createSound(String filename, String path, boolean isLooping){
		Sound sound = null;
		try {
			sound = SoundFactory.createFromAsset(mSoundManager, this, path);
			mSoundMap.put(filename, sound);
		} catch (IOException e) {
			DebugUtils.logException(e);
		}
		return sound;
	}

	/**
	 * The region lives in targetAtlas, which shows only once that atlas is loaded, for example by
	 * loadAllTextures when it came from createTextureAtlas.
	 */
	public TextureRegion createTexture(String textureRegionName, int resourceId, BitmapTextureAtlas targetAtlas, int width, int height) {
		TextureRegion texRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(targetAtlas, this, resourceId, width, height);
		mTextureRegions.put(textureRegionName, texRegion);
		return texRegion;
	}
	public TextureRegion createTexture(String textureRegionName, BitmapTextureAtlas targetAtlas, String filename, int width, int height) {
		TextureRegion texRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(targetAtlas, this, filename, width, height);
		mTextureRegions.put(textureRegionName, texRegion);
		return texRegion;
	}

	/**
	 * The atlas is only recorded here; nothing is loaded until loadAllTextures runs.
	 */
	public BitmapTextureAtlas createTextureAtlas(int width, int height){
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height, TextureOptions.DEFAULT);
		mAtlasList.add(atlas);
		return atlas;
	}

	/**
	 * This overload takes columns and rows before width and height, while the asset overload below
	 * takes them after; both pass width, height, columns, rows to the factory.
	 */
	public TiledTextureRegion createTexture(String tiledTextureRegionName, int resourceId, BitmapTextureAtlas targetAtlas, int columns, int rows, int width, int height) {
		TiledTextureRegion texRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromResource(targetAtlas, this, resourceId, width, height, columns, rows);
		mTiledTextureRegions.put(tiledTextureRegionName, texRegion);
		return texRegion;
	}
	public TiledTextureRegion createTexture(String tiledTextureRegionName, BitmapTextureAtlas targetAtlas, String filename, int width, int height, int columns, int rows) {
		TiledTextureRegion texRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(targetAtlas, this, filename, width, height, columns, rows);
		mTiledTextureRegions.put(tiledTextureRegionName, texRegion);
		return texRegion;
	}

	@Override
	public boolean disableAccelerometerSensor() {
		return super.disableAccelerometerSensor();
	}

	@Override
	public boolean enableAccelerometerSensor(GLTouchArea pGLTouchArea) {
		return super.enableAccelerometerSensor(pGLTouchArea);
	}

	public AssetManager getAssetManager(){
		return mAssetManager;
	}
	public AudioManager getAudioManager(){
		return this.mAudioManager;
	}

	/**
	 * Returns the static camera from the latest onLoadEngine, shared by all instances.
	 */
	public Camera getCamera(){
		return this.CAMERA;
	}
	public int getCameraHeight(){
		return this.CAMERA_HEIGHT;
	}
	public int getCameraWidth(){
		return this.CAMERA_WIDTH;
	}


	public Font getFont(String fontName){
		return this.mFonts.get(fontName);
	}

	public HUD getHUD(String hudName){
		return this.mHUDs.get(hudName);
	}

	public Music getMusic(String musicName){
		return this.mMusicMap.get(musicName);
	}

	public String getProjectName(){
		return mProjectName;
	}
	
	/**
	 * Only plain string resources work here; getText returns styled text as a CharSequence that is
	 * not a String, which the cast rejects.
	 */
	public String getRString(int id){
		return (String) this.getResources().getText(id);
	}

	public SaveManager getSaveManager(){
		return this.mSaveManager;
	}

	/**
	 * Unlike getYoScene, an unknown name throws NullPointerException here instead of returning
	 * null.
	 */
	public Scene getScene(String name){
		return this.mScenes.get(name).mScene;
	}


	public Sound getSound(String soundName){
		return this.mSoundMap.get(soundName);
	}

	public TextureRegion getTexture(String textureName){
		return this.mTextureRegions.get(textureName);
	}
	public TiledTextureRegion getTiledTexture(String tiledTextureName){
		return this.mTiledTextureRegions.get(tiledTextureName);
	}

	public YoScene getYoScene(String sceneName){
		return this.mScenes.get(sceneName);
	}

	public boolean isMusicEnabled(){
		return mIsMusicEnabled;
	}
	/**
	 * True whenever the system reports an active network, without checking whether it is actually
	 * connected.
	 */
	public boolean isNetworkAvailable(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if(activeNetwork != null){
			return true;
		} else {
			return false;
		}
	}
	public boolean isSoundEnabled(){
		return mIsSoundEnabled;
	}

	/**
	 * Loads every registered scene, including any that addScene already loaded, in HashMap order,
	 * which is unspecified.
	 */
	public void loadAllScenes(){
		Iterator<?> itrScene = mScenes.entrySet().iterator();
		while (itrScene.hasNext()) {
			Map.Entry pairs = (Map.Entry)itrScene.next();
			YoScene yoScene = (YoScene) pairs.getValue();
			yoScene.loadScene();
		}
	}

	/**
	 * The list is never cleared, so a second call loads the same atlases again.
	 */
	public void loadAllTextures(){
		Iterator<?> itrAtlas = mAtlasList.listIterator();

		while (itrAtlas.hasNext()) {
			BitmapTextureAtlas element = (BitmapTextureAtlas) itrAtlas.next();
			this.mEngine.getTextureManager().loadTexture(element);
		}
	}

	public void loadScene(YoScene yoScene){
		yoScene.loadScene();
	}
	/**
	 * An unknown name throws NullPointerException.
	 */
	public void loadScene(String sceneName){
		YoScene yoScene = mScenes.get(sceneName);
		yoScene.loadScene();
	}

	/**
	 * When a scene is current, only it receives the result and the base handler is skipped.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(this.mCurrentScene != null){
			this.mCurrentScene.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Hook for subclasses; called when the ad's full screen is dismissed.
	 */
	protected void onAdClick(){}

	@Override
	public void onDestroy() {
		Log.i(mTAG, "onDestroy");
		if(this.mLoadComplete) {
			if(this.adView != null) {
				this.adView.destroy();
			}
			if(this.mCurrentScene != null) {
				this.mCurrentScene.onDestroy();
			}

			this.mSaveManager.saveAll();

			ActivityRegistry.getInstance().unregister(this);
			Log.i(mTAG, "kill process");
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		super.onDestroy();
	}
	
	@Override
	public void onDismissScreen(Ad pAd) {
		onAdClick();
	}

	@Override
	public void onFailedToReceiveAd(Ad pAd, ErrorCode pErrorCode) {
		if(this.mCurrentScene != null) {
			this.mCurrentScene.onFailedToReceiveAd();
		}

		Log.e(mTAG, "AdListener on failed to receive ad: "+pAd+" code: "+pErrorCode);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(this.mCurrentScene != null && this.mCurrentScene.onKeyDown(keyCode, event)){
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLeaveApplication(Ad pAd) {
	}

	@Override
	public void onLoadComplete() {
		Log.i(mTAG, "onLoadComplete");
		
		this.mLoadComplete = true;
		ActivityRegistry.getInstance().register(this);
	}

	@Override
	public Engine onLoadEngine() {
		// Logging tag is the simple class name, trimmed the same way as scene names in addScene.
		this.mTAG = this.getClass().getName();
		if(this.mTAG.lastIndexOf('.') > 0){
			this.mTAG = this.mTAG.substring(this.mTAG.lastIndexOf('.') + 1);
		}
		Log.i("YoActivity", "onLoadEngine");
		
		ANDROID_ID = "android_id";

		// Camera and resolution policy share CAMERA_WIDTH by CAMERA_HEIGHT, so both must be set
		// before this runs.
		CAMERA = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 1000, 1000, 1.0f);

		final EngineOptions engineOptions = new EngineOptions(true, mOrientation, new ResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), CAMERA);
		engineOptions.needsSound = true;
		engineOptions.needsMusic = true;
		engineOptions.touchOptions.runOnUpdateThread = true;
		engineOptions.renderOptions.disableExtensionVertexBufferObjects = true;

		this.mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		this.mAssetManager = this.getAssets();

		// The returned engine becomes the base activity's mEngine, which the font, texture and
		// vibrate helpers use.
		ENGINE = new Engine(engineOptions);

		// Any failure only logs a message and keeps the default touch handler.
		if(mUseMultiTouch){
			try {
				if(MultiTouchSupport.isSupported(this)) {
					ENGINE.setTouchHandler(new MultiTouchHandler());
				} else {
					Log.e(mTAG, "Sorry your device does NOT support MultiTouch! (Falling back to SingleTouch.)");
				}
			} catch (final UnsupportedVersionException e) {
				Log.e(mTAG, "Sorry your Android Version does NOT support MultiTouch! (Falling back to SingleTouch.)");
			}
		}


		// Every later asset path is relative to these folders: createMusic("theme", "theme.ogg")
		// loads music/theme.ogg.
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("sound/");
		FontFactory.setAssetBasePath("font/");

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("img/");

		mMusicManager = ENGINE.getMusicManager();
		mSoundManager = ENGINE.getSoundManager();

		mMusicMasterVolume = mMusicManager.getMasterVolume();
		mSoundMasterVolume = mSoundManager.getMasterVolume();

		// Backs setHUD(null), which selects this empty HUD.
		createHUD("null");

		//Auto project name
		if(this.mUseAutoProjectName){
			mProjectName = this.getClass().getPackage().getName();
			if(mProjectName.lastIndexOf('.') > 0){
				mProjectName = mProjectName.substring(mProjectName.lastIndexOf('.')+1);
			}
		}

		//Get SaveManager
		mSaveManager = SaveManager.init(mProjectName);
		mSaveManager.initWallet();
		
        // This creates and loads the "Config" file that setMusicEnabled and setSoundEnabled later
        // fetch with getExistingFile, so those setters need onLoadEngine to have run.
        final SaveFile saveFile = this.mSaveManager.getSaveFile("Config", ".cfg");
        saveFile.load();

        final String tmpMusic = saveFile.getValue("Music");
        final String tmpSound = saveFile.getValue("Sound");


        // Boolean.valueOf gives true only for "true", ignoring case; any other stored text
        // disables the channel.
        if(tmpMusic != "null"){
        	this.setMusicEnabled(Boolean.valueOf(tmpMusic));
        }
        if(tmpSound != "null"){
        	this.setSoundEnabled(Boolean.valueOf(tmpSound));
        }

		// Without this flag at load time, the engine's vibrator is never enabled for vibrate.
		if(mUseVibrate) {
			ENGINE.enableVibrator(this);
		}

		return ENGINE;
	}

	@Override
	public void onLoadResources() {}

	@Override
	public void onPause() {
		Log.i(mTAG, "onPause");
		if(this.mLoadComplete) {
			// Data is saved before the scene pauses and audio stops.
			this.mSaveManager.saveAll();

			if(this.mCurrentScene != null) {
				this.mCurrentScene.onPause();
			}
			// Pauses the current track and every sound, and marks audio disabled.
			enableAudio(false);
		}

		super.onPause();
	}

	@Override
	public void onPresentScreen(Ad pAd) {
	}
	
	@Override
	public void onReceiveAd(Ad pAd) {
		Log.d(mTAG, "AdListener on receive ad: "+pAd);
	}
	
	@Override
	public void onResume() {
		Log.i(mTAG, "onResume");
		if(this.mLoadComplete) {
			if(this.mCurrentScene != null) {
				// The scene resumes before the audio starts again.
				this.mCurrentScene.onResume();
			}
			enableAudio(true);
		}
		
		super.onResume();
	}

	@Override
	protected void onSetContentView() {
		if(mUseAd) {
			this.unshowAdsRunnable = new HideAdsTask(this);
			this.showAdsRunnable = new ShowAdsTask(this);

			displayLayout = new FrameLayout(this);

			final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);

			this.mRenderSurfaceView = new RenderSurfaceView(this);

			// Asks the surface for an EGL config without a depth buffer.
			this.mRenderSurfaceView.setEGLConfigChooser(false);

			this.mRenderSurfaceView.setRenderer(this.mEngine);

			final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams =
					new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams)super.createSurfaceViewLayoutParams());
			displayLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

			// The ad starts hidden and disabled until showAd(true) runs.
			adView = new AdView(this, AdSize.BANNER, mAdCode);
			adView.refreshDrawableState();
			adView.setAdListener(this);
			adView.setVisibility(AdView.INVISIBLE);
			adView.setEnabled(false);

			// The CENTER gravity set here is replaced below by mAdPosition.
			final android.widget.FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams
					(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT,
							Gravity.CENTER
					);
			adLayoutParams.topMargin = mAdTopOffset;
			adLayoutParams.leftMargin = mAdLeftOffset;

			adLayoutParams.gravity = mAdPosition;


			// Request ad!
						
			final AdRequest adRequest = new AdRequest();
			// The emulator is always a test device; the two ids below are added only when
			// mUseTestDevice is true.
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
			if(this.mUseTestDevice){
				adRequest.addTestDevice("2E83532A8FC95DA7CB1884E7B0ED5ECD");
				adRequest.addTestDevice("1443096BA10F6DB444185D804C0FC104");
			}
			adView.loadAd(adRequest);
			
			// Added after the surface and brought to front, so the ad is drawn over the game.
			displayLayout.addView(adView, adLayoutParams);
			displayLayout.bringChildToFront(adView);

			this.setContentView(displayLayout, frameLayoutLayoutParams);
		} else {
			super.onSetContentView();
		}
	}
	
	@Override
	public void onStart() {
		Log.i(mTAG, "onStart");
		
		if(this.mLoadComplete && this.mCurrentScene != null){
			this.mCurrentScene.onStart();
		}
		
		super.onStart();
	}
	
	@Override
	public void onStop() {
		Log.i(mTAG, "onStop");
		
		// The scene is told only after loading and before the base onStop.
		if(this.mLoadComplete && this.mCurrentScene != null){
			this.mCurrentScene.onStop();
		}
		
		super.onStop();
	}

	/**
	 * All tracks are rewound and paused first; an unknown name leaves nothing playing with the
	 * current name cleared, and a known one starts at track volume 1.0, separate from the master
	 * volume.
	 */
	public void playMusic(String musicName){
		this.stopAllMusic();

		Music music = this.getMusic(musicName);
		if(music == null)
			return;
		music.setVolume(1.0f);
		music.mMediaPlayer.start();
		mCurrentMusicName = musicName;
	}

	/**
	 * An unknown name is ignored; the sound's own volume is reset to 1.0 before each play.
	 */
	public void playSound(String soundName){
		Sound sound = this.getSound(soundName);
		if(sound == null)
			return;
		sound.setVolume(1.0f);
		sound.play();
	}

	public void setAdVisibe(boolean visible){
		this.showAd(visible);
	}

	/**
	 * Sets both master volumes directly, without touching the enabled flags or the volumes saved
	 * for re-enabling.
	 */
	public void setAudioVolume(float volume){
		this.setMusicVolume(volume);
		this.setSoundVolume(volume);
	}
	/**
	 * Shows or hides the HUD the camera currently holds; does nothing if none is set.
	 */
	public void setCurrentHUDVisible(boolean isVisible){
		HUD tmpHUD = CAMERA.getHUD();
		if(tmpHUD != null){
			tmpHUD.setVisible(isVisible);
		}
	}

	/**
	 * Only records the scene; key, result, ad and lifecycle callbacks then go to it.
	 */
	public void setCurrentScene(YoScene yoScene){
		this.mCurrentScene = yoScene;
	}
	/**
	 * An unknown name is logged and leaves the camera's HUD unchanged.
	 */
	public void setHUD(String hudName){
		if (hudName == null) { hudName = "null"; }

		HUD tmp = this.mHUDs.get(hudName);
		if (tmp != null) {
			CAMERA.setHUD(tmp);
		} else {
			Log.e("YoActivity", "Hud ["+hudName+"] DOES NOT EXIST!");
		}
	}
	/**
	 * Disabling saves the master volume and mutes it, so at 0.6 the saved value is 0.6 and the
	 * master becomes 0; enabling writes 0.6 back. Each real change is saved to "Config", and
	 * repeating the current state does nothing.
	 */
	public void setMusicEnabled(final boolean pEnabled) {
		if (pEnabled) {
			if(!mIsMusicEnabled){
				mMusicManager.setMasterVolume(this.mMusicMasterVolume);
				mIsMusicEnabled = true;
				mSaveManager.getExistingFile("Config").setAndSave("Music", "true");
			}
		} else {
			if(mIsMusicEnabled){
				mIsMusicEnabled = false;
				this.mMusicMasterVolume = mMusicManager.getMasterVolume();
				mMusicManager.setMasterVolume(0f);
				mSaveManager.getExistingFile("Config").setAndSave("Music", "false");
			}
		}
	}

	/**
	 * Does not update mMusicMasterVolume, so a later enable still restores the volume saved at
	 * disable time.
	 */
	public void setMusicVolume(float volume){
		this.mMusicManager.setMasterVolume(volume);
	}

	/**
	 * Must run before onLoadEngine, which uses the name to set up the SaveManager.
	 */
	protected void setProjectName(String newProjectName){
		this.mUseAutoProjectName = false;
		this.mProjectName = newProjectName;
	}
	/**
	 * Same save, mute and restore scheme as setMusicEnabled, for the sound master volume and the
	 * "Sound" key.
	 */
	public void setSoundEnabled(final boolean enable) {
		if (enable) {
			if(!mIsSoundEnabled){
				mSoundManager.setMasterVolume(this.mSoundMasterVolume);
				mIsSoundEnabled = true;
				mSaveManager.getExistingFile("Config").setAndSave("Sound", "true");
			}
		} else {
			if(mIsSoundEnabled){
				mIsSoundEnabled = false;
				this.mSoundMasterVolume = mSoundManager.getMasterVolume();
				mSoundManager.setMasterVolume(0f);
				mSaveManager.getExistingFile("Config").setAndSave("Sound", "false");
			}
		}
	}

	public void setSoundVolume(float volume){
		this.mSoundManager.setMasterVolume(volume);
	}

	/**
	 * The show or hide runs later on the handler's thread; does nothing when ads are off.
	 */
	public void showAd(boolean isVisible){
		if(mUseAd){
			if(isVisible){
				this.adsHandler.post(this.showAdsRunnable);
			} else {
				this.adsHandler.post(this.unshowAdsRunnable);
			}
		}
	}

	/**
	 * Only tracks that are playing are rewound and paused; paused tracks keep their position.
	 */
	public void stopAllMusic(){
		mCurrentMusicName = "";
		
		Music music;
		Iterator<?> itrMusic = mMusicMap.entrySet().iterator();
		while (itrMusic.hasNext()) {
			Map.Entry<?, ?> pairs = (Map.Entry<?, ?>)itrMusic.next();
			music = (Music) pairs.getValue();
			if(music.mMediaPlayer.isPlaying()){
				music.mMediaPlayer.seekTo(0);
				music.mMediaPlayer.pause();
			}
		}
	}
	
	/**
	 * Vibration is turned on in the engine only when mUseVibrate was true at onLoadEngine.
	 */
	public void vibrate(long milliseconds){
		this.mEngine.vibrate(milliseconds);
	}
}
