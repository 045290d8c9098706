/*
 * Carries no data; its type alone is the signal.
 */
package com.taltevo.android.modual.workbench.event;

public class RefreshLaunchpadLayoutEvent {
    public RefreshLaunchpadLayoutEvent() {

    }
}
