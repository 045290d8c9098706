package com.github.mikephil.charting.animation;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input : 1 - (float) Math.pow(-2 * input + 2, 2) / 2;
}
