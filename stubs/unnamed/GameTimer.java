// Stand-in for AndEngine GLES1's TimerHandler under the name StageManager uses: the timer of TimerEvent.
package unnamed;

public class GameTimer extends TimerEvent {
	public GameTimer(float pTimerSeconds, boolean pAutoReset, TimerCallback pTimerCallback) {
		super(pTimerSeconds, pAutoReset, pTimerCallback);
	}
}
