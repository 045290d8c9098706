/*
 * Pairs a paymentCardEnableFlag byte with a list of PaymentCardDTO. Both fields are public and
 * start null, and the setter keeps the caller's list reference rather than copying it.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.pay.paymentcard.PaymentCardDTO;

import java.util.List;

public class GetPaymentCardResponse {
    public Byte paymentCardEnableFlag;
    public List<PaymentCardDTO> paymentCards;

    public Byte getPaymentCardEnableFlag() {
        return paymentCardEnableFlag;
    }

    public List<PaymentCardDTO> getPaymentCards() {
        return paymentCards;
    }

    public void setPaymentCardEnableFlag(Byte paymentCardEnableFlag) {
        this.paymentCardEnableFlag = paymentCardEnableFlag;
    }

    public void setPaymentCards(List <PaymentCardDTO> paymentCards) {
        this.paymentCards = paymentCards;
    }
}
