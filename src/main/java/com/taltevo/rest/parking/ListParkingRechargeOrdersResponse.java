/*
 * Holds one reply of the recharge orders list: the orders as ParkingRechargeOrderDTO items plus a
 * Long anchor, both public and both null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list parking recharge orders call.
 */
public class ListParkingRechargeOrdersResponse {
    public List<ParkingRechargeOrderDTO> orders;
    /**
     * Nullable Long; nothing in this class computes it, so it holds only what the filling code
     * sets.
     */
    public Long nextPageAnchor;

    public List<ParkingRechargeOrderDTO> getOrders() {
        return orders;
    }

    public void setOrders(List<ParkingRechargeOrderDTO> orders) {
        this.orders = orders;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
