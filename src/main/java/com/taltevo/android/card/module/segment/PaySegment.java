/*
 * Pay payload: the handler's data string encoded with the platform default charset, otherwise
 * unchanged, or null when no handler was given. The smart-card flag is not used.
 */
package com.taltevo.android.card.module.segment;

import com.taltevo.rest.user.SmartCardHandler;

public class PaySegment extends BaseBusinessSegment {


    public PaySegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler,isSmartCard);

    }

    @Override
    public byte[] getSegment() {
        byte[] byteData=null;

        if (smartCardHandler!=null){

             byteData= smartCardHandler.getData().getBytes();
        }

        return  byteData;
    }


}
