package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list launch pad apps request.
 */
public class ListLaunchPadAppsCommand {
    public Long layoutId;
    public String instanceConfig;
    public Byte widget;

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public Byte getWidget() {
        return widget;
    }

    public void setWidget(Byte widget) {
        this.widget = widget;
    }
}
