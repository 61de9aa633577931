/*
 * Splash scene that shows a centred logo and a loading bar while a background task runs the load
 * hook. The constructor loads the logo texture, sound and font, and registers the scene as its own
 * update handler; the first onUpdate sets loaded. loadScene applies the saved audio settings,
 * builds the sprite, text and progress HUD, starts a repeating one-second timer, and runs a
 * LoadSceneTask whose completion sets readyToLeave. LogoSceneTimerListener reads loaded,
 * readyToLeave and nextSceneName to time the logo and the move to the next scene.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class LogoScene extends YoScene implements UpdateHandler
{
	public LogoScene(final YoActivity pActivity, final float logoTextureScale, final String nextSceneName)
	{
		super(pActivity);

		// The atlas is 256 square, which matches the logo size used for centring in loadScene.
		final BitmapTextureAtlas logoTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.DEFAULT);
		this.logoTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTextureAtlas, this.mBaseActivity, "logo.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(new Texture[] { logoTextureAtlas });
		this.logoScale = logoTextureScale;
		this.nextSceneName = nextSceneName;
		// The sound is registered with the activity under the name Logo, which the timer listener
		// later plays.
		this.mBaseActivity.createSound("Logo", "welmelor.ogg", false);
		// Because it is registered here, onUpdate fires on the scene's first update and sets
		// loaded.
		this.mScene.registerUpdateHandler(this);

		this.createFont("White24", 24, 0xFFFFFFFF);
	}
	
	String logTag = "YoLogoScene";
	
	boolean loaded = false;
	
	/**
	 * Set by SceneLoadStep.markReady after the background load finishes.
	 */
	public boolean readyToLeave = false;
	
	String nextSceneName;

	private TextureRegion logoTexture;
	
	private float logoScale;
	
	/**
	 * Empty hook that SceneLoadStep.update calls on the AsyncTask's worker thread, not on the UI
	 * thread.
	 */
	public void onLoadComplete()
	{
	
	}
	
	ProgressBarHud progressBar;
	
	private Text loadingText;

	public void loadScene()
	{
		final SaveManager manager = this.mSaveManager;

		// check audio
		final SaveFile configFile = manager.getExistingFile("Config");

		// Config must already be registered with the save manager. getValue returns the text null
		// for missing keys, so a missing key leaves audio enabled.
		if (configFile.getValue("audio").equals("false"))
		{
			this.setSoundEnabled(false);
			this.setMusicEnabled(false);
		}
		else
		{
			if (configFile.getValue("sound").equals("false"))
			{
				this.setSoundEnabled(false);
			}

			if (configFile.getValue("music").equals("false"))
			{
				this.setMusicEnabled(false);
			}
		}

		// Background
		this.mScene.setBackground(new ColorBackground(0.0f, 0.0f, 0.0f));

		final int logoWidth = 256;
		final int logoHeight = 256;

		final int cameraWidth = this.mBaseActivity.getCameraWidth();
		final int cameraHeight = this.mBaseActivity.getCameraHeight();

		// Centres the unscaled 256 by 256 logo; for example, an 800 by 480 camera gives a position
		// of 272, 112.
		final int startPosX = (cameraWidth - logoWidth) / 2;
		final int startPosY = (cameraHeight - logoHeight) / 2;

		// Logo sprite
		final Sprite logo = new Sprite(startPosX, startPosY, this.logoTexture);
		logo.setScale(this.logoScale);
		this.mScene.attachChild(logo);
		// Stays hidden until the timer listener shows it on the second tick after loading.
		logo.setVisible(false);

		
		
		// The font is fetched by the name White24, which the constructor created.
		this.loadingText = new Text(10, 0, this.getFont("White24"), "Loading...");
		
		this.mScene.attachChild(loadingText);
		
		// The bar sits at x 10, just below the loading text, and is 256 wide and 20 high.
		this.progressBar = new ProgressBarHud(this.mCamera, 10, loadingText.getHeight(), 256, 20);
		this.progressBar.setBackColor(0.89f, 0.89f, 0.89f, 1f);
		this.progressBar.setBorderColor(0.26f, 0.26f, 0.26f, 1f);
		this.progressBar.setFillColor(1f, 1f, 0f, 1f);
		
		// The camera shows the bar as its HUD until the timer listener detaches it on leaving.
		this.mCamera.setHUD(this.progressBar);
		
		TimerCallback listener = new LogoSceneTimerListener(this, logo);
		
		// Fires every second and keeps repeating until the listener unregisters it.
		TimerHandler myTimer = new TimerHandler(1f, true, listener);

		this.mEngine.registerUpdateHandler(myTimer);
		
		// The step carries this scene so the task can call onLoadComplete and then set
		// readyToLeave.
		SceneLoadStep loadStep = new SceneLoadStep(this);
		
		LoadSceneTask loadTask = new LoadSceneTask();
		loadTask.execute(loadStep);
	}

	/**
	 * Runs only once: it marks the scene loaded on the first update and then unregisters itself.
	 */
	public void onUpdate(float pSecondsElapsed)
	{
		this.loaded = true;
		this.mScene.unregisterUpdateHandler(this);
	}

	public void reset()
	{

	}
}
