/*
 * Base for the business handlers: it stores a SmartCardHandler and an isSmartCard flag in public
 * fields, and each subclass exposes a handler through getBusinessHandler.
 */
package com.taltevo.android.vendor.modual.card.module.handler;

import com.taltevo.rest.user.SmartCardHandler;

public abstract class BaseBusinessHandler {


    public boolean isSmartCard;
    public SmartCardHandler smartCardHandler;

    public BaseBusinessHandler(SmartCardHandler smartCardHandler,boolean isSmartCard){
        this.smartCardHandler = smartCardHandler;
        this.isSmartCard = isSmartCard;
    }

    public abstract SmartCardHandler getBusinessHandler();

}
