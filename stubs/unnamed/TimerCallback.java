// Stand-in for AndEngine GLES1's ITimerCallback: called each time its timer's seconds have passed.
package unnamed;

public interface TimerCallback {
	void onTimerTick(TimerHandler pTimerHandler);
}
