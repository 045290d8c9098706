package com.taltevo.rest.service_agreement;

/**
 * Data of a protocol template variable data.
 */
public class ProtocolTemplateVariableDataDTO {
}
