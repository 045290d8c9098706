/*
 * Plain holder for an app id, client handler type, module id, router and access control type, with
 * a getter and setter for each. Every field is a boxed number or a string, so each reads null
 * until its setter is called; nothing checks the values.
 */
package com.taltevo.android.modual.standardlaunchpad.model;

public class LaunchPadMoreAction {
    private Long appId;
    private Byte clientHandlerType;
    private Long moduleId;
    private String router;
    private Byte accessControlType;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }
}
