/*
 * Colors start empty, so getColor gives 0, whereas MPAndroidChart starts each set with one default
 * color.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public abstract class DataSet<T extends Entry> {
    private List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public int getColor() {
        return mColors.isEmpty() ? 0 : mColors.get(0);
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
