/*
 * Result of lane statistics: a list of StatisticsByLanesDTO entries plus a Double average for the
 * current cycle, both public, with plain accessors and a JSON toString.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

import java.util.List;

public class StatisticsByLanesResponse {
    public List<StatisticsByLanesDTO> dtos;
    /**
     * Boxed Double, so it stays null until set, which serializers and callers see differently from
     * 0.0.
     */
    public Double currentCycleLanesAverage;

    public Double getCurrentCycleLanesAverage() {
        return currentCycleLanesAverage;
    }

    public List<StatisticsByLanesDTO> getDtos() {
        return dtos;
    }

    public void setCurrentCycleLanesAverage(Double currentCycleLanesAverage) {
        this.currentCycleLanesAverage = currentCycleLanesAverage;
    }

    public void setDtos(List<StatisticsByLanesDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
