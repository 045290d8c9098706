/*
 * Key and status codes for JavaScript callbacks: zero means success, negative values mark other
 * outcomes.
 */
package com.taltevo.android.browser;

public interface JsCallbackStatus {

    public final String STATUS = "status";

    public final int SUCCESS  =  0;
    public final int FAIL     = -1;
    public final int COMPLETE = -2;
    public final int CANCEL   = -3;
    public final int CALLBACK   = -4;
}
