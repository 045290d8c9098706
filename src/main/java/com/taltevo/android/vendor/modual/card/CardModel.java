/*
 * Plain data holder for smart-card data: a list of handlers, one standalone handler, an id and a
 * key, each with a public field and a matching getter and setter.
 */
package com.taltevo.android.vendor.modual.card;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.user.SmartCardHandler;

import java.util.List;

public class CardModel {

    /*
     * 服务器智能卡集合
     */
    @ItemType(SmartCardHandler.class)
    public List<SmartCardHandler> smartCardHandlers;

    public Long smartCardId;
    /**
     * Fields are public, so they can be set directly as well as through the setters, and no setter
     * checks its argument.
     */
    public String smartCardKey;// 服务器返回的
    public SmartCardHandler standaloneHandler;

    public List<SmartCardHandler> getSmartCardHandlers() {
        return smartCardHandlers;
    }

    public Long getSmartCardId() {
        return smartCardId;
    }

    public String getSmartCardKey() {
        return smartCardKey;
    }

    public SmartCardHandler getStandaloneHandler() {
        return standaloneHandler;
    }

    public void setSmartCardHandlers(List<SmartCardHandler> smartCardHandlers) {
        this.smartCardHandlers = smartCardHandlers;
    }

    public void setSmartCardId(Long smartCardId) {
        this.smartCardId = smartCardId;
    }

    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }

    public void setStandaloneHandler(SmartCardHandler standaloneHandler) {
        this.standaloneHandler = standaloneHandler;
    }

}
