package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public abstract class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
