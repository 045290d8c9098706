/*
 * Holds a list of ParkingCarSerieDTO. The getter hands back the stored list and the setter keeps
 * the caller's list, so both sides share one instance.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list parking car series call.
 */
public class ListParkingCarSeriesResponse {
    public List<ParkingCarSerieDTO> carSeries;

    public List<ParkingCarSerieDTO> getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(List<ParkingCarSerieDTO> carSeries) {
        this.carSeries = carSeries;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
