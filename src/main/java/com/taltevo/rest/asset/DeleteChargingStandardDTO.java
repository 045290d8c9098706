package com.taltevo.rest.asset;

/**
 * Data of a delete charging standard.
 */
public class DeleteChargingStandardDTO {
}
