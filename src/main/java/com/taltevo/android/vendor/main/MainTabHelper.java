/*
 * Supplies default bottom-tab icon resource ids by index. Each typed-array resource is read on
 * first use and kept in a static array. Both getters share the class lock, so concurrent first
 * calls do not load the same array twice.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.res.TypedArray;

import com.taltevo.android.R;

public class MainTabHelper {
    /**
     * 底部Tab的默认icon
     */
    public static int[] mDefaultNormalIconResIds;
    /**
     * 底部Tab的默认选中icon
     */
    public static int[] mDefaultPressedIconResIds;

    /**
     * Returns null for a null context or for an index outside the array; for example, with four
     * entries, index 4 or -1 gives null. An entry that is not a resource reference yields 0 rather
     * than null.
     */
    public synchronized static Integer getDefaultNormalIconRes(Context context, int index) {
        if (context == null) {
            return null;
        }

        if (mDefaultNormalIconResIds == null) {
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.main_tab_default_normal_icon);
            int length = typedArray.length();
            mDefaultNormalIconResIds = new int[length];
            for (int i = 0; i < length; i++) {
                mDefaultNormalIconResIds[i] = typedArray.getResourceId(i, 0);
            }
            // The TypedArray must be recycled after reading. The ids are copied out before that,
            // so the cache does not depend on it.
            typedArray.recycle();
        }

        if (index >= 0 && index < mDefaultNormalIconResIds.length) {
            return mDefaultNormalIconResIds[index];
        }

        return null;
    }

    /**
     * Same lookup as the normal-icon getter, but over the pressed-icon array and its own cache
     * field.
     */
    public synchronized static Integer getDefaultPressedIconRes(Context context, int index) {
        if (context == null) {
            return null;
        }

        if (mDefaultPressedIconResIds == null) {
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.main_tab_default_pressed_icon);
            int length = typedArray.length();
            mDefaultPressedIconResIds = new int[length];
            for (int i = 0; i < length; i++) {
                mDefaultPressedIconResIds[i] = typedArray.getResourceId(i, 0);
            }
            typedArray.recycle();
        }

        if (index >= 0 && index < mDefaultPressedIconResIds.length) {
            return mDefaultPressedIconResIds[index];
        }

        return null;
    }
}
