package com.taltevo.android.sdk.widget.dialog.model;

/**
 * One action of a grid sheet: its id, its icon and its text (a string resource or a text).
 */
public class Item {
    public final int id;
    public final int iconResId;
    public final int textResId;
    public String text;

    /**
     * Sets textResId and leaves text null. The other constructor does the reverse, with textResId
     * 0.
     */
    public Item(int id, int iconResId, int textResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.text = null;
    }

    public Item(int id, int iconResId, String text) {
        this.id = id;
        this.iconResId = iconResId;
        this.textResId = 0;
        this.text = text;
    }

    /**
     * Only the text can change after construction.
     */
    public void setText(String text) {
        this.text = text;
    }
}
