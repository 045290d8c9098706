package com.taltevo.rest.approval;

/**
 * Parameters of the reject approval request by scene request.
 */
public class RejectApprovalRequestBySceneCommand {
}
