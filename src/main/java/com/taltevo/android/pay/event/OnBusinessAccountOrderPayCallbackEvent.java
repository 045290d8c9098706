package com.taltevo.android.pay.event;

import com.taltevo.pay.order.PayOrderCommandResponse;

/**
 * Tells the business account screen how paying with the account went: the pay answer, or the
 * failure's description.
 */
public class OnBusinessAccountOrderPayCallbackEvent {
    private PayOrderCommandResponse response;
    private String errorDesc;

    /**
     * Each constructor sets one field and leaves the other null; a null response leaves both null.
     */
    public OnBusinessAccountOrderPayCallbackEvent(PayOrderCommandResponse response) {
        this.response = response;
    }

    public OnBusinessAccountOrderPayCallbackEvent(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public PayOrderCommandResponse getResponse() {
        return response;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
