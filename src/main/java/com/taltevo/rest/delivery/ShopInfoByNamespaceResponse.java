/*
 * Holds the list of DeliveryShopDTO shops returned for a namespace lookup.
 */
package com.taltevo.rest.delivery;

import java.util.List;

public class ShopInfoByNamespaceResponse {
    public List<DeliveryShopDTO> shops;

    public List<DeliveryShopDTO> getShops() {
        return shops;
    }

    public void setShops(List<DeliveryShopDTO> shops) {
        this.shops = shops;
    }
}
