package com.taltevo.rest.general_approval;

/**
 * Parameters of the post approval form request.
 */
public class PostApprovalFormCommand {
}
