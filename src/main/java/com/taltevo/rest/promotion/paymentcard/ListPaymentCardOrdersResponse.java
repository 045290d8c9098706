/*
 * Returns a page of PaymentCardOrderDTO entries together with nextPageOffset. Both are public and
 * set through plain setters.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.paymentcard.PaymentCardOrderDTO;

import java.util.List;

public class ListPaymentCardOrdersResponse {
    public Integer nextPageOffset;

    /**
     * Names the list's element class explicitly, since the List's generic type is erased at
     * runtime.
     */
    @ItemType(PaymentCardOrderDTO.class)
    public List<PaymentCardOrderDTO> orderList;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public List<PaymentCardOrderDTO> getOrderList() {
        return orderList;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setOrderList(List<PaymentCardOrderDTO> orderList) {
        this.orderList = orderList;
    }
}
