package com.taltevo.rest.dingzhi.inno;

/**
 * Result of the list popup advertisement config request.
 */
public class ListPopupAdvertisementConfigResponse {
}
