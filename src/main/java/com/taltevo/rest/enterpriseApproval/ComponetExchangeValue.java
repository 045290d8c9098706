/*
 * Holds two independent ExchangeTargetDTO values for one component, and each may be null. With no
 * toString override, the default Object form is printed.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

public class ComponetExchangeValue {
    public ExchangeTargetDTO exchangeBackVal; //sdk的exchange值要求

    public ExchangeTargetDTO exchangeVal;//业务服务器传入的值

    public ExchangeTargetDTO getExchangeBackVal() {
        return exchangeBackVal;
    }

    public ExchangeTargetDTO getExchangeVal() {
        return exchangeVal;
    }

    public void setExchangeBackVal(ExchangeTargetDTO exchangeBackVal) {
        this.exchangeBackVal = exchangeBackVal;
    }

    public void setExchangeVal(ExchangeTargetDTO exchangeVal) {
        this.exchangeVal = exchangeVal;
    }
}
