/*
 * Carries the parameters for listing all launch pad apps: a layout id, an AppContext, a widget
 * string and an instance config string. Every field is public and nullable, and each setter stores
 * its value as given with no validation.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list all launch pad apps request.
 */
public class ListAllLaunchPadAppsCommand {
    public Long layoutId;
    public AppContext context;
    public String widget;
    public String instanceConfig;

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }
}
