// Stand-in for the AdMob SDK's mediation banner listener: what AdMobPrimaryListener forwards the banner's events to.
package com.google.ads.mediation;

import com.google.ads.AdRequest;
import com.google.ads.mediation.admob.AdMobAdapter;

public interface MediationBannerListener
{
	public void onReceivedAd(AdMobAdapter adapter);

	public void onFailedToReceiveAd(AdMobAdapter adapter, AdRequest.ErrorCode errorCode);

	public void onClick(AdMobAdapter adapter);

	public void onPresentScreen(AdMobAdapter adapter);

	public void onDismissScreen(AdMobAdapter adapter);

	public void onLeaveApplication(AdMobAdapter adapter);
}
