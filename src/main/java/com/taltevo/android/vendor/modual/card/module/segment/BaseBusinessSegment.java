/*
 * Abstract base that stores the card handler and the smart-card flag, which each subclass reads in
 * getSegment to build its bytes or return null.
 */
package com.taltevo.android.vendor.modual.card.module.segment;

import com.taltevo.rest.user.SmartCardHandler;

public abstract class BaseBusinessSegment {

    public SmartCardHandler smartCardHandler;
    public boolean isSmartCard;

    public BaseBusinessSegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        this.smartCardHandler = smartCardHandler;
        this.isSmartCard = isSmartCard;
    }

    public abstract byte[] getSegment();
}
