/*
 * Segment builder for the default type. It produces nothing: getSegment returns null whatever
 * handler or flag it was given.
 */
package com.taltevo.android.vendor.modual.card.module.segment;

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
