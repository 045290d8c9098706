package com.taltevo.rest.dingzhi.gangwanyijia.admin;

/**
 * Result of the get check in apartment origin id request.
 */
public class GetCheckInApartmentOriginIdResponse {
}
