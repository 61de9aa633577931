/*
 * Relays ad events to the object returned by AdMobAdapter.b for the stored adapter, passing the
 * adapter in place of the Ad. Unlike the primary listener, onPresentScreen forwards only the
 * present-screen event and reports no click.
 */
package unnamed;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.mediation.admob.AdMobAdapter;

public final class AdMobSecondaryListener
  implements AdListener
{
  private AdMobAdapter adapter;

  private AdMobSecondaryListener(AdMobAdapter adapter)
  {
    this.adapter = adapter;
  }

  // Entry point for the adapter; the extra byte only selects this overload.
  public AdMobSecondaryListener(AdMobAdapter adapter, byte ignored)
  {
    this(adapter);
  }

  @Override
  public final void onDismissScreen(Ad ad)
  {
    AdMobAdapter.b(this.adapter).onDismissScreen(this.adapter);
  }

  @Override
  public final void onFailedToReceiveAd(Ad ad, ErrorCode errorCode)
  {
    AdMobAdapter.b(this.adapter).onFailedToReceiveAd(this.adapter, errorCode);
  }

  @Override
  public final void onLeaveApplication(Ad ad)
  {
    AdMobAdapter.b(this.adapter).onLeaveApplication(this.adapter);
  }

  @Override
  public final void onPresentScreen(Ad ad)
  {
    AdMobAdapter.b(this.adapter).onPresentScreen(this.adapter);
  }

  @Override
  public final void onReceiveAd(Ad ad)
  {
    AdMobAdapter.b(this.adapter).onReceivedAd(this.adapter);
  }
}
