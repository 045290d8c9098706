package com.taltevo.rest.asset;

/**
 * Result of the add or modify rule for bill group request.
 */
public class AddOrModifyRuleForBillGroupResponse {
}
