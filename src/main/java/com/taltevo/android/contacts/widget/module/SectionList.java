package com.taltevo.android.contacts.widget.module;

import java.util.List;

/**
 * One column of a {@code SectionSelectView}: its rows, the selected row and the colours it is drawn with.
 */
public abstract class SectionList<T> {
    public List<T> dtoList;
    public Integer currentSelectedPosition;

    public int listBackgroundColor;
    public int defaultItemColor;
    public int defaultTextColor;
    public int selectedItemColor;
    public int selectedTextColor;
    public int selectedDotColor;

    /**
     * The text shown for the row at position.
     */
    public abstract String getTag(int position);

    /**
     * Gives null for a missing list or an out-of-range position, so callers may pass an unchecked
     * position such as -1.
     */
    public T getItem(int position) {
        return dtoList == null || position < 0 || position >= dtoList.size() ? null : dtoList.get(position);
    }
}
