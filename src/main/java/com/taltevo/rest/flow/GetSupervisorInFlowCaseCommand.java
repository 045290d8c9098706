package com.taltevo.rest.flow;

/**
 * Parameters of the get supervisor in flow case request.
 */
public class GetSupervisorInFlowCaseCommand {
}
