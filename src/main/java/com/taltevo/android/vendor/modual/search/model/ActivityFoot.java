/*
 * Holds an activity's location and start time as strings and offers only getters.
 */
package com.taltevo.android.vendor.modual.search.model;

public class ActivityFoot {
    private String location; // 地点
    private String startTime; // 开始时间

    public String getLocation() {
        return location;
    }

    public String getStartTime() {
        return startTime;
    }
}
