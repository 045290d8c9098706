/*
 * Holds one page of SimpleEnergyChargingItemDTO entries, a total count and an anchor for the next
 * page. All fields are public and unchecked.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEnergyChargingItemsResponse {
	/**
	 * The same type as pageAnchor in ListEnergyChargingItemsCommand, so it can be copied straight
	 * into the next command.
	 */
	public Long        nextPageAnchor;
	/**
	 * Kept apart from the list, so nothing here makes it equal the size of
	 * simpleEnergyChargingItemDTOS.
	 */
	public Long        totalNum;
	public List<SimpleEnergyChargingItemDTO> simpleEnergyChargingItemDTOS;

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<SimpleEnergyChargingItemDTO> getSimpleEnergyChargingItemDTOS() {
		return simpleEnergyChargingItemDTOS;
	}

	public Long getTotalNum() {
		return totalNum;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setSimpleEnergyChargingItemDTOS(List<SimpleEnergyChargingItemDTO> simpleEnergyChargingItemDTOS) {
		this.simpleEnergyChargingItemDTOS = simpleEnergyChargingItemDTOS;
	}

	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
