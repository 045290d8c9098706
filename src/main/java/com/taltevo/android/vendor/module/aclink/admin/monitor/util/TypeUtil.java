/*
 * Supplies a TypeSectionList with its colors set for a selectable type list, in the same way as
 * the time slot helper. createSectionListRank looks up the colors against a context, then calls
 * the private createSectionList on the INSTANCE singleton, which fills a new list object and
 * returns it.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.TypeSectionList;
import com.taltevo.android.vendor.module.aclink.R;

import org.jetbrains.annotations.NotNull;

public final class TypeUtil {
    private TypeUtil() {
    }

    @NotNull
    public static final TypeUtil INSTANCE = new TypeUtil();

    /**
     * Argument order matters: the six ints go into fields of the same names, and since all of them
     * are plain ints, a swapped argument swaps colors without any error.
     */
    private final TypeSectionList createSectionList(
            @ColorInt int listBackgroundColor,
            @ColorInt int defaultItemColor,
            @ColorInt int defaultTextColor,
            @ColorInt int selectedItemColor,
            @ColorInt int selectedTextColor,
            @ColorInt int selectedDotColor) {
        TypeSectionList sectionList = new TypeSectionList();
        sectionList.listBackgroundColor = listBackgroundColor;
        sectionList.defaultItemColor = defaultItemColor;
        sectionList.defaultTextColor = defaultTextColor;
        sectionList.selectedItemColor = selectedItemColor;
        sectionList.selectedTextColor = selectedTextColor;
        sectionList.selectedDotColor = selectedDotColor;
        return sectionList;
    }

    /**
     * Needs a non-null context. The parsed string color and Color.TRANSPARENT are fixed, while the
     * other four follow the app's color resources.
     */
    public static final TypeSectionList createSectionListRank(Context context) {
        return TypeUtil.INSTANCE.createSectionList(
                ContextCompat.getColor(context, R.color.sdk_color_001),
                Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.sdk_color_008),
                Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_114)
        );
    }
}
