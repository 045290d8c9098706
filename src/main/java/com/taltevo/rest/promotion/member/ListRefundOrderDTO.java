/*
 * Serializable record that holds only the business order number a refund refers to.
 */
package com.taltevo.rest.promotion.member;

import java.io.Serializable;

public class ListRefundOrderDTO implements Serializable{
    /**
     * Must stay the same for earlier serialized copies to deserialize.
     */
    public static final long serialVersionUID = 8071207440965445735L;
    public String refBusinessOrderNumber;

    public String getRefBusinessOrderNumber() {
        return refBusinessOrderNumber;
    }

    public void setRefBusinessOrderNumber(String refBusinessOrderNumber) {
        this.refBusinessOrderNumber = refBusinessOrderNumber;
    }
}
