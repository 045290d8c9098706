package com.taltevo.rest.service_agreement;

/**
 * Parameters of the service agreement request.
 */
public class ServiceAgreementCommand {
}
