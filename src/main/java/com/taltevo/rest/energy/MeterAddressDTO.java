package com.taltevo.rest.energy;

/**
 * Data of a meter address.
 */
public class MeterAddressDTO {
}
