// Stand-in for AndEngine's DebugUtils: logs an exception through android.util.Log.
package unnamed;

import android.util.Log;

public final class DebugUtils {
	private static final String TAG = "AndEngine";

	private DebugUtils() {
	}

	public static void logException(Throwable throwable) {
		Log.e(TAG, "Exception", throwable);
	}
}
