package com.taltevo.rest.enterpriseApproval;

/**
 * Parameters of the get flow form id by approval id request.
 */
public class GetFlowFormIdByApprovalIdCommand {
}
