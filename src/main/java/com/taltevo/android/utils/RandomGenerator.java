package com.taltevo.android.utils;

import java.security.SecureRandom;

public class RandomGenerator {
	/**
	 * <p>Returns a random <code>int</code> within the specified range.</p>
	 * 
	 * @param min the smallest <code>int</code> that can be returned.
	 * @param max the biggest <code>int</code> that can be returned 
	 * @return a number between min and max (min, {min + 1}, {min + 2}... {max -
	 *         2}, {max - 1}, max).
	 */
	public static int getRandomNumberBetween(int min, int max) {
		SecureRandom rand = new SecureRandom();
		// Both ends are inclusive: min 3, max 5 gives nextInt(3) in 0..2, so the result is 3..5.
		// max must be at least min for the bound to be positive.
		return min + (rand.nextInt(max - min + 1));
	}
}
