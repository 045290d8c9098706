/*
 * Wraps a list of PatrolTimeRange entries, whose element type @ItemType names, and renders it
 * through StringHelper; the getter hands back the stored list itself.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PatrolRepeatSettingTimeRange {
	@ItemType(PatrolTimeRange.class)
	public List<PatrolTimeRange> ranges;

	public List<PatrolTimeRange> getRanges() {
		return ranges;
	}

	public void setRanges(List<PatrolTimeRange> ranges) {
		this.ranges = ranges;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
