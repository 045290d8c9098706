/*
 * Declares seven opportunity data type names as interface constants, each beginning with a hyphen.
 * Interface fields are implicitly public, static and final.
 */
package com.taltevo.rest.opportunity;

public interface OpportunityBusinessDataType {
    String OPPORTUNITY_REMIND = "-remind";
    String OPPORTUNITY_HAS_REMIND = "-hasRemind";
    String OPPORTUNITY_NEWEST_TRACKING_DATE = "-newestTrackingDate";
    String OPPORTUNITY_EMPTY_TRACKER = "-emptyTracker";
    String OPPORTUNITY_UPDATE_TIME = "-updateTime";
    String OPPORTUNITY_KEYWORD = "-keyword";
    String OPPORTUNITY_FOLLOW = "-follow";
}
