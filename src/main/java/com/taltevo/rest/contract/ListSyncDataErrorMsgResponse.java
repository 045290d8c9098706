package com.taltevo.rest.contract;

/**
 * Result of the list sync data error msg request.
 */
public class ListSyncDataErrorMsgResponse {
}
