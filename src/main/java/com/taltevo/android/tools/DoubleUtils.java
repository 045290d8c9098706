/*
 * Adds through BigDecimal.valueOf, so 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
 */
package com.taltevo.android.tools;

import java.math.BigDecimal;

/**
 * 金额等小数的精确运算。
 */
public class DoubleUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
