package com.github.mikephil.charting.highlight;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class Highlight {
}
