/*
 * Converts a count of density-independent pixels into whole device pixels, using the system-wide
 * display metrics.
 */
package com.asksira.dropdownview;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class IntExtensionsKt {
    public static final int dp(int value) {
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Unit 1 is dip, and the cast truncates, so 3 dp at density 1.5 gives 4 pixels.
        return (int)TypedValue.applyDimension(1, value, system.getDisplayMetrics());
    }
}
