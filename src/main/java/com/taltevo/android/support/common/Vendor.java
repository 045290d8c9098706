/*
 * The year is read from the calendar on each call, and the name comes from the app_name string
 * resource.
 */
package com.taltevo.android.support.common;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import java.util.Calendar;

/**
 * 应用发行方的信息。
 */
public class Vendor {

    /** 版权说明，如 "Copyright © 2024 智慧园区"。 */
    public static String copyright() {
        return "Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " " + TaltevoApp.getContext().getString(R.string.app_name);
    }
}
