/*
 * Handler for type 1 (PAY); getBusinessHandler returns the handler given to the constructor
 * unchanged.
 */
package com.taltevo.android.card.module.handler;

import com.taltevo.rest.user.SmartCardHandler;

public class PayBusinessHandler extends BaseBusinessHandler {

    public PayBusinessHandler(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler, isSmartCard);

    }

    @Override
    public SmartCardHandler getBusinessHandler() {
        return smartCardHandler;
    }

}
