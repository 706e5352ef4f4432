// Stand-in for the engine's math helpers.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static final Random random = new Random();

	/** A random number from start to end, both inclusive. */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}
}
