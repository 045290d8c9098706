/*
 * Shared constants for the refresh header and footer: two animation durations read from integer
 * resources, and a two-value theme enum built from an integer attribute.
 */
package com.taltevo.android.sdk.widget.refresh;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.R;

/**
 * 下拉刷新常量类
 */

public interface RefreshConstant {

    int ANIM_DURATION_SHORT = ModuleApplication.getContext().getResources().getInteger(R.integer.smart_refresh_anim_short);
    int ANIM_DURATION_LONG = ModuleApplication.getContext().getResources().getInteger(R.integer.smart_refresh_anim_long);

    enum Theme {
        LIGHT(0x00),DEEP(0x01);
        public final int value;
        Theme(int value){
            this.value = value;
        }

        /**
         * Maps a stored integer to its theme; any unmatched value, such as 5, falls back to LIGHT.
         */
        public static Theme formValue(int value){
            for (Theme theme : Theme.values()) {
                if(theme.value == value){
                    return theme;
                }
            }
            return LIGHT;
        }
    }
}
