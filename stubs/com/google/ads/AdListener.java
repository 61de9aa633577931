// Stand-in for the AdMob SDK's AdListener: the five callbacks YoActivity and the AdMob listeners implement.
package com.google.ads;

public interface AdListener
{
	public void onReceiveAd(Ad ad);

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	public void onPresentScreen(Ad ad);

	public void onDismissScreen(Ad ad);

	public void onLeaveApplication(Ad ad);
}
