/*
 * Timber tree whose log override drops every entry, so planting it adds no output. The three key
 * strings and the empty Companion with its static instance carry no behavior.
 */
package com.taltevo.android.vendor.module.aclink;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {

    public static final Companion Companion = new Companion();
    public static final String CRASHLYTICS_KEY_PRIORITY = "priority";
    public static final String CRASHLYTICS_KEY_TAG = "tag";
    public static final String CRASHLYTICS_KEY_MESSAGE = "message";

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Log entries are discarded.
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
