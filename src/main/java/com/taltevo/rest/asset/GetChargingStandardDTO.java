package com.taltevo.rest.asset;

/**
 * Data of a get charging standard.
 */
public class GetChargingStandardDTO {
}
