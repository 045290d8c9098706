package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list enterprise apply entry request.
 */
public class ListEnterpriseApplyEntryCommand {
}
