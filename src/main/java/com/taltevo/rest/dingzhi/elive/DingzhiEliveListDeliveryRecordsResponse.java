package com.taltevo.rest.dingzhi.elive;

/**
 * Result of the dingzhi elive list delivery records request.
 */
public class DingzhiEliveListDeliveryRecordsResponse {
}
