/*
 * Carries the parameters for listing launch pad apps: a layout id, an instance config string, a
 * widget string and an AppContext. It has the same four fields, with the same types, as
 * ListAllLaunchPadAppsCommand, and each setter stores its value unchecked.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list launch pad apps request.
 */
public class ListLaunchPadAppsCommand {
    public Long layoutId;
    public String instanceConfig;
    public String widget;
    public AppContext context;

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

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
