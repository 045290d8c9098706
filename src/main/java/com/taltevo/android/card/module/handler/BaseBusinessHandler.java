/*
 * Abstract base that stores the card handler and the smart-card flag for subclasses, each of which
 * decides what getBusinessHandler returns.
 */
package com.taltevo.android.card.module.handler;

import com.taltevo.rest.user.SmartCardHandler;

public abstract class BaseBusinessHandler {

    protected SmartCardHandler smartCardHandler;
    protected boolean isSmartCard;

    public BaseBusinessHandler(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        this.smartCardHandler = smartCardHandler;
        this.isSmartCard=isSmartCard;
    }

    public abstract SmartCardHandler getBusinessHandler();


}
