/*
 * Result of node statistics: a list of StatisticsByNodesDTO entries plus a Double average for the
 * current cycle, with plain accessors.
 */
package com.taltevo.rest.flowstatistics;

import java.util.List;

/**
 * Unlike the lanes response, this class does not override toString, so it prints in Object's
 * default form rather than as JSON.
 */
public class StatisticsByNodesResponse {
    public List<StatisticsByNodesDTO> dtos;
    public Double currentCycleNodesAverage;

    public Double getCurrentCycleNodesAverage() {
        return currentCycleNodesAverage;
    }


    public List<StatisticsByNodesDTO> getDtos() {
        return dtos;
    }

    public void setCurrentCycleNodesAverage(Double currentCycleNodesAverage) {
        this.currentCycleNodesAverage = currentCycleNodesAverage;
    }

    public void setDtos(List<StatisticsByNodesDTO> dtos) {
        this.dtos = dtos;
    }
}
