/*
 * String identifiers for analytics events raised by the launchpad.
 */
package com.taltevo.android.modual.standardlaunchpad;

public class EventConstant {

    public static String ID_APP_CLICK = "e0009-0001";
}
