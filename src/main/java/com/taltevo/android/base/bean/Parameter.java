/*
 * Holds the settings one navigation bar is built from: title, subtitle, drop-down flag, visual
 * type, background color and back button type, each a public field with a plain getter and setter.
 * BaseActionBar keeps one instance as its current state and copies a caller's instance in
 * setParameter. NORMAL is 0 for both the visual type and the back type, while TRANSPARENT and
 * CLOSE share the value 1, so the field decides which meaning applies.
 */
package com.taltevo.android.base.bean;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * actionbar参数封装
 */

public class Parameter {

    /** 返回按钮类型：关闭 */
    public static final int CLOSE = 1;

    /** 普通 */
    public static final int NORMAL = 0;

    /** 视觉类型：透明标题 */
    public static final int TRANSPARENT = 1;

    /** 视觉类型 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /** 返回按钮类型 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackType {
    }

    /** 主标题 */
    public String title = "";

    /** 副标题 */
    public String subtitle;

    /** 下拉标志 */
    public boolean isDropDownBox;

    /** 视觉类型 */
    public int type = NORMAL;

    /** 背景色 */
    public Integer backgroundColor;

    /** 返回按钮类型 */
    public int backArrowType = NORMAL;

    public String getTitle() {
        // A null title reads back as an empty string, so callers never get null here, even after
        // setTitle(null).
        return this.title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isDropDownBox() {
        return this.isDropDownBox;
    }

    public void setDropDownBox(boolean dropDownBox) {
        isDropDownBox = dropDownBox;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(@ColorInt Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackArrowType() {
        return this.backArrowType;
    }

    public void setBackArrowType(int backArrowType) {
        this.backArrowType = backArrowType;
    }
}
