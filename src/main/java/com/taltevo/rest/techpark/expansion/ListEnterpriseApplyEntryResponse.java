package com.taltevo.rest.techpark.expansion;

/**
 * Result of the list enterprise apply entry request.
 */
public class ListEnterpriseApplyEntryResponse {
}
