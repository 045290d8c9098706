/*
 * Receives the top panel fragment once BasePanelDialog sees its matching created event.
 */
package com.taltevo.android.sdk.widget.panel.base;

public interface OnTopPanelFragmentCreatedListener {
    void onCreated(BasePanelFragment fragment);
}
