// Stand-in for the AdMob mediation adapter: holds the banner and interstitial listeners
// that AdMobPrimaryListener (a) and AdMobSecondaryListener (b) forward to.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

public final class AdMobAdapter
{
	private final MediationBannerListener bannerListener;
	private final MediationInterstitialListener interstitialListener;

	public AdMobAdapter(final MediationBannerListener bannerListener, final MediationInterstitialListener interstitialListener)
	{
		this.bannerListener = bannerListener;
		this.interstitialListener = interstitialListener;
	}

	public static MediationBannerListener a(final AdMobAdapter adapter)
	{
		return adapter.bannerListener;
	}

	public static MediationInterstitialListener b(final AdMobAdapter adapter)
	{
		return adapter.interstitialListener;
	}
}
