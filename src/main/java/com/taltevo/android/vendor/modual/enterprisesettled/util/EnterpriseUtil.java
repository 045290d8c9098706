/*
 * Builds a BuildingSectionList preset, resolving colour resources against a Context and copying
 * them onto the list's five public colour fields, in the same way as the city-list helper.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.widget.module.BuildingSectionList;

public class EnterpriseUtil {
    private final static String TAG = ContactsUtil.class.getSimpleName();
    /**
     * Takes resolved ARGB ints, not resource ids, and assigns each directly to the matching field
     * of a new list.
     */
    private static BuildingSectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor, int selectedTextColor) {
        BuildingSectionList list = new BuildingSectionList();
        list.listBackgroundColor = listBackgroundColor;
        list.defaultItemColor = defaultItemColor;
        list.defaultTextColor = defaultTextColor;
        list.selectedItemColor = selectedItemColor;
        list.selectedTextColor = selectedTextColor;
        return list;
    }

    /**
     * Preset: background sdk_color_001, default item 0 (transparent ARGB), both text colours
     * sdk_color_008, selected item android transparent.
     */
    public static BuildingSectionList createSectionListRank(Context context){
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001),
                0, ContextCompat.getColor(context, R.color.sdk_color_008), ContextCompat.getColor(context, android.R.color.transparent),
                ContextCompat.getColor(context, R.color.sdk_color_008));
    }
}
