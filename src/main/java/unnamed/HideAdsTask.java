/*
 * Runnable wrapper that calls unshowAds on the activity given at construction, for use wherever a
 * Runnable is expected.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class HideAdsTask implements Runnable
{
	private YoActivity activity;

	public HideAdsTask(final YoActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		this.activity.unshowAds();
	}
}
