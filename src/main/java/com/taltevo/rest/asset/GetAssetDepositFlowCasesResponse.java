package com.taltevo.rest.asset;

/**
 * Result of the get asset deposit flow cases request.
 */
public class GetAssetDepositFlowCasesResponse {
}
