/*
 * Holds the result of an oppush card listing. Besides the OPPushCard list, it carries an app id, a
 * client handler type, a module id and a router string that are shared by the whole reply rather
 * than carried per card.
 */
package com.taltevo.rest.launchpadbase;

import java.util.List;

/**
 * Reply of the list oppush cards request.
 */
public class ListOPPushCardsResponse {
    /**
     * The getter returns this same list, so changes made through it alter the response.
     */
    public List<OPPushCard> cards;
    public Long appId;
    public Byte clientHandlerType;
    public Long moduleId;
    public String router;

    public List<OPPushCard> getCards() {
        return cards;
    }

    public void setCards(List<OPPushCard> cards) {
        this.cards = cards;
    }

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
}
