package com.taltevo.rest.general_approval;

/**
 * Parameters of the get general forms and values by flow node request.
 */
public class GetGeneralFormsAndValuesByFlowNodeCommand {
}
