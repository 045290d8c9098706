/*
 * Holds a name and a Long id as public nullable fields with plain getters and setters, and hands
 * itself to StringHelper.toJsonString for toString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Data of a parking car serie.
 */
public class ParkingCarSerieDTO {
    public String name;
    public Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
