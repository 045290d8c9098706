/*
 * Holds a city list together with the selected city: a RegionListModel, which is a named list of
 * RegionDTO entries, paired with one RegionDTO. Both fields are public and also have getters and
 * setters. The no-argument constructor leaves both null until they are set.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.rest.region.RegionDTO;

/**
 * 城市列表和和被选中的城市bean
 */

public class AuthCityMode {

    public RegionListModel regionListModel;
    public RegionDTO regionDTO;

    public RegionDTO getRegionDTO() {
        return regionDTO;
    }

    public RegionListModel getRegionListModel() {
        return regionListModel;
    }

    public void setRegionDTO(RegionDTO regionDTO) {
        this.regionDTO = regionDTO;
    }

    public void setRegionListModel(RegionListModel regionListModel) {
        this.regionListModel = regionListModel;
    }

    public AuthCityMode() {
    }

    public AuthCityMode(RegionListModel regionListModel, RegionDTO regionDTO) {
        this.regionListModel = regionListModel;
        this.regionDTO = regionDTO;
    }
}
