/*
 * Holds one route string, read-only from outside since the class has no setter.
 */
package com.taltevo.android.vendor.modual.workflow.model;

/**
 * 流程日志附带的跳转地址
 */
public class FlowEventLogRoute {
    private String route;

    public String getRoute() {
        return route;
    }
}
