/*
 * Describes one building for the community map: its id, name, alias and address, a centre point,
 * the apartments it holds and a list of coordinate points. All fields are public, and the
 * accessors only read or replace them.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.address.ApartmentDTO;

import java.util.List;

/**
 * Data of a community map building.
 */
public class CommunityMapBuildingDTO {
    public String name;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through this object.
     */
    public List<ApartmentDTO> apartments;
    public Long id;
    public String aliasName;
    public String address;
    /**
     * Both centre coordinates are boxed Doubles, so either may be null when unset; readers must
     * check before unboxing.
     */
    public Double centerLatitude;
    public Double centerLongitude;
    /**
     * Each entry is one latitude and longitude pair; the list may be null or empty, and nothing
     * here orders or validates the points.
     */
    public List<CommunityMapBuildingGeoDTO> geos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<ApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(Double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public Double getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(Double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public List<CommunityMapBuildingGeoDTO> getGeos() {
        return geos;
    }

    public void setGeos(List<CommunityMapBuildingGeoDTO> geos) {
        this.geos = geos;
    }
}
