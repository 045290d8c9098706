package com.taltevo.rest.enterpriseApproval;

/**
 * Result of the get flow form id by approval id request.
 */
public class GetFlowFormIdByApprovalIdResponse {
}
