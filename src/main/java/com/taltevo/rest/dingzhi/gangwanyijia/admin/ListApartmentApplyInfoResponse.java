package com.taltevo.rest.dingzhi.gangwanyijia.admin;

/**
 * Result of the list apartment apply info request.
 */
public class ListApartmentApplyInfoResponse {
}
