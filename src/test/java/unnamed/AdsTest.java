/*
 * Checks the ad classes one at a time with inputs built by hand: the AdMob listeners that forward
 * to a mediation adapter's banner and interstitial listeners, the Tap for Tap click task that
 * opens the ad's page, the loader that puts HTML or a URL into a WebView, the listeners that
 * confirm or cancel a pending JavaScript dialog result, and the AdMob availability check. Events
 * records every forwarded call in arrival order, so the assertions compare whole event sequences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tapfortap.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	/** Both adapter listeners: writes each event as "listener:event". */
	static final class Events implements MediationBannerListener, MediationInterstitialListener
	{
		/**
		 * Each entry is this listener's name, a colon and the event, plus the error code for
		 * failures.
		 */
		final List<String> seen = new ArrayList<String>();
		final String name;

		Events(String name)
		{
			this.name = name;
		}

		public void onReceivedAd(AdMobAdapter adapter) { this.seen.add(this.name + ":received"); }
		public void onFailedToReceiveAd(AdMobAdapter adapter, AdRequest.ErrorCode errorCode) { this.seen.add(this.name + ":failed " + errorCode); }
		public void onClick(AdMobAdapter adapter) { this.seen.add(this.name + ":click"); }
		public void onPresentScreen(AdMobAdapter adapter) { this.seen.add(this.name + ":present"); }
		public void onDismissScreen(AdMobAdapter adapter) { this.seen.add(this.name + ":dismiss"); }
		public void onLeaveApplication(AdMobAdapter adapter) { this.seen.add(this.name + ":leave"); }
	}

	@Test
	public void adMobListenersForwardToTheAdaptersListeners()
	{
		Events banner = new Events("banner");
		Events interstitial = new Events("interstitial");
		AdMobAdapter adapter = new AdMobAdapter(banner, interstitial);
		// Both listeners get the same five calls with a null ad; the primary forwards to the
		// banner listener and the secondary to the interstitial listener.
		for (com.google.ads.AdListener listener : new com.google.ads.AdListener[] {
				new AdMobPrimaryListener(adapter, (byte) 0), new AdMobSecondaryListener(adapter, (byte) 0) })
		{
			listener.onReceiveAd(null);
			listener.onFailedToReceiveAd(null, AdRequest.ErrorCode.NETWORK_ERROR);
			listener.onPresentScreen(null);
			listener.onDismissScreen(null);
			listener.onLeaveApplication(null);
		}
		// The banner list has a click between failed and present although no call above names a
		// click, so the primary listener emits one itself; the interstitial list has none.
		assertEquals(List.of("banner:received", "banner:failed NETWORK_ERROR", "banner:click", "banner:present",
				"banner:dismiss", "banner:leave"), banner.seen);
		assertEquals(List.of("interstitial:received", "interstitial:failed NETWORK_ERROR", "interstitial:present",
				"interstitial:dismiss", "interstitial:leave"), interstitial.seen);
	}

	@Test
	public void clickWebPageAndJsDialogs()
	{
		// A real Robolectric activity records startActivity, so the opened intent can be read
		// back.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The task builds the ad's go URL from the impression_id entry, so imp7 ends the view
		// intent's data.
		new AdClickTask(new AdView(activity), Collections.singletonMap("impression_id", "imp7")).run();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://api.tapfortap.com:443/v1/go/imp7", opened.getDataString());

		WebView web = new WebView(activity);
		// With HTML given, the loader loads that data with the URL as base; with null HTML, as in
		// the next call, it loads the URL itself.
		new WebPageLoader(null, web, "http://ads.example/", "<p>ad</p>").run();
		assertEquals("<p>ad</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertEquals("http://ads.example/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		new WebPageLoader(null, web, "http://ads.example/page", null).run();
		assertEquals("http://ads.example/page", shadowOf(web).getLastLoadedUrl());

		// A receiver that ignores the answer, so results can be built without a live WebView
		// dialog.
		JsResult.ResultReceiver answered = r -> { };
		JsResult confirmed = new JsResult(answered);
		// Confirm listeners mark the result confirmed; the prompt one also passes the EditText's
		// text, here Captain, as the string result.
		new JsConfirmOnClickListener(confirmed).onClick(null, 0);
		assertTrue(confirmed.getResult());
		EditText text = new EditText(activity);
		text.setText("Captain");
		JsPromptResult prompted = new JsPromptResult(answered);
		new JsPromptConfirmOnClickListener(prompted, text).onClick(null, 0);
		assertTrue(prompted.getResult());
		assertEquals("Captain", prompted.getStringResult());

		// One result per cancel path, click and cancel for plain and for prompt results; each must
		// end cancelled.
		JsResult[] cancelled = { new JsResult(answered), new JsResult(answered), new JsPromptResult(answered), new JsPromptResult(answered) };
		new JsCancelOnClickListener(cancelled[0]).onClick(null, 0);
		new JsCancelOnCancelListener(cancelled[1]).onCancel(null);
		new JsPromptCancelOnClickListener((JsPromptResult) cancelled[2]).onClick(null, 0);
		new JsPromptCancelOnCancelListener((JsPromptResult) cancelled[3]).onCancel(null);
		for (JsResult result : cancelled)
		{
			assertTrue(shadowOf(result).wasCancelled());
		}

		// On this test classpath the check finds AdMob and reports it available.
		assertTrue(new AdMobAvailabilityChecker().available);
	}
}
