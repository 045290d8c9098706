/*
 * Holds the extra settings for a card: a client handler type, a module id, a router path, a router
 * string and a maximum number of items to show.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Card extension.
 */
public class CardExtension {
    public Byte clientHandlerType;
    public Long moduleId;
    /**
     * routerPath and router are separate strings; this class neither derives one from the other
     * nor checks that they agree.
     */
    public String routerPath;
    public String router;
    /**
     * Nullable, and nothing here rejects zero or negative counts.
     */
    public Integer maxShowNum;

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

    public String getRouterPath() {
        return routerPath;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Integer getMaxShowNum() {
        return maxShowNum;
    }

    public void setMaxShowNum(Integer maxShowNum) {
        this.maxShowNum = maxShowNum;
    }
}
