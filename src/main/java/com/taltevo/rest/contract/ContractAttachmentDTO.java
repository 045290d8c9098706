package com.taltevo.rest.contract;

/**
 * Data of a contract attachment.
 */
public class ContractAttachmentDTO {
}
