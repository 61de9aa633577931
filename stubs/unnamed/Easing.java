// Stand-in for AndEngine GLES1's linear ease function (EaseLinear): the share of the duration passed.
package unnamed;

public class Easing {
	private static Easing INSTANCE;

	private Easing() {
	}

	public static Easing getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new Easing();
		}
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
