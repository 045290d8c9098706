/*
 * One page of generated-order results: a list of GererateOrderInfoDTO entries plus nextPageAnchor,
 * the anchor value for fetching the next page.
 */
package com.taltevo.rest.promotion.order;

import java.util.List;

public class GetMerchantGenerateOrderInfoResponse {
	
	public Long nextPageAnchor;
	public List<GererateOrderInfoDTO> getMerchantGenerateOrderInfoList; 
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	/**
	 * The accessor names repeat the field's own get prefix, giving
	 * getGetMerchantGenerateOrderInfoList.
	 */
	public List<GererateOrderInfoDTO> getGetMerchantGenerateOrderInfoList() {
		return getMerchantGenerateOrderInfoList;
	}
	public void setGetMerchantGenerateOrderInfoList(List<GererateOrderInfoDTO> getMerchantGenerateOrderInfoList) {
		this.getMerchantGenerateOrderInfoList = getMerchantGenerateOrderInfoList;
	}

	
}
