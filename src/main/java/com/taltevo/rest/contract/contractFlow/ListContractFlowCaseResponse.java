/*
 * Returns one page of contract flow cases together with a total count and an anchor for fetching
 * the next page. Values are set through setters or through the two-argument constructor, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractFlowCaseResponse {
	
	/**
	 * Left null unless setTotalNum is called.
	 */
	public Long totalNum;
    public Long nextPageAnchor;
    @ItemType(FlowCaseDTO.class)
    public List<FlowCaseDTO> contractFlowCases;

	public ListContractFlowCaseResponse() {
		super();
	}

	public List<FlowCaseDTO> getContractFlowCases() {
		return contractFlowCases;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Long getTotalNum() {
		return totalNum;
	}

	public void setContractFlowCases(List<FlowCaseDTO> contractFlowCases) {
		this.contractFlowCases = contractFlowCases;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Sets only the anchor and the list, so totalNum stays null until setTotalNum is called.
	 */
	public ListContractFlowCaseResponse(Long nextPageAnchor, List<FlowCaseDTO> contractFlowCases) {
		this.nextPageAnchor = nextPageAnchor;
		this.contractFlowCases = contractFlowCases;
	}	
}
