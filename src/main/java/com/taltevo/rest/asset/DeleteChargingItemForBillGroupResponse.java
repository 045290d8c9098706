package com.taltevo.rest.asset;

/**
 * Result of the delete charging item for bill group request.
 */
public class DeleteChargingItemForBillGroupResponse {
}
