// Stand-in for AndEngine GLES1's TimerHandler:
// an update handler that calls its callback once its seconds have passed, and again every time if it resets itself.
package unnamed;

public class TimerHandler implements UpdateHandler {
	private float mTimerSeconds;
	private float mTimerSecondsElapsed;
	private boolean mTimerCallbackTriggered;
	private final boolean mAutoReset;
	private final TimerCallback mTimerCallback;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, TimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	/** Runs once. */
	public TimerHandler(float pTimerSeconds, TimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public void setTimerSeconds(float pTimerSeconds) {
		this.mTimerSeconds = pTimerSeconds;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (this.mTimerCallbackTriggered) {
			return;
		}
		this.mTimerSecondsElapsed += pSecondsElapsed;
		// There is at most one tick per update here, while AndEngine's auto-reset timer ticks once
		// per period passed: a 0.25 s timer and a 1 s update give four ticks there.
		if (this.mTimerSecondsElapsed >= this.mTimerSeconds) {
			if (this.mAutoReset) {
				this.mTimerSecondsElapsed -= this.mTimerSeconds;
			} else {
				this.mTimerCallbackTriggered = true;
			}
			this.mTimerCallback.onTimerTick(this);
		}
	}

	/** Starts counting the seconds again from 0. */
	@Override
	public void reset() {
		this.mTimerSecondsElapsed = 0;
		this.mTimerCallbackTriggered = false;
	}
}
