package com.taltevo.rest.service_agreement;

/**
 * Data of a protocol template data.
 */
public class ProtocolTemplateDataDTO {
}
