/*
 * Event carrying the panel flag, posted when a panel sheet expands.
 */
package com.taltevo.android.sdk.widget.panel.base;

public class PanelDialogExpandedEvent {
    public int flag;

    public PanelDialogExpandedEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
