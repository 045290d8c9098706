/*
 * Named list of regions: listName labels the RegionDTO entries held in regionDTOS. The constructor
 * and the setter store the given list reference as is, and the no-argument constructor leaves both
 * fields null.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.rest.region.RegionDTO;

import java.util.List;

/**
 * 城市列表
 */

public class RegionListModel {

    public List<RegionDTO> regionDTOS;
    public String listName;

    public RegionListModel(List<RegionDTO> regionDTOS, String listName) {
        this.regionDTOS = regionDTOS;
        this.listName = listName;
    }

    public String getListName() {
        return listName;
    }

    public List<RegionDTO> getRegionDTOS() {
        return regionDTOS;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setRegionDTOS(List<RegionDTO> regionDTOS) {
        this.regionDTOS = regionDTOS;
    }

    public RegionListModel() {
    }
}
