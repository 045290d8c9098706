package com.taltevo.android.browser.navigator;

/**
 * One menu entry; image is either a built-in icon code or a URL.
 */
public class MenuConfig {
    /**
     * Menu title.
     */
    public String title;

    /**
     * Menu image path.
     */
    public String image;

    /**
     * Alpha toolbar menu image path.
     */
    public String alphaImage;
}
