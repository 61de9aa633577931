/*
 * Base class for game scenes. Each holds an engine Scene and, at construction, caches the
 * activity's engine, camera, camera size and save manager. Subclasses build their content in
 * loadScene and may override the empty lifecycle, ad, activity-result and key hooks. Most other
 * methods forward directly to the activity, so resources, audio, HUDs and scene lookup live there.
 * toScene calls onExitScene before switching the engine to another scene.
 */
package unnamed;

import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;

public abstract class YoScene
{
	/**
	 * Created with the object, so subclass constructors can already attach children to it.
	 */
	public Scene mScene = new Scene();
	protected YoActivity mBaseActivity;
	/**
	 * Read once at construction; later changes to the activity's camera size are not reflected.
	 */
	protected final int CAMERA_WIDTH;
	protected final int CAMERA_HEIGHT;
	protected Engine mEngine;
	protected Camera mCamera;
	protected String mTAG;
	protected SaveManager mSaveManager;

	/**
	 * Raw list that loadAllLocalTextures casts to BitmapTextureAtlas, so only atlases should be
	 * added to it.
	 */
	ArrayList mAtlasList = new ArrayList();

	/**
	 * The activity's engine, camera, camera size and save manager must be available here, because
	 * they are read once and stored.
	 */
	public YoScene(final YoActivity pActivity)
	{
		this.mBaseActivity = pActivity;
		this.mEngine = this.mBaseActivity.getEngine();
		this.mCamera = this.mBaseActivity.getCamera();
		this.CAMERA_WIDTH = this.mBaseActivity.getCameraWidth();
		this.CAMERA_HEIGHT = this.mBaseActivity.getCameraHeight();

		// shortcut to get save manager
		this.mSaveManager = this.mBaseActivity.getSaveManager();

		// The tag is the simple class name; for example, a.b.LogoScene becomes LogoScene. A name
		// with no dot, or only a leading dot, is kept whole.
		this.mTAG = this.getClass().getName();

		if (this.mTAG.lastIndexOf('.') > 0)
		{
			this.mTAG = this.mTAG.substring(this.mTAG.lastIndexOf('.') + 1);
		}
	}

	public abstract void loadScene();

	public void onEnterScene()
	{
	}

	public void onExitScene()
	{
	}
	
	
	public void onFailedToReceiveAd()
	{
		
	}

	public void onDestroy()
	{

	}

	public void onStart()
	{

	}

	public void onStop()
	{

	}

	public void onPause()
	{

	}

	public void onResume()
	{

	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}

	/**
	 * Returns false unless a subclass overrides it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
	
	
	public void loadAllLocalTextures()
	{
		// Loads every atlas in mAtlasList through the engine's texture manager, including any
		// already loaded earlier.
		for (BitmapTextureAtlas atlas : (ArrayList<BitmapTextureAtlas>) this.mAtlasList)
		{
			this.mEngine.getTextureManager().loadTexture(atlas);
		}
	}

	
	public void setSoundVolume(float volume)
	{
		this.mBaseActivity.setSoundVolume(volume);
	}

	public void setMusicVolume(float volume)
	{
		this.mBaseActivity.setMusicVolume(volume);
	}

	public void setMusicEnabled(boolean enable)
	{
		this.mBaseActivity.setMusicEnabled(enable);
	}

	public void setSoundEnabled(boolean enable)
	{
		this.mBaseActivity.setSoundEnabled(enable);
	}

	public boolean isSoundEnabled()
	{
		return this.mBaseActivity.isSoundEnabled();
	}

	public boolean isMusicEnabled()
	{
		return this.mBaseActivity.isMusicEnabled();
	}

	/**
	 * Sets music and sound to the same volume in one call.
	 */
	public void setAudioVolume(float volume)
	{
		this.mBaseActivity.setMusicVolume(volume);
		this.mBaseActivity.setSoundVolume(volume);
	}

	public void createFont(final String name, final int fontSize, final int textColor)
	{
		this.mBaseActivity.createFont(name, fontSize, textColor);
	}

	public Font getFont(final String name)
	{
		return this.mBaseActivity.getFont(name);
	}

	public YoScene getYoScene(final String name)
	{
		return this.mBaseActivity.getYoScene(name);
	}

	public void createNewTexturePack(final String packName, final String pPrefix)
	{
		this.mBaseActivity.createNewTexturePack(packName, pPrefix);
	}

	public TextureRegion createTexture(String assetName, BitmapTextureAtlas pBitmapTextureAtlas, String textureName, int left, int top)
	{
		return this.mBaseActivity.createTexture(assetName, pBitmapTextureAtlas, textureName, left, top);
	}

	public TextureRegion getTexture(String assetName)
	{
		return this.mBaseActivity.getTexture(assetName);
	}

	public TiledTextureRegion createTexture(String assetName, BitmapTextureAtlas pBitmapTextureAtlas, String textureName, int left, int top, int tileSizeHorizontal, int tileSizeVertical)
	{
		return this.mBaseActivity.createTexture(assetName, pBitmapTextureAtlas, textureName, left, top, tileSizeHorizontal, tileSizeVertical);
	}

	public TiledTextureRegion getTiledTexture(String assetName)
	{
		return this.mBaseActivity.getTiledTexture(assetName);
	}

