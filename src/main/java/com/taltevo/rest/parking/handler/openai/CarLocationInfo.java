/*
 * Carries a parked car's location details as seven String fields: image URL, entry time, floor,
 * position, car park name, parking duration and space number. Values are kept as text and are
 * never parsed or validated, so times and durations arrive in whatever format the producer set.
 * Fields are public and mirrored by getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>carImageUrl: 车辆图片url</li>
 * <li>entryTime: 入场时间</li>
 * <li>floorName: 楼层</li>
 * <li>spaceNo: 车场编号</li>
 * <li>location: 车位在楼层图片上位置</li>
 * <li>parkingName: 停车场名称</li>
 * <li>parkingTime: 停车时长</li>
 * </ul>
 */
public class CarLocationInfo {
    public String carImageUrl;
    public String entryTime;
    public String floorName;
    /**
     * Free-form text; the class imposes no coordinate format or range on it.
     */
    public String location;
    public String parkingName;
    /**
     * The duration is a String, so any arithmetic on it needs the caller to parse it first.
     */
    public String parkingTime;
    public String spaceNo;

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getLocation() {
        return location;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setCarImageUrl(String carImageUrl) {
        this.carImageUrl = carImageUrl;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
