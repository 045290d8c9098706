/*
 * String constants for one property config key and for its active and inactive values.
 */
package com.taltevo.rest.customer;

public interface PropertyConfigName {
    String UNION_CUSTOMER_INVITED_TRACKING = "unionCustomerInvitedTrackings";
    String CONFIG_ACTIVE = "1";
    String CONFIG_INACTIVE = "0";
}
