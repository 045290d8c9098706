package com.taltevo.rest.contract.template;

/**
 * Data of a contract document.
 */
public class ContractDocumentDTO {
}
