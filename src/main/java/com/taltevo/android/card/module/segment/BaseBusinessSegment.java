/*
 * Abstract base that stores the card handler and the smart-card flag; subclasses read these fields
 * in getSegment to build their byte payload, or return null.
 */
package com.taltevo.android.card.module.segment;

import com.taltevo.rest.user.SmartCardHandler;

/**
 * 根据类型，传回需要的数据即可
 * */
public abstract class BaseBusinessSegment {

    protected SmartCardHandler smartCardHandler;
    protected boolean isSmartCard;

    public BaseBusinessSegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        this.smartCardHandler = smartCardHandler;
        this.isSmartCard = isSmartCard;
    }

    public abstract byte[] getSegment();


}
