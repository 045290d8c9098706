/*
 * Describes one room in one building, with its set_id and its area, as public fields with
 * accessors. It is shared by KLContract.building_room_list and KLBill.room_building_info. toString
 * serializes it through StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLContractBuilding {

    /**
     * building_id : 10463
     * building_nm : 楼宇名称
     * set_id : 200708050000002635
     * room_name : 房间名称
     * area_size : 面积
     */

    public String building_id;
    public String building_nm;
    /**
     * Same id kind as the set_id on KLContract and KLBill, which lets a room be linked to its
     * contract or bill.
     */
    public String set_id;
    public String room_name;
    /**
     * A Double, and null when the response omits it, since the type is boxed.
     */
    public Double area_size;


    public Double getArea_size() {
        return area_size;
    }
    public String getBuilding_id() {
        return building_id;
    }
    public String getBuilding_nm() {
        return building_nm;
    }
    public String getRoom_name() {
        return room_name;
    }
    public String getSet_id() {
        return set_id;
    }

    public void setArea_size(Double area_size) {
        this.area_size = area_size;
    }
    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }
    public void setBuilding_nm(String building_nm) {
        this.building_nm = building_nm;
    }
    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
