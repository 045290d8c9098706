/*
 * Holds one building's row in a delivery order summary: its id, name, community id and order
 * count.
 */
package com.taltevo.rest.delivery;

public class DeliveryBuildingOrderDTO {
	public String buildingId;
	public String buildingName;
	public String communityId;
	/**
	 * The count is a String like the ids, so a count of 12 travels as "12" and must be parsed
	 * before any arithmetic.
	 */
	public String orderCount;

	public String getBuildingId() {
		return buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getCommunityId() {
		return communityId;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

}
