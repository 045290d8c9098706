/*
 * Event holding a layout id, which may be null, and a refresh flag, both public and set by the
 * constructor.
 */
package com.taltevo.android.modual.standardlaunchpad.events;

public class ConfigLaunchPadRefreshEvent {
    public Long layoutId;
    public boolean refreshEnable;

    public ConfigLaunchPadRefreshEvent(Long layoutId ,boolean refreshEnable) {
        this.layoutId = layoutId;
        this.refreshEnable = refreshEnable;
    }
}
