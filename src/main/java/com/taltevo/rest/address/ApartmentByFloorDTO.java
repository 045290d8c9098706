/*
 * Groups apartments under one floor, pairing the floor as a string with its list of ApartmentDTO
 * entries, exposed through plain getters and setters.
 */
package com.taltevo.rest.address;

import java.util.List;

public class ApartmentByFloorDTO {
    public String floor;
    public List<ApartmentDTO> apartMentsByFloor;

    public List<ApartmentDTO> getApartMentsByFloor() {
        return apartMentsByFloor;
    }

    public String getFloor() {
        return floor;
    }

    public void setApartMentsByFloor(List<ApartmentDTO> apartMentsByFloor) {
        this.apartMentsByFloor = apartMentsByFloor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
