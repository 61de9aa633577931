// Stand-in for AndEngine GLES1's TimerHandler: the timer of TimerEvent under the name most callers use.
package unnamed;

public class TimerHandler extends TimerEvent {
	public TimerHandler(float pTimerSeconds, boolean pAutoReset, TimerCallback pTimerCallback) {
		super(pTimerSeconds, pAutoReset, pTimerCallback);
	}

	/** Runs once. */
	public TimerHandler(float pTimerSeconds, TimerCallback pTimerCallback) {
		super(pTimerSeconds, false, pTimerCallback);
	}
}
