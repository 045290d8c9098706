package com.github.mikephil.charting.components;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class YAxis extends AxisBase {
    public void setDrawZeroLine(boolean enabled) {
    }
}
