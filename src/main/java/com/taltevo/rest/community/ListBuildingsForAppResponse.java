package com.taltevo.rest.community;

import java.util.List;

/**
 * Result of the list buildings for app request.
 */
public class ListBuildingsForAppResponse {
    public List<BuildingStatisticsForAppDTO> results;

    public List<BuildingStatisticsForAppDTO> getResults() {
        return results;
    }

    /**
     * This stores the list reference as given, so later edits by the caller show here.
     */
    public void setResults(List<BuildingStatisticsForAppDTO> results) {
        this.results = results;
    }
}
