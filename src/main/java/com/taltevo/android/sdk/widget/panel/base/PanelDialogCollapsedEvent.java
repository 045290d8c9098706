/*
 * Event carrying the panel flag, posted when a panel sheet collapses.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * <p>Panel关闭</p>
 */
public class PanelDialogCollapsedEvent {

    public int flag;

    public PanelDialogCollapsedEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
