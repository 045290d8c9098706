package com.taltevo.rest.activity;

/**
 * Result of the check manager request.
 */
public class CheckManagerResponse {
}
