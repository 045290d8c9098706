package com.taltevo.rest.asset;

/**
 * Result of the list door access param request.
 */
public class ListDoorAccessParamResponse {
}
