/*
 * Bundles one page of delivery orders with a per-building order list and five status totals. A
 * single reply can therefore fill both the order list and its counters.
 */
package com.taltevo.rest.delivery;

import java.util.List;

public class DeliveryOrderByPageResponse {
	/**
	 * The page of orders is a PageFinder over DeliveryOrderDTO, while buildingList is a plain List
	 * of per-building rows.
	 */
	public PageFinder<DeliveryOrderDTO> orderList;
	public List<DeliveryBuildingOrderDTO> buildingList;
	/**
	 * Totals are boxed Integers, so an unset total stays null rather than reading as 0. Callers
	 * that unbox them must check for null first.
	 */
	public Integer waitingGrabTotal;
	public Integer waitingDeliveryTotal;
	public Integer distributionTotal;
	public Integer pickUpTotal;
	public Integer completedTotal;

	public List<DeliveryBuildingOrderDTO> getBuildingList() {
		return buildingList;
	}

	public Integer getCompletedTotal() {
		return completedTotal;
	}

	public Integer getDistributionTotal() {
		return distributionTotal;
	}

	public PageFinder<DeliveryOrderDTO> getOrderList() {
		return orderList;
	}

	public Integer getPickUpTotal() {
		return pickUpTotal;
	}

	public Integer getWaitingDeliveryTotal() {
		return waitingDeliveryTotal;
	}

	public Integer getWaitingGrabTotal() {
		return waitingGrabTotal;
	}

	public void setBuildingList(List<DeliveryBuildingOrderDTO> buildingList) {
		this.buildingList = buildingList;
	}

	public void setCompletedTotal(Integer completedTotal) {
		this.completedTotal = completedTotal;
	}

	public void setDistributionTotal(Integer distributionTotal) {
		this.distributionTotal = distributionTotal;
	}

	public void setOrderList(PageFinder<DeliveryOrderDTO> orderList) {
		this.orderList = orderList;
	}

	public void setPickUpTotal(Integer pickUpTotal) {
		this.pickUpTotal = pickUpTotal;
	}

	public void setWaitingDeliveryTotal(Integer waitingDeliveryTotal) {
		this.waitingDeliveryTotal = waitingDeliveryTotal;
	}

	public void setWaitingGrabTotal(Integer waitingGrabTotal) {
		this.waitingGrabTotal = waitingGrabTotal;
	}

}
