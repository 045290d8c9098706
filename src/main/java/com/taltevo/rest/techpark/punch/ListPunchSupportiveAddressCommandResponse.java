/*
 * Lists the geographic points and Wi-Fi entries for supported punch locations, and is wrapped by
 * PunchListPunchSupportiveAddressRestResponse. PunchWiFiDTO comes from the admin subpackage, while
 * PunchGeoPointDTO lives in this package.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;

/**
 * Result of the list punch supportive address command request.
 */
public class ListPunchSupportiveAddressCommandResponse {
    public List<PunchGeoPointDTO> geoPoints;
    public List<PunchWiFiDTO> wifis;

    public List<PunchGeoPointDTO> getGeoPoints() {
        return geoPoints;
    }

    public void setGeoPoints(List<PunchGeoPointDTO> geoPoints) {
        this.geoPoints = geoPoints;
    }

    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }
}
