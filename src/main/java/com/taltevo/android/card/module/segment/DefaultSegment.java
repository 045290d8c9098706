/*
 * Fallback segment for type 0 or unknown types; getSegment always returns null, so no payload is
 * produced.
 */
package com.taltevo.android.card.module.segment;

import com.taltevo.rest.user.SmartCardHandler;

public class DefaultSegment extends BaseBusinessSegment {

    public DefaultSegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler, isSmartCard);

    }

    @Override
    public byte[] getSegment() {
        return null;
    }
}
