package com.taltevo.rest.delivery;

/**
 * Data of a delivery shop.
 */
public class DeliveryShopDTO {
}
