/*
 * Handler for type 2 (ACCESS); it keeps the handler passed to its constructor and returns that
 * same object.
 */
package com.taltevo.android.card.module.handler;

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
