/*
 * Holds the look of one swipe-menu button: a background drawable, a width, and a title with its
 * size and colour, plus the context it was made with.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.listview.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项：背景、宽度、文字
 */
public class SwipeMenuItem {
    private final Context mContext;
    /**
     * Null, and the numeric fields 0, until their setters are called.
     */
    private Drawable background;
    /**
     * No unit or range is enforced here; the value is stored as given.
     */
    private int width;
    private String title;
    private int titleSize;
    /**
     * Stored as given, with no colour format checked.
     */
    private int titleColor;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
