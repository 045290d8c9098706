/*
 * Gives an overtime duration in two forms: durationDisPlay, a string for display, and
 * durationInMinute, a Long count of minutes. Nothing in this class keeps the two in step.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Result of the calculate over time duration request.
 */
public class CalculateOverTimeDurationResponse {
    public String durationDisPlay;
    public Long durationInMinute;

    public String getDurationDisPlay() {
        return durationDisPlay;
    }

    public void setDurationDisPlay(String durationDisPlay) {
        this.durationDisPlay = durationDisPlay;
    }

    public Long getDurationInMinute() {
        return durationInMinute;
    }

    public void setDurationInMinute(Long durationInMinute) {
        this.durationInMinute = durationInMinute;
    }
}
