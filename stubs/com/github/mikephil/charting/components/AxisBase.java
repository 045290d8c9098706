/*
 * Formatter and granularity are only stored; the axis-line, grid and label setters do nothing
 * here.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private float mGranularity;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
