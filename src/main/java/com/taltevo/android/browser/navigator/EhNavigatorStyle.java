package com.taltevo.android.browser.navigator;

/**
 * Integer constants for toolbar styles; the values are plain ints, not an enum.
 */
public interface EhNavigatorStyle {

    /**
     * Default style
     */
    int DEFAULT = 0;

    /**
     * Alpha style
     */
    int ALPHA = 1;

    /**
     * Alpha gradient style
     */
    int ALPHA_GRADIENT = 2;

}
