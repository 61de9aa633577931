// Stand-in for AndEngine GLES1's MathUtils.random(int, int): a random int from min to max, both included.
package unnamed;

import java.util.Random;

public final class RandomUtil {
	public static final Random RANDOM = new Random();

	private RandomUtil() {
	}

	public static int random(int pMin, int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}
}
