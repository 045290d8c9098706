package com.taltevo.rest.asset;

/**
 * Result of the is project navigate default request.
 */
public class IsProjectNavigateDefaultResp {
}
