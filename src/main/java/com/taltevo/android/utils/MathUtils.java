/*
 * Rounds a float or BigDecimal to afterPoint decimal places with rounding mode 4,
 * BigDecimal.ROUND_HALF_UP, and returns a float.
 */
package com.taltevo.android.utils;

import java.math.BigDecimal;

/**
 * 数学运算
 * 
 */
public class MathUtils {

	public static float floatDigitsAfterPoint(float num, int afterPoint) {
		BigDecimal bigDecimal = new BigDecimal(num);
		return bigDecimal.setScale(afterPoint, 4).floatValue();
	}
	
	public static float floatDigitsAfterPoint(BigDecimal num, int afterPoint) {
		return num.setScale(afterPoint, 4).floatValue();
	}
}
