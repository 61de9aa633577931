/*
 * Relays ad events to the object returned by AdMobAdapter.a for the stored adapter. The adapter is
 * passed in place of the Ad. Each callback forwards one matching event, except onPresentScreen.
 */
package unnamed;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.mediation.admob.AdMobAdapter;

public final class AdMobPrimaryListener
  implements AdListener
{
  private AdMobAdapter adapter;

  private AdMobPrimaryListener(AdMobAdapter adapter)
  {
    this.adapter = adapter;
  }

  // Entry point for the adapter; the extra byte only selects this overload.
  public AdMobPrimaryListener(AdMobAdapter adapter, byte ignored)
  {
    this(adapter);
  }

  @Override
  public final void onDismissScreen(Ad ad)
  {
    AdMobAdapter.a(this.adapter).onDismissScreen(this.adapter);
  }

  @Override
  public final void onFailedToReceiveAd(Ad ad, ErrorCode errorCode)
  {
    AdMobAdapter.a(this.adapter).onFailedToReceiveAd(this.adapter, errorCode);
  }

  @Override
  public final void onLeaveApplication(Ad ad)
  {
    AdMobAdapter.a(this.adapter).onLeaveApplication(this.adapter);
  }

  @Override
  public final void onPresentScreen(Ad ad)
  {
    // A present-screen event is reported as a click first, then as a present-screen event, in that
    // order.
    AdMobAdapter.a(this.adapter).onClick(this.adapter);
    AdMobAdapter.a(this.adapter).onPresentScreen(this.adapter);
  }

  @Override
  public final void onReceiveAd(Ad ad)
  {
    AdMobAdapter.a(this.adapter).onReceivedAd(this.adapter);
  }
}
