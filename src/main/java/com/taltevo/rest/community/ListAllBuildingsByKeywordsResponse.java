/*
 * Returns one page of buildings found by keyword, with the anchor for fetching the next page and
 * the total count of matching buildings; toString renders it as JSON.
 */
package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>buildings: 楼栋集合，参考{@link com.taltevo.rest.community.BuildingInfoDTO}</li>
 *     <li>nextPageAnchor: 锚点</li>
 *     <li>totalNum: 楼栋总数</li>
 * </ul>
 */
public class ListAllBuildingsByKeywordsResponse {
	@ItemType(BuildingInfoDTO.class)
	public List<BuildingInfoDTO> buildings;
	public Long nextPageAnchor;
	public Integer totalNum;

	public List<BuildingInfoDTO> getBuildings() {
		return buildings;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setBuildings(List<BuildingInfoDTO> buildings) {
		this.buildings = buildings;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
