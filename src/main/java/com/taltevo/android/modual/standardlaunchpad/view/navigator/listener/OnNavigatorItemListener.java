/*
 * Callbacks that an item adapter raises when an app's cell is long-clicked, deleted, added or
 * clicked, passing that cell's view along.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

public interface OnNavigatorItemListener {

    void onItemLongClicked(View convertView, LaunchPadApp app);

    void onItemDelete(View convertView, LaunchPadApp app);

    void onItemAdd(View convertView, LaunchPadApp app);

    void onItemClicked(View convertView, LaunchPadApp app);
}
