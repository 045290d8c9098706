/*
 * Lets a navigator view report its saved app list, or ask for cached data after a failed save.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.List;

public interface OnDataListener {

    void onDataUpdate(List<LaunchPadApp> apps);

    void onRequestLoadCache();
}
