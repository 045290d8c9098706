package com.taltevo.rest.approval;

/**
 * Parameters of the approve approval reques by scene request.
 */
public class ApproveApprovalRequesBySceneCommand {
}
