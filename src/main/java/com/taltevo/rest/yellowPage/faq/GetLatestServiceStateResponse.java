package com.taltevo.rest.yellowPage.faq;

public class GetLatestServiceStateResponse {
}
