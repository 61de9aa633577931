// Stand-in for AndEngine GLES1's MultiTouch helper: whether the device has a multi-touch screen.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class MultiTouchSupport {
	private MultiTouchSupport() {
	}

	public static boolean isSupported(Context pContext) throws UnsupportedVersionException {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
