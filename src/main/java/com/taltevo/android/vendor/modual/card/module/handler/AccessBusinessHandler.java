/*
 * Registered as ACCESS (code 2) in BusinessHandlerModule; getBusinessHandler returns the
 * SmartCardHandler given to the constructor.
 */
package com.taltevo.android.vendor.modual.card.module.handler;

import com.taltevo.rest.user.SmartCardHandler;

public class AccessBusinessHandler extends BaseBusinessHandler {

    public AccessBusinessHandler(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler, isSmartCard);
    }

    @Override
    public SmartCardHandler getBusinessHandler() {
        return smartCardHandler;
    }
}
