package com.taltevo.rest.general_approval;

/**
 * Parameters of the get template by approval id request.
 */
public class GetTemplateByApprovalIdCommand {
}
