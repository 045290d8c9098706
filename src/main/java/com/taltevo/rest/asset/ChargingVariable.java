package com.taltevo.rest.asset;

/**
 * Charging variable.
 */
public class ChargingVariable {
}
