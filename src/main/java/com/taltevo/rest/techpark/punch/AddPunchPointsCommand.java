/*
 * Pairs a code token with a list of PunchGeoPointDTO to add in one request. The list is kept by
 * reference, and an empty or null list is not rejected here.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Parameters of the add punch points request.
 */
public class AddPunchPointsCommand {
    public String codeToken;
    public List<PunchGeoPointDTO> points;

    public String getCodeToken() {
        return codeToken;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }

    public List<PunchGeoPointDTO> getPoints() {
        return points;
    }

    public void setPoints(List<PunchGeoPointDTO> points) {
        this.points = points;
    }
}
