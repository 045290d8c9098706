package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 * Result of the list apartment apply common questions request.
 */
public class ListApartmentApplyCommonQuestionsResponse {
}
