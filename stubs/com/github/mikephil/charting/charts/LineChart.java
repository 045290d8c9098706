package com.github.mikephil.charting.charts;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class LineChart {
}
