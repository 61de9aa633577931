/*
 * Timer callback that drives the logo sequence once the scene reports loaded. It counts ticks,
 * shows the logo and plays its sound once, and switches to the next scene when loading is done.
 */
package unnamed;

import android.util.Log;

final class LogoSceneTimerListener implements TimerCallback
{
	private LogoScene logoScene;
	
	private final Sprite logoSprite;
	private int tickCount;
	private boolean soundPlayed;
	
	LogoSceneTimerListener(LogoScene scene, Sprite logo)
	{
		this.logoScene = scene;
		this.logoSprite = logo;
		this.tickCount = 0;
		this.soundPlayed = false;
	}
	
	public final void onTimerTick(final TimerHandler pTimerHandler)
	{
		// Ticks that arrive before the scene's first update are ignored, so tickCount counts only
		// from loaded.
		if (this.logoScene.loaded)
		{
			// play sound
			this.tickCount++;
			Log.i(this.logoScene.logTag, "current time = " + Integer.toString(tickCount));

			// soundPlayed limits the reveal and the sound to a single run.
			if (this.tickCount >= 2 && !soundPlayed)
			{
				logoSprite.setVisible(true);

				this.logoScene.mBaseActivity.getSound("Logo").play();
				Log.i(this.logoScene.logTag, "logo volume = " + Float.toString(this.logoScene.getSound("Logo").getVolume()));
				this.soundPlayed = true;
				Log.i("YoLogoScene", "Play Logo Sound");
			}

			if (this.logoScene.readyToLeave)
			{
				// The scene stays at least five ticks after loaded; for example, a load ready at
				// tick 2 still leaves at tick 5.
				if (this.tickCount >= 5)
				{
					logoSprite.setVisible(false);
					this.logoScene.toScene(this.logoScene.nextSceneName);
				
					// Unregistering the timer stops further ticks, so the switch happens only
					// once.
					this.logoScene.mEngine.unregisterUpdateHandler(pTimerHandler);
	
					this.logoScene.progressBar.setProgress(100);
					
					this.logoScene.progressBar.detachSelf();
					this.logoScene.progressBar.setCamera(null);
				}
			}
		}
	}
}
