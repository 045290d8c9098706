package com.taltevo.rest.asset;

/**
 * Data of a list available variables.
 */
public class ListAvailableVariablesDTO {
}
