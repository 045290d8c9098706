package com.taltevo.rest.delivery;

/**
 * Data of a delivery person.
 */
public class DeliveryPersonDTO {
}
