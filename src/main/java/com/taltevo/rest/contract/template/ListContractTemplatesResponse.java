package com.taltevo.rest.contract.template;

/**
 * Result of the list contract templates request.
 */
public class ListContractTemplatesResponse {
}
