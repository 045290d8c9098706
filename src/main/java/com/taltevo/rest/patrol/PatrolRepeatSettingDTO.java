/*
 * Describes how a plan repeats: a repeat type code, an expression of weeks, months or days, a
 * holiday flag and a list of time ranges, rendered by toString through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class PatrolRepeatSettingDTO {
	/**
	 * @see com.taltevo.rest.patrol.PatrolRepeatTypeEnum
	 */
	public Byte repeatType;
	
	public PatrolRepeatSettingExpression expression;
	
	/**
	 * A Byte flag that may be null; nothing here checks its value.
	 */
	public Byte workOnHoliday;
	
	/**
	 * The getter returns this list itself, so edits made through it change the setting.
	 */
	public List<PatrolTimeRangeDTO> ranges;
	

	public PatrolRepeatSettingExpression getExpression() {
		return expression;
	}

	public List<PatrolTimeRangeDTO> getRanges() {
		return ranges;
	}

	public Byte getRepeatType() {
		return repeatType;
	}

	public Byte getWorkOnHoliday() {
		return workOnHoliday;
	}

	public void setExpression(PatrolRepeatSettingExpression expression) {
		this.expression = expression;
	}

	public void setRanges(List<PatrolTimeRangeDTO> ranges) {
		this.ranges = ranges;
	}

	public void setRepeatType(Byte repeatType) {
		this.repeatType = repeatType;
	}

	public void setWorkOnHoliday(Byte workOnHoliday) {
		this.workOnHoliday = workOnHoliday;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
