package com.taltevo.rest.general_approval;

/**
 * Parameters of the list active general approval request.
 */
public class ListActiveGeneralApprovalCommand {
}
