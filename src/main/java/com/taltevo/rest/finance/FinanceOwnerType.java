/*
 * String constants for the two kinds of owner, organization and community.
 */
package com.taltevo.rest.finance;

public interface FinanceOwnerType {
    //组织
    public static final String ORGANIZATION = "organization";
    
    public static final String COMMUNITY = "community";
}
