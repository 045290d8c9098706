package com.taltevo.android.sdk.widget.optionmenu;

/**
 * One entry of an OptionMenuView: its text, and its icon (0: none, the row is plain text).
 */
public class IconOptionItem {
    public String desc;
    /**
     * A drawable resource id, or 0 to show the text alone.
     */
    public int resId;
}
