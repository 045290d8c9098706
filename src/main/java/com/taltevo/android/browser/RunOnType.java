/*
 * Names two thread targets, UI_THREAD and NON_UI_THREAD, with no other data.
 */
package com.taltevo.android.browser;

public enum RunOnType {
	UI_THREAD,
	NON_UI_THREAD;
}
