package com.taltevo.rest.asset;

/**
 * Data of a deposit event.
 */
public class DepositEventDTO {
}
