/*
 * Result of a leave-duration calculation: a Double duration and a separate display string. Both
 * are set independently and are null by default.
 */
package com.taltevo.rest.techpark.punch;

public class CalculateAskForLeaveDurationResponse {

	public Double duration;
	public String durationDisplay;
	
	public Double getDuration() {
		return duration;
	}
	public String getDurationDisplay() {
		return durationDisplay;
	}
	public void setDuration(Double duration) {
		this.duration = duration;
	}
	public void setDurationDisplay(String durationDisplay) {
		this.durationDisplay = durationDisplay;
	}
}
