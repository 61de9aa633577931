/*
 * Finish callback that hides the arrow held by its owning update handler when the watched
 * animation ends, and logs the event.
 */
package unnamed;

import android.util.Log;

final class ArrowHideListener implements EntityFinishListener {
	
	ArrowHideListener(ArrowUpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(final AnimatedSprite entity) {
		Log.i("Arrow", "invisible");
		owner.arrow.setVisible(false);
	}
	
	private ArrowUpdateHandler owner;

}
