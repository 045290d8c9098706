package com.github.mikephil.charting.data;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class LineData {
}
