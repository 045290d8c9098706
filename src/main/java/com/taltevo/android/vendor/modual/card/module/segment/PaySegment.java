/*
 * Builds the pay segment from the handler's data string, encoded with the platform default
 * charset. It returns null when no handler is set.
 */
package com.taltevo.android.vendor.modual.card.module.segment;

import com.taltevo.rest.user.SmartCardHandler;

public class PaySegment extends BaseBusinessSegment {

    public PaySegment(SmartCardHandler smartCardHandler, boolean isSmartCard){
        super(smartCardHandler, isSmartCard);
    }

    @Override
    public byte[] getSegment() {
        if (smartCardHandler != null) {
            return smartCardHandler.getData().getBytes();
        }
        return null;
    }
}
