/*
 * Declares the error scope name and the numeric error codes for sale opportunity operations as
 * boxed Integer interface constants.
 */
package com.taltevo.rest.opportunity;

public interface OpportunityErrorCodes {
    public static final String SCOPE = "saleOpportunity";

    public static final Integer ERROR_CREATE_FORM_VALUE = 501;
    
    public static final Integer ERROR_GET_OPPORTUNITY_DETAIL_NOT_ID  = 502;

    /**
     * Code 509 is declared between 502 and 503, so the codes are not listed in numeric order.
     * Check the whole list before choosing a new number, or a duplicate can slip in.
     */
    public static final Integer ERROR_GET_OPPORTUNITY_DETAIL_CONVERT_FROM_GENERAL_FORM = 509;
    
    public static final Integer ERROR_CREATE_REMIND_MESSAGE_DATA_ERROR  = 503;

    public static final Integer ERROR_CREATE_REMIND_WITHOUT_REMIND_TIME  = 504;

    public static final Integer ERROR_OPERATION_WITHOUT_OPPORTUNITY_ID  = 505;

    public static final Integer ERROR_REMOVE_MESSAGE_QUEUE_FAILS = 506;

    public static final Integer ERROR_UPDATE_OPPORTUNITY_TRACKING_NOT_FIND_TRACKING = 507;

    public static final Integer ERROR_DELETE_REMIND_REMOVE_MESSAGE_QUEUE = 508;

    public static final Integer ERROR_GET_RUNNING_DAYS_WITH_NULL_VALUE = 510;
}
