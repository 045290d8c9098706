/*
 * Carries the parameters for listing oppush cards: a layout id, an instance config string and an
 * AppContext, the same fields as ListBulletinsCardsCommand.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list oppush cards request.
 */
public class ListOPPushCardsCommand {
    /**
     * A boxed Long, so an unset layout id is null rather than zero.
     */
    public Long layoutId;
    public String instanceConfig;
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

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
