/*
 * Handler for BusinessHandlerModule.DEFAULT, which covers null or unknown codes; it returns the
 * stored SmartCardHandler unchanged.
 */
package com.taltevo.android.vendor.modual.card.module.handler;

import com.taltevo.rest.user.SmartCardHandler;

public class DefaultHandler extends BaseBusinessHandler{
    public DefaultHandler(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler, isSmartCard);
    }

    @Override
    public SmartCardHandler getBusinessHandler() {
        return smartCardHandler;
    }
}
