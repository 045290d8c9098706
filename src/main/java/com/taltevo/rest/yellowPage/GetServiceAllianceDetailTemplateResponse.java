package com.taltevo.rest.yellowPage;

/**
 * Result of the get service alliance detail template request.
 */
public class GetServiceAllianceDetailTemplateResponse {
}
