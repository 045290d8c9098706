package com.taltevo.rest.asset.bill;

/**
 * Result of the pay asset general order request.
 */
public class PayAssetGeneralOrderResponse {
}
