/*
 * Ten widget kinds, each with a string code equal to its constant name, so getCode returns the
 * same text as name().
 */
package com.taltevo.rest.launchpad;

/**
 * Widget.
 */
public enum Widget {
    BANNERS("BANNERS"),
    NAVIGATOR("NAVIGATOR"),
    CARD("CARD"),
    BULLETINS("BULLETINS"),
    NEWS("NEWS"),
    NEWS_FLASH("NEWS_FLASH"),
    OPPUSH("OPPUSH"),
    NAVIGATORTEMP("NAVIGATORTEMP"),
    CARDEXTENSION("CARDEXTENSION"),
    VANKESMARTCARD("VANKESMARTCARD");

    private String code;

    Widget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