	public TextureRegion createLocalTexture(String assetName, String textureName, int left)
	{
		return this.mBaseActivity.createLocalTexture(assetName, textureName, left);
	}

	public TiledTextureRegion createLocalTexture(String assetName, String textureName, int left, int top, int tileCount)
	{
		return this.mBaseActivity.createLocalTexture(assetName, textureName, left, top, tileCount);
	}

	/**
	 * Local textures are looked up in the same activity store as getTexture, and tiled ones in the
	 * same store as getTiledTexture.
	 */
	public TextureRegion getLocalTexture(String assetName)
	{
		return this.mBaseActivity.getTexture(assetName);
	}

	public TiledTextureRegion getLocalTiledTexture(String assetName)
	{
		return this.mBaseActivity.getTiledTexture(assetName);
	}

	public Music getMusic(String assetName)
	{
		return this.mBaseActivity.getMusic(assetName);
	}
	
	public Sound getSound(String assetName)
	{
		return this.mBaseActivity.getSound(assetName);
	}
	
	public Engine getEngine()
	{
		return this.mBaseActivity.getEngine();
	}

	public AssetManager getAssetManager()
	{
		return this.mBaseActivity.getAssetManager();
	}
	
	/**
	 * Asks the activity on each call instead of returning the mSaveManager cached at construction.
	 */
	public SaveManager getCfgManager()
	{
		return this.mBaseActivity.getSaveManager();
	}

	/**
	 * Passes scene loading by name to the activity; this differs from the abstract loadScene,
	 * which builds this scene's own content.
	 */
	public void loadScene(final String name)
	{
		this.mBaseActivity.loadScene(name);
	}

	public void stopAllMusic()
	{
		this.mBaseActivity.stopAllMusic();
	}

	public void playMusic(String name)
	{
		this.mBaseActivity.playMusic(name);
	}

	public void playSound(String name)
	{
		this.mBaseActivity.playSound(name);
	}

	// HUD

	public void setCurrentHUDVisible(boolean pVisible)
	{
		this.mBaseActivity.setCurrentHUDVisible(pVisible);
	}

	public void setHUD(final String pName)
	{
		// A null name is passed to the activity as the text null.
		if (pName == null)
		{
			this.mBaseActivity.setHUD("null");
		}
		else
		{
			this.mBaseActivity.setHUD(pName);
		}
	}

	public HUD createHUD(final String name)
	{
		return this.mBaseActivity.createHUD(name);
	}

	public HUD getHUD(final String name)
	{
		return this.mBaseActivity.getHUD(name);
	}

	/**
	 * Registers a touch area on the scene.
	 */
	public void registerTouchArea(final TouchArea pTouchArea)
	{
		this.mScene.registerTouchArea(pTouchArea);
	}
	
	public void unregisterTouchArea(final TouchArea pTouchArea)
	{
		this.mScene.unregisterTouchArea(pTouchArea);
	}

	/**
	 * Attaches directly to this scene's engine Scene, not through the activity.
	 */
	public void attachChild(final UpdateRegistry entity)
	{
		this.mScene.attachChild(entity);
	}

	public void detachChild(final UpdateRegistry entity)
	{
		this.mScene.detachChild(entity);
	}

	/**
	 * An unknown name only logs an error, and the current scene stays in place.
	 */
	public void toScene(String newSceneKeyName)
	{
		YoScene scene = this.getYoScene(newSceneKeyName);

		if (scene != null)
		{
			this.toScene(scene);
		}
		else
		{
			Log.e("YoScene", "Scene [" + newSceneKeyName + "] does not exist");
		}
	}
	
	/**
	 * Order of steps: this scene's exit hook, then the activity's current scene, then the new
	 * scene's enter hook, then the engine switch, so onEnterScene runs before its Scene is shown.
	 */
	public void toScene(YoScene newScene)
	{
		this.onExitScene();
		this.mBaseActivity.setCurrentScene(newScene);
		newScene.onEnterScene();
		this.mEngine.setScene(newScene.mScene);
	}
	
	/**
	 * Switches to a raw engine Scene without updating the activity's current scene or calling any
	 * enter hook.
	 */
	public void toScene(Scene newScene)
	{
		this.onExitScene();
		this.mEngine.setScene(newScene);
	}
	
	public boolean isNetworkAvailable()
	{
		return this.mBaseActivity.isNetworkAvailable();
	}
	
	public PhysicsHandler addPhysicsHandler(UpdateRegistry entity)
	{
		return this.mBaseActivity.addPhysicsHandler(entity);
	}

	public void vibrate(long ms)
	{
		// by default. ask activity to do so.
		this.mBaseActivity.vibrate(ms);
	}
	
	public String getRString(final int resID)
	{
		return (String) this.mBaseActivity.getResources().getText(resID);
	}

	public void setAdVisibe(final boolean pVisible)
	{
		this.mBaseActivity.showAd(pVisible);		
	}
	
	public YoActivity getBaseActivity()
	{
		return this.mBaseActivity;
	}
	
	/**
	 * Returns the camera cached at construction rather than asking the activity again.
	 */
	public Camera getCamera()
	{
		return this.mCamera;
	}
}
