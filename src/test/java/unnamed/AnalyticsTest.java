/*
 * Exercises the analytics pieces directly. A Tracker's parameter map turns named hit fields into
 * short wire keys, SendHitTask builds a hit from them and queues it, FlushTask moves the queue to
 * dispatched, and the notify tasks pass tracker state to listeners. The second test covers
 * ResourceHelper lookups by resource name, with fallbacks for missing names, and DeviceFingerprint
 * equality.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest
{
	@Test
	public void hitIsConvertedAndDispatched()
	{
		Tracker tracker = new Tracker();
		tracker.clientId = "c-1";
		tracker.campaign = "spring";
		// Each entry maps a hit key to a wire key, with an optional default and transform.
		tracker.parameterMap.addEntry("clientId", "cid", null, null);
		tracker.parameterMap.addEntry("campaign", "cn", null, null);
		tracker.parameterMap.addEntry("screen", "cd", "", null);
		tracker.parameterMap.addEntry("value", "ev", "0", new DecimalValueTransform());
		tracker.parameterMap.addEntry("sample", "sf", "100", new DecimalValueTransform());

		Map params = new HashMap();
		// Tracing the hit: "&ul" passes with the & dropped; screen equals its default "" and is
		// left out; value 2.50 is reformatted to 2.5; sample 100.0 becomes 100, equal to its
		// default, and is left out; unknown is dropped; cid and cn come from the tracker's fields.
		params.put("&ul", "en-us");
		params.put("screen", "");
		params.put("value", "2.50");
		params.put("sample", "100.0");
		params.put("unknown", "x");
		// 42 is the hit time, kept as given.
		new SendHitTask(tracker, params, 42).run();

		Map expected = new HashMap();
		expected.put("ul", "en-us");
		expected.put("cid", "c-1");
		expected.put("cn", "spring");
		expected.put("ev", "2.5");
		HitDispatcher.Hit hit = tracker.hitDispatcher.hits.get(0);
		assertEquals(expected, hit.params);
		assertEquals(42, hit.hitTime);
		// The campaign is used by one hit and then cleared.
		assertNull(tracker.campaign);

		// With optOut set no hit is queued, so the count stays 1; flushing then moves the queued
		// hit to dispatched.
		tracker.optOut = true;
		new SendHitTask(tracker, new HashMap(), 43).run();
		assertEquals(1, tracker.hitDispatcher.hits.size());
		new FlushTask(tracker).run();
		assertEquals(0, tracker.hitDispatcher.hits.size());
		assertEquals(hit, tracker.hitDispatcher.dispatched.get(0));

		AdConfigWrapper listener = new AdConfigWrapper(new AdConfig());
		// Notifying the wrapper enables its AdConfig.
		new NotifyListenerTask(tracker, listener).run();
		assertTrue(listener.config.enabled);
		final String[] told = new String[1];
		// The task hands the tracker's clientId to the callback.
		new NotifyClientIdTask(tracker, new ClientIdCallback()
		{
			public void onClientId(String clientId)
			{
				told[0] = clientId;
			}
		}).run();
		assertEquals("c-1", told[0]);

		// putParam and putExtra write to separate maps, so one key keeps both values.
		ParamsBuilder builder = new ParamsBuilder((byte) 0);
		builder.putParam("screen", "Title");
		builder.putExtra("screen", "Map");
		assertEquals("Title", builder.params.get("screen"));
		assertEquals("Map", builder.extras.get("screen"));
	}

	@Test
	public void resourceLookupsAndDeviceFingerprint()
	{
		// None of these names exist in the app's package, so each getter falls back: the given
		// default for ints, null for strings and doubles, false for booleans.
		ResourceHelper app = new ResourceHelper(RuntimeEnvironment.getApplication());
		assertEquals(5, app.getInt("missing", 5));
		assertNull(app.getString("missing"));
		assertNull(app.getDouble("missing"));
		assertFalse(app.getBoolean("missing"));

		// the framework's own resources, found as an app's would be
		Context framework = new ContextWrapper(RuntimeEnvironment.getApplication())
		{
			// Returning this keeps the overridden package name, so lookups go to the framework's
			// resources.
			@Override
			public Context getApplicationContext()
			{
				return this;
			}

			@Override
			public String getPackageName()
			{
				return "android";
			}
		};
		ResourceHelper android = new ResourceHelper(framework);
		// config_longAnimTime is 500 there, so the default 5 goes unused; a string resource read
		// as a double gives null.
		assertEquals(500, android.getInt("config_longAnimTime", 5));
		assertEquals("OK", android.getString("ok"));
		assertNull(android.getDouble("ok"));
		assertTrue(android.getBoolean("config_voice_capable"));

		// Fingerprints of the same device are equal with equal hashes; UNKNOWN differs from
		// CURRENT and from any non-fingerprint object.
		assertEquals(DeviceFingerprint.CURRENT, new DeviceFingerprint());
		assertEquals(DeviceFingerprint.CURRENT.hashCode(), new DeviceFingerprint().hashCode());
		assertFalse(DeviceFingerprint.CURRENT.equals(DeviceFingerprint.UNKNOWN));
		assertFalse(DeviceFingerprint.UNKNOWN.equals("unknown"));
	}
}
