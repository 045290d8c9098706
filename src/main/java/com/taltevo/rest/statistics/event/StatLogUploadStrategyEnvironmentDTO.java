/*
 * Describes the upload strategy for one access value: the strategy byte resolves through
 * StatLogUploadStrategy.fromCode, and two nullable Integer fields hold an interval in seconds and
 * a count per day.
 */
package com.taltevo.rest.statistics.event;

/**
 * Data of a stat log upload strategy environment.
 */
public class StatLogUploadStrategyEnvironmentDTO {
    public String access;
    public Integer intervalSeconds;
    /**
     * A null or unknown code makes StatLogUploadStrategy.fromCode return null, so check the result
     * before switching on it.
     */
    public Byte strategy;
    public Integer timesPerDay;

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public Integer getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(Integer intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public Byte getStrategy() {
        return strategy;
    }

    public void setStrategy(Byte strategy) {
        this.strategy = strategy;
    }

    public Integer getTimesPerDay() {
        return timesPerDay;
    }

    public void setTimesPerDay(Integer timesPerDay) {
        this.timesPerDay = timesPerDay;
    }
}
