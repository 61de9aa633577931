/*
 * Runnable that calls showAds on the activity given at construction; it is the counterpart of
 * HideAdsTask.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class ShowAdsTask implements Runnable
{
	private YoActivity activity;

	public ShowAdsTask(final YoActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		this.activity.showAds();
	}
}
