package com.taltevo.rest.yellowPage;

public class GetServiceAllianceDetailTemplateResponse {
}
