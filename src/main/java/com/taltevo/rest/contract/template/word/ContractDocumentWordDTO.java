package com.taltevo.rest.contract.template.word;

/**
 * Data of a contract document word.
 */
public class ContractDocumentWordDTO {
}
