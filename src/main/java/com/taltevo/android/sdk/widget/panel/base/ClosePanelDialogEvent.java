/*
 * Carries a dialog's flag when dismiss() asks that panel to close.
 */
package com.taltevo.android.sdk.widget.panel.base;

public class ClosePanelDialogEvent {

    public int flag;

    public ClosePanelDialogEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
