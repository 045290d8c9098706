/*
 * Text size is stored as given, not clamped and converted from dp as in MPAndroidChart.
 */
package com.github.mikephil.charting.components;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class ComponentBase {
    private boolean mEnabled = true;
    private float mTextSize;
    private int mTextColor;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
