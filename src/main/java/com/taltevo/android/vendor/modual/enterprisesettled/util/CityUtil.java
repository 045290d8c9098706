/*
 * Builds a CitySectionList preset by resolving colour resources against a Context and copying them
 * onto the list's five public colour fields.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.CitySectionList;

public class CityUtil {
    private final static String TAG = CityUtil.class.getSimpleName();
    /**
     * All five arguments are resolved ARGB ints, not resource ids; they are copied field by field
     * with no checks.
     */
    private static CitySectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor, int selectedTextColor) {
        CitySectionList list = new CitySectionList();
        list.listBackgroundColor = listBackgroundColor;
        list.defaultItemColor = defaultItemColor;
        list.defaultTextColor = defaultTextColor;
        list.selectedItemColor = selectedItemColor;
        list.selectedTextColor = selectedTextColor;
        return list;
    }

    public static CitySectionList createSectionListRank(Context context){
        // Preset: background sdk_color_001, default item colour 0 (fully transparent ARGB),
        // default and selected text sdk_color_008, selected item transparent.
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001),
                0, ContextCompat.getColor(context, R.color.sdk_color_008), ContextCompat.getColor(context, android.R.color.transparent),
                ContextCompat.getColor(context, R.color.sdk_color_008));
    }
}
