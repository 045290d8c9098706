/*
 * Carries an organization's day hours and first-half-day hours as a response payload, through
 * public fields plus getters and setters, and toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class GetOrganizationSettingResponse {
    public Long id;

    /**
     * Both hour values are boxed Doubles, so either stays null when the no-arg constructor is used
     * and nothing sets it.
     */
    public Double dayHours;

    public Double firstHalfDayHours;

    public GetOrganizationSettingResponse() {
    }

    /**
     * This constructor leaves id null; a caller that needs it must call setId afterwards.
     */
    public GetOrganizationSettingResponse(Double dayHours, Double firstHalfDayHours) {
        this.dayHours = dayHours;
        this.firstHalfDayHours = firstHalfDayHours;
    }

    public Double getDayHours() {
        return dayHours;
    }

    public Double getFirstHalfDayHours() {
        return firstHalfDayHours;
    }

    public Long getId() {
        return id;
    }

    public void setDayHours(Double dayHours) {
        this.dayHours = dayHours;
    }

    public void setFirstHalfDayHours(Double firstHalfDayHours) {
        this.firstHalfDayHours = firstHalfDayHours;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
