/*
 * Fallback handler for type 0 or unknown types; getBusinessHandler returns the constructor's
 * handler unchanged.
 */
package com.taltevo.android.card.module.handler;

import com.taltevo.rest.user.SmartCardHandler;

/**
 * 不做任何处理
 * */
public class DefaultHandler extends BaseBusinessHandler {

    public DefaultHandler(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler, isSmartCard);

    }

    @Override
    public SmartCardHandler getBusinessHandler() {
        return smartCardHandler;
    }
}
