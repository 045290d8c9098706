package com.github.mikephil.charting.animation;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class Easing {
}
