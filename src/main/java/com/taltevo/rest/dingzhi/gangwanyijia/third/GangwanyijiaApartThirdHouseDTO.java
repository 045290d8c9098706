/*
 * Plain data holder for a house record: id, community and building names, house number, type
 * fields, orientations, two areas, address, houseprop and houseuse, all as strings. It has
 * getters, setters and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiaApartThirdHouseDTO {
    /**
     * A string id; the contract DTO points to a house through its own houseid string rather than
     * an object reference.
     */
    public String id;

    public String communityname;

    public String housenumber;

    public String buildname;

    public String buildtype;

    public String housetype;

    public String orientations;

    /**
     * buildarea and useareea are strings, so areas are not validated or converted here and must be
     * parsed before they are compared or summed.
     */
    public String buildarea;

    public String address;

    public String houseprop;

    /**
     * The accessors are named getUseareea and setUseareea after this field, so renaming the field
     * means renaming both.
     */
    public String useareea;

    public String houseuse;

    public String getAddress() {
        return address;
    }

    public String getBuildarea() {
        return buildarea;
    }

    public String getBuildname() {
        return buildname;
    }

    public String getBuildtype() {
        return buildtype;
    }

    public String getCommunityname() {
        return communityname;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public String getHouseprop() {
        return houseprop;
    }

    public String getHousetype() {
        return housetype;
    }

    public String getHouseuse() {
        return houseuse;
    }

    public String getId() {
        return id;
    }

    public String getOrientations() {
        return orientations;
    }

    /**
     * Returns the raw string exactly as stored, with no unit or number format applied.
     */
    public String getUseareea() {
        return useareea;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildarea(String buildarea) {
        this.buildarea = buildarea;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public void setBuildtype(String buildtype) {
        this.buildtype = buildtype;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public void setHouseprop(String houseprop) {
        this.houseprop = houseprop;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public void setHouseuse(String houseuse) {
        this.houseuse = houseuse;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrientations(String orientations) {
        this.orientations = orientations;
    }

    public void setUseareea(String useareea) {
        this.useareea = useareea;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
