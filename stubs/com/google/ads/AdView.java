// Stand-in for the AdMob SDK's AdView: an empty View; with no ad server here every loadAd
// reports onFailedToReceiveAd(NETWORK_ERROR) to its listener, posted on the main looper.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;

	private final Runnable failedToReceive = new Runnable()
	{
		public void run()
		{
			if (AdView.this.adListener != null)
				AdView.this.adListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NETWORK_ERROR);
		}
	};

	/**
	 * Ignores size and unit ID, which the SDK's AdView uses.
	 */
	public AdView(final Activity activity, final AdSize adSize, final String adUnitId)
	{
		super(activity);
	}

	public void setAdListener(final AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest adRequest)
	{
		this.handler.post(this.failedToReceive);
	}

	public void destroy()
	{
		this.handler.removeCallbacks(this.failedToReceive);
	}
}
