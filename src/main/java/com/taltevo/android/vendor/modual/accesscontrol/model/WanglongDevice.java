/*
 * Serializable device record identified by devUnique. equals and hashCode both use only that
 * string, so two objects with the same devUnique act as one in sets and maps even when their names
 * or floors differ. The other fields are plain getters and setters.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.aclink.rest.aclink.FloorDTO;

import java.io.Serializable;
import java.util.ArrayList;

public class WanglongDevice implements Serializable {
    private String deviceName;
    private String devUnique;
    private String devType;

    private String keyU;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public void setStandardValue(int standardValue) {
        this.standardValue = standardValue;
    }

    public ArrayList<FloorDTO> getFloors() {
        return floors;
    }

    public void setFloors(ArrayList<FloorDTO> floors) {
        this.floors = floors;
    }

    public String getDefaultFloor() {
        return defaultFloor;
    }

    public void setDefaultFloor(String defaultFloor) {
        this.defaultFloor = defaultFloor;
    }

    public long getBelongGroupId() {
        return belongGroupId;
    }

    public void setBelongGroupId(long belongGroupId) {
        this.belongGroupId = belongGroupId;
    }

    /**
     * Starts at 85 until a caller sets another value. floors starts as an empty list, so getFloors
     * returns non-null unless setFloors was passed null.
     */
    private int standardValue = 85;
    private ArrayList<FloorDTO> floors = new ArrayList<>();

    private String defaultFloor;

    private long belongGroupId;

    public String getKeyU() {
        return keyU;
    }

    public void setKeyU(String keyU) {
        this.keyU = keyU;
    }



    /**
     * Calls devUnique.hashCode directly, so devUnique must be set before the object goes into a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        return devUnique.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;

        // Calls equals on the other device's devUnique, so that device must have a non-null
        // devUnique; any other type gives false.
        if(obj instanceof WanglongDevice) {
            return ((WanglongDevice)obj).getDevUnique().equals(devUnique);
        } else
            return false;
    }
}
