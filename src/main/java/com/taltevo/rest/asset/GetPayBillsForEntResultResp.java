package com.taltevo.rest.asset;

/**
 * Result of the get pay bills for ent result request.
 */
public class GetPayBillsForEntResultResp {
}
