package com.taltevo.rest.contract;

/**
 * Parameters of the list contracts by oraganization id request.
 */
public class ListContractsByOraganizationIdCommand {
}
