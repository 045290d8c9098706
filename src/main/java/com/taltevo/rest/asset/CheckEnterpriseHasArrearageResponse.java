package com.taltevo.rest.asset;

/**
 * Result of the check enterprise has arrearage request.
 */
public class CheckEnterpriseHasArrearageResponse {
}
