// Stand-in for AndEngine GLES1's Engine: the update loop, run on the main looper in fixed steps of 1/60 s while started
// (as many steps as the clock has advanced). Each step hands over the queued touches, runs the queued runOnUpdateThread
// tasks, the engine's update handlers, then updates the scene and the camera's HUD. No rendering here.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import java.util.ArrayList;

public class Engine {
	private static final int STEPS_PER_SECOND = 60;
	private static final float STEP_SECONDS = 1f / STEPS_PER_SECOND;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();

	private final ArrayList<UpdateHandler> mUpdateHandlers = new ArrayList<UpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadTasks = new ArrayList<Runnable>();
	private final ArrayList<TouchEvent> mTouchEvents = new ArrayList<TouchEvent>();
	private Scene mScene;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mStep = new EngineStep(this);
	private boolean mRunning;
	private long mStartTime;
	private long mStepsDone;

	private MultiTouchHandler mTouchHandler;
	private Vibrator mVibrator;
	private Activity mActivity;

	public Engine(EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void setTouchHandler(MultiTouchHandler pTouchHandler) {
		this.mTouchHandler = pTouchHandler;
	}

	public void setActivity(Activity pActivity) {
		this.mActivity = pActivity;
	}

	public void enableVibrator(Context pContext) {
		this.mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/** Vibrates when enableVibrator was called; does nothing otherwise. */
	public void vibrate(long pMilliseconds) {
		// AndEngine throws IllegalStateException instead when the vibrator was not enabled.
		if (this.mVibrator != null) {
			this.mVibrator.vibrate(pMilliseconds);
		}
	}

	public void registerUpdateHandler(UpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) {
			this.mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public void unregisterUpdateHandler(UpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) {
			this.mUpdateHandlers.remove(pUpdateHandler);
		}
	}

	/** Runs pRunnable at the start of the next step. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (this.mUpdateThreadTasks) {
			this.mUpdateThreadTasks.add(pRunnable);
		}
	}

	/** A touch at camera coordinates: handed to the HUD, then the scene, in the next step (or at once without runOnUpdateThread). */
	public void onTouchEvent(TouchEvent pTouchEvent) {
		if (!this.mEngineOptions.touchOptions.runOnUpdateThread) {
			this.onTouchScene(pTouchEvent);
			return;
		}
		synchronized (this.mTouchEvents) {
			this.mTouchEvents.add(pTouchEvent);
		}
	}

	private void onTouchScene(TouchEvent pTouchEvent) {
		HUD hud = this.getCamera().getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return;
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(pTouchEvent);
		}
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mStartTime = SystemClock.uptimeMillis();
			this.mStepsDone = 0;
			this.postNextStep();
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mStep);
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/** Runs the steps that the clock has reached since the start (step n is due n/60 s after it), then waits for the next one. */
	void onStepTime() {
		long stepsDue = (SystemClock.uptimeMillis() - this.mStartTime) * STEPS_PER_SECOND / 1000;
		while (this.mRunning && this.mStepsDone < stepsDue) {
			this.mStepsDone++;
			// AndEngine passes the real time since the last update, not a fixed 1/60 s.
			this.onUpdate(STEP_SECONDS);
		}
		if (this.mRunning) {
			this.postNextStep();
		}
	}

	private void postNextStep() {
		long nextStepTime = this.mStartTime + ((this.mStepsDone + 1) * 1000 + STEPS_PER_SECOND - 1) / STEPS_PER_SECOND;
		this.mHandler.postAtTime(this.mStep, nextStepTime);
	}

	/** One step of the game. */
	public void onUpdate(float pSecondsElapsed) {
		TouchEvent[] touchEvents;
		synchronized (this.mTouchEvents) {
			touchEvents = this.mTouchEvents.toArray(new TouchEvent[0]);
			this.mTouchEvents.clear();
		}
		for (TouchEvent touchEvent : touchEvents) {
			this.onTouchScene(touchEvent);
		}

		Runnable[] tasks;
		synchronized (this.mUpdateThreadTasks) {
			tasks = this.mUpdateThreadTasks.toArray(new Runnable[0]);
			this.mUpdateThreadTasks.clear();
		}
		for (Runnable task : tasks) {
			task.run();
		}

		UpdateHandler[] updateHandlers;
		synchronized (this.mUpdateHandlers) {
			updateHandlers = this.mUpdateHandlers.toArray(new UpdateHandler[0]);
		}
		for (UpdateHandler updateHandler : updateHandlers) {
			boolean registered;
			synchronized (this.mUpdateHandlers) {
				registered = this.mUpdateHandlers.contains(updateHandler);
			}
			if (registered) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}

		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		HUD hud = this.getCamera().getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	private static final class EngineStep implements Runnable {
		private final Engine mEngine;

		EngineStep(Engine pEngine) {
			this.mEngine = pEngine;
		}

		@Override
		public void run() {
			this.mEngine.onStepTime();
		}
	}
}
