package com.github.mikephil.charting.formatter;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public abstract class ValueFormatter {
}
