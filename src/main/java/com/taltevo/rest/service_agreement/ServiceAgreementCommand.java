package com.taltevo.rest.service_agreement;

public class ServiceAgreementCommand {
}
