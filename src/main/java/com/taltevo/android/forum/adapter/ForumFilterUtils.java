/*
 * Builds the two forum filter section lists with one fixed color scheme: scope lists over
 * TopicFilterDTO and category lists over InformationType. Each public factory reads the colors
 * from app resources through the given Context. It then passes them to a private overload, which
 * creates the list and writes the five color fields on it directly. The two paths differ only in
 * the list type they create.
 */
package com.taltevo.android.forum.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * 用于论坛等地方的分类筛选
 */

public class ForumFilterUtils {

    /**用于创建作用域的筛选列表，这里的ListData为TopicFilterDTO*/
    public static ForumScopeFilterList createScopeFilterSectionList(Context context) {
        // Colors are resolved when this is called, so they use the Context's current resources.
        // The 0 passed as the default item color is a fully transparent ARGB int. Default and
        // selected text both come from the same resource, so only the item background changes on
        // selection.
        return createScopeFilterSectionList(ContextCompat.getColor(context, R.color.bg_white),
                0,
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_003),
                ContextCompat.getColor(context, R.color.sdk_color_008));
    }

    /**用于创建分类筛选的列表，这里的dtoList为List<InformationType>*/
    public static ForumCategoryFilterList createCategoryFilterSectionList(Context context) {
        // Uses the same five colors in the same order as the scope list, so both filter kinds look
        // alike.
        return createCategoryFilterSectionList(
                ContextCompat.getColor(context, R.color.bg_white),
                0,
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_003),
                ContextCompat.getColor(context, R.color.sdk_color_008));
    }

    /**用于创建作用域的筛选列表，这里的ListData为TopicFilterDTO*/
    private static ForumScopeFilterList createScopeFilterSectionList(final int listBackgroundColor,
                                                        final int defaultItemColor,
                                                        final int defaultTextColor,
                                                        final int selectedItemColor,
                                                        final int selectedTextColor) {
        // Parameter order is background, default item, default text, selected item, selected text.
        // Swapping two of these ints still compiles but swaps the colors on screen.
        ForumScopeFilterList list = new ForumScopeFilterList();
        list.listBackgroundColor = listBackgroundColor;
        list.defaultItemColor = defaultItemColor;
        list.defaultTextColor = defaultTextColor;
        list.selectedItemColor = selectedItemColor;
        list.selectedTextColor = selectedTextColor;
        return list;
    }

    /**用于创建分类筛选的列表，这里的dtoList为List<InformationType>*/
    private static ForumCategoryFilterList createCategoryFilterSectionList(final int listBackgroundColor,
                                                               final int defaultItemColor,
                                                               final int defaultTextColor,
                                                               final int selectedItemColor,
                                                               final int selectedTextColor){
        // Mirrors the scope overload field by field, so a change to the scheme has to be made in
        // both places.
        ForumCategoryFilterList list = new ForumCategoryFilterList();
        list.listBackgroundColor = listBackgroundColor;
        list.defaultItemColor = defaultItemColor;
        list.defaultTextColor = defaultTextColor;
        list.selectedItemColor = selectedItemColor;
        list.selectedTextColor = selectedTextColor;
        return list;
    }

}
