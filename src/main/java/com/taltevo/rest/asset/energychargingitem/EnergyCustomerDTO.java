package com.taltevo.rest.asset.energychargingitem;

/**
 * Data of a energy customer.
 */
public class EnergyCustomerDTO {
}
