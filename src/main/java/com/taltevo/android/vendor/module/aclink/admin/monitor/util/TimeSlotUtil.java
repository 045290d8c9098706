/*
 * Builds a TimeSlotSectionList that carries the six colors a selectable list draws with. The
 * static createSectionListRank looks up resource colors from the given context. It passes them,
 * with a transparent default item color and a color parsed from a fixed string, to the private
 * createSectionList through the INSTANCE singleton, which copies each argument into a new list
 * object.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.TimeSlotSectionList;
import com.taltevo.android.vendor.module.aclink.R;

import org.jetbrains.annotations.NotNull;

public final class TimeSlotUtil {
    private TimeSlotUtil() {
    }

    @NotNull
    public static final TimeSlotUtil INSTANCE = new TimeSlotUtil();

    /**
     * Each argument is copied into the public field of the same name. Every call returns a new
     * object, so a caller may edit its copy freely.
     */
    private final TimeSlotSectionList createSectionList(
            @ColorInt int listBackgroundColor,
            @ColorInt int defaultItemColor,
            @ColorInt int defaultTextColor,
            @ColorInt int selectedItemColor,
            @ColorInt int selectedTextColor,
            @ColorInt int selectedDotColor) {
        TimeSlotSectionList sectionList = new TimeSlotSectionList();
        sectionList.listBackgroundColor = listBackgroundColor;
        sectionList.defaultItemColor = defaultItemColor;
        sectionList.defaultTextColor = defaultTextColor;
        sectionList.selectedItemColor = selectedItemColor;
        sectionList.selectedTextColor = selectedTextColor;
        sectionList.selectedDotColor = selectedDotColor;
        return sectionList;
    }

    /**
     * Default and selected text use the same color resource, and getColor throws if an id is
     * missing from the context's resources.
     */
    public static final TimeSlotSectionList createSectionListRank(Context context) {
        return TimeSlotUtil.INSTANCE.createSectionList(
                ContextCompat.getColor(context, R.color.sdk_color_001),
                Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.sdk_color_008),
                Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_114)
        );
    }
}
