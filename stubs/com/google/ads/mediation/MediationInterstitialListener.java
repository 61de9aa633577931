// Stand-in for the AdMob SDK's mediation interstitial listener: what AdMobSecondaryListener forwards the interstitial's events to.
package com.google.ads.mediation;

import com.google.ads.AdRequest;
import com.google.ads.mediation.admob.AdMobAdapter;

public interface MediationInterstitialListener
{
	public void onReceivedAd(AdMobAdapter adapter);

	public void onFailedToReceiveAd(AdMobAdapter adapter, AdRequest.ErrorCode errorCode);

	public void onPresentScreen(AdMobAdapter adapter);

	public void onDismissScreen(AdMobAdapter adapter);

	public void onLeaveApplication(AdMobAdapter adapter);
}
