/*
 * Plain bean that holds a widget's background color string and its background alpha, which is 1
 * until it is set.
 */
package com.taltevo.android.modual.standardlaunchpad.model;

public class LaunchPadWidgetConfig {

    /**
     * Kept as an unparsed string, and null unless it is set.
     */
    public String backgroundColor;

    public float backgroundAlpha = 1F;

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
