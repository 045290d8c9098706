package com.taltevo.rest.approval;

/**
 * Parameters of the list approval log and flow of request by scene request.
 */
public class ListApprovalLogAndFlowOfRequestBySceneCommand {
}
