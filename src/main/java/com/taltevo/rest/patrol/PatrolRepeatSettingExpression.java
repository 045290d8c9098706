/*
 * Holds the selectors of a repeat rule as three string lists for weeks, months and days, any of
 * which may be null, and renders them through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class PatrolRepeatSettingExpression {
	/**
	 * Entries are strings, not numbers, so any parsing is left to the caller.
	 */
	public List<String> weeks;
	
	public List<String> months;
	
	public List<String> days;

	public List<String> getDays() {
		return days;
	}

	public List<String> getMonths() {
		return months;
	}

	public List<String> getWeeks() {
		return weeks;
	}

	public void setDays(List<String> days) {
		this.days = days;
	}

	public void setMonths(List<String> months) {
		this.months = months;
	}

	public void setWeeks(List<String> weeks) {
		this.weeks = weeks;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
